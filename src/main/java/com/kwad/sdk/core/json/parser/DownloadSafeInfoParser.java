/*
 * Converts an AdInfo.DownloadSafeInfo model to and from a JSONObject, following the same pattern
 * as the download params parser: decoder calls supply every key, the text "null" becomes "", and
 * empty strings, zero sizes and false flags are omitted on write. Two flags differ:
 * downloadPauseEnable and webPageTipbarSwitch take their read default from a decoded string parsed
 * as a Boolean, and are always written, so false survives a round trip rather than falling back to
 * that default. The nested complianceInfo is rebuilt on every read from a child object and written
 * back through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * Holds no fields; every call works only on the model and JSONObject it is given.
 */
public final class DownloadSafeInfoParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast fails with ClassCastException for any model that is not an
        // AdInfo.DownloadSafeInfo.
        fromJson((AdInfo.DownloadSafeInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdInfo.DownloadSafeInfo) jsonModel, jsonObject);
    }

    /**
     * Nothing happens for a null jsonObject, so the model, including its complianceInfo, keeps its
     * previous values.
     */
    private static void fromJson(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // A missing key yields "", and an explicit JSON null arrives as the text "null", which
            // the check below turns into "".
            downloadSafeInfo.permissionInfo = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 149));
            if (JSONObject.NULL.toString().equals(downloadSafeInfo.permissionInfo)) {
                downloadSafeInfo.permissionInfo = "";
            }
            downloadSafeInfo.appName = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 75));
            if (JSONObject.NULL.toString().equals(downloadSafeInfo.appName)) {
                downloadSafeInfo.appName = "";
            }
            downloadSafeInfo.corporationName = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 156));
            if (JSONObject.NULL.toString().equals(downloadSafeInfo.corporationName)) {
                downloadSafeInfo.corporationName = "";
            }
            // optLong returns 0 for a missing or non-numeric value; packageSize is a primitive and
            // needs no "null" check.
            downloadSafeInfo.packageSize = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 1));
            downloadSafeInfo.appVersion = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 230));
            if (JSONObject.NULL.toString().equals(downloadSafeInfo.appVersion)) {
                downloadSafeInfo.appVersion = "";
            }
            downloadSafeInfo.appPrivacyUrl = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 31));
            if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPrivacyUrl)) {
                downloadSafeInfo.appPrivacyUrl = "";
            }
            downloadSafeInfo.appPermissionInfoUrl = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 22));
            if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPermissionInfoUrl)) {
                downloadSafeInfo.appPermissionInfoUrl = "";
            }
            downloadSafeInfo.introductionInfo = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 22));
            if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfo)) {
                downloadSafeInfo.introductionInfo = "";
            }
            downloadSafeInfo.introductionInfoUrl = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 241));
            if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfoUrl)) {
                downloadSafeInfo.introductionInfoUrl = "";
            }
            // Both window-pop switches default to false when absent, matching toJson, which writes
            // them only when true.
            downloadSafeInfo.secWindowPopNoWifiSwitch = jsonObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 12));
            downloadSafeInfo.secWindowPopSwitch = jsonObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 95));
            // The fallback comes from new Boolean on a decoded string, which is true only when
            // that text equals "true" ignoring case and false for any other text, including an
            // empty one; it applies only when the key is missing or holds a value optBoolean
            // cannot read.
            downloadSafeInfo.downloadPauseEnable = jsonObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 72), new Boolean(StringDecoder.decryptString(new byte[]{}, 250)).booleanValue());
            downloadSafeInfo.windowPopUrl = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 198));
            if (JSONObject.NULL.toString().equals(downloadSafeInfo.windowPopUrl)) {
                downloadSafeInfo.windowPopUrl = "";
            }
            // Same default mechanism as downloadPauseEnable, with its own decoded string, so the
            // two flags can default differently.
            downloadSafeInfo.webPageTipbarSwitch = jsonObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 129), new Boolean(StringDecoder.decryptString(new byte[]{}, 186)).booleanValue());
            downloadSafeInfo.webPageTipbarText = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 71));
            if (JSONObject.NULL.toString().equals(downloadSafeInfo.webPageTipbarText)) {
                downloadSafeInfo.webPageTipbarText = "";
            }
            downloadSafeInfo.autoDownloadUrl = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 189));
            if (JSONObject.NULL.toString().equals(downloadSafeInfo.autoDownloadUrl)) {
                downloadSafeInfo.autoDownloadUrl = "";
            }
            // A fresh ComplianceInfo replaces any previous one on every parse; optJSONObject
            // passes null when the key is missing or its value is not an object, and parseJson
            // decides what that means.
            downloadSafeInfo.complianceInfo = new AdInfo.ComplianceInfo();
            downloadSafeInfo.complianceInfo.parseJson(jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 167)));
            downloadSafeInfo.recordNumber = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 93));
            if (JSONObject.NULL.toString().equals(downloadSafeInfo.recordNumber)) {
                downloadSafeInfo.recordNumber = "";
            }
        }
    }

    /**
     * A null target gets a new JSONObject; otherwise the given object is filled and returned, and
     * keys it already held that are not written here are kept.
     */
    private static JSONObject toJson(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty strings are omitted; on read they come back as "" through the optString
        // default.
        if (downloadSafeInfo.permissionInfo != null && !downloadSafeInfo.permissionInfo.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 224), downloadSafeInfo.permissionInfo);
        }
        if (downloadSafeInfo.appName != null && !downloadSafeInfo.appName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 118), downloadSafeInfo.appName);
        }
        if (downloadSafeInfo.corporationName != null && !downloadSafeInfo.corporationName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 22), downloadSafeInfo.corporationName);
        }
        // A zero size is omitted and reads back as 0 through the optLong default.
        if (downloadSafeInfo.packageSize != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 161), downloadSafeInfo.packageSize);
        }
        if (downloadSafeInfo.appVersion != null && !downloadSafeInfo.appVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 69), downloadSafeInfo.appVersion);
        }
        if (downloadSafeInfo.appPrivacyUrl != null && !downloadSafeInfo.appPrivacyUrl.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 120), downloadSafeInfo.appPrivacyUrl);
        }
        if (downloadSafeInfo.appPermissionInfoUrl != null && !downloadSafeInfo.appPermissionInfoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 105), downloadSafeInfo.appPermissionInfoUrl);
        }
        if (downloadSafeInfo.introductionInfo != null && !downloadSafeInfo.introductionInfo.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 212), downloadSafeInfo.introductionInfo);
        }
        if (downloadSafeInfo.introductionInfoUrl != null && !downloadSafeInfo.introductionInfoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 116), downloadSafeInfo.introductionInfoUrl);
        }
        // Only true is written, which is consistent because fromJson reads a missing key as false.
        if (downloadSafeInfo.secWindowPopNoWifiSwitch) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 127), downloadSafeInfo.secWindowPopNoWifiSwitch);
        }
        if (downloadSafeInfo.secWindowPopSwitch) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 38), downloadSafeInfo.secWindowPopSwitch);
        }
        // Written with no condition, unlike the other flags, because fromJson's fallback for this
        // key is a decoded value rather than false; omitting false here could let the read flip
        // it.
        JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 134), downloadSafeInfo.downloadPauseEnable);
        if (downloadSafeInfo.windowPopUrl != null && !downloadSafeInfo.windowPopUrl.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 138), downloadSafeInfo.windowPopUrl);
        }
        // Also unconditional, for the same reason as downloadPauseEnable: its read fallback comes
        // from a decoded string.
        JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 80), downloadSafeInfo.webPageTipbarSwitch);
        if (downloadSafeInfo.webPageTipbarText != null && !downloadSafeInfo.webPageTipbarText.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 212), downloadSafeInfo.webPageTipbarText);
        }
        if (downloadSafeInfo.autoDownloadUrl != null && !downloadSafeInfo.autoDownloadUrl.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 56), downloadSafeInfo.autoDownloadUrl);
        }
        // complianceInfo is passed to JsonUtils.putModel without a null check, so how an absent
        // model is handled depends on that helper.
        JsonUtils.putModel(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 58), downloadSafeInfo.complianceInfo);
        if (downloadSafeInfo.recordNumber != null && !downloadSafeInfo.recordNumber.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 193), downloadSafeInfo.recordNumber);
        }
        // The same object that was filled is returned, the caller's own when one was passed in.
        return jsonObject;
    }
}
