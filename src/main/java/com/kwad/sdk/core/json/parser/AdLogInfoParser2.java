/*
 * Maps an AdLog.AdLogInfo to and from a JSONObject for the JsonParser2 interface. readJson casts
 * the model and passes it to parseFields, which copies each property out of the JSON with opt*
 * lookups, so missing keys give 0, false or an empty string. writeJson passes it to buildJson,
 * which fills the given or a new JSONObject and skips zero, false, null and empty values, except
 * pageStatus. Each key name comes from a StringDecoder or Base64Decryptor call made where it is
 * used.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdLogInfoParser2 implements JsonParser2 {
    /**
     * The model must be an AdLog.AdLogInfo; any other JsonModel makes the cast throw
     * ClassCastException before any field is touched.
     */
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdLog.AdLogInfo) jsonModel, jsonObject);
    }

    /**
     * Returns the object buildJson filled: the caller's own jsonObject when one is passed,
     * otherwise a newly created one.
     */
    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((AdLog.AdLogInfo) jsonModel, jsonObject);
    }

    /**
     * A null jsonObject leaves the model untouched; otherwise every listed field is overwritten,
     * so a key absent from the JSON resets its field to the opt* default instead of keeping the
     * earlier value.
     */
    private static void parseFields(AdLog.AdLogInfo adLogInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adLogInfo.logType = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 247));
        adLogInfo.templateId = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 148));
        // optString turns a JSON null into the text "null", so {key: null} would store "null";
        // this check maps it to "", and a real string value "null" becomes "" as well.
        if (JSONObject.NULL.toString().equals(adLogInfo.templateId)) {
            adLogInfo.templateId = "";
        }
        adLogInfo.pageUrl = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 255));
        if (JSONObject.NULL.toString().equals(adLogInfo.pageUrl)) {
            adLogInfo.pageUrl = "";
        }
        adLogInfo.pageTitle = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 189));
        if (JSONObject.NULL.toString().equals(adLogInfo.pageTitle)) {
            adLogInfo.pageTitle = "";
        }
        adLogInfo.eventType = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 182));
        if (JSONObject.NULL.toString().equals(adLogInfo.eventType)) {
            adLogInfo.eventType = "";
        }
        // The fallback value is itself a decoded numeric string
        adLogInfo.pageStatus = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 0), new Integer(StringDecoder.decryptString(new byte[]{}, 102)).intValue());
        adLogInfo.pageSource = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 139));
        adLogInfo.duration = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 79));
        adLogInfo.clickCount = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 40));
        adLogInfo.interval = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 132));
        // A missing or non-boolean value reads as false, which buildJson never writes out.
        adLogInfo.isRepeat = jsonObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 7));
        adLogInfo.extraInfo = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 168));
        if (JSONObject.NULL.toString().equals(adLogInfo.extraInfo)) {
            adLogInfo.extraInfo = "";
        }
        adLogInfo.retryCount = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 176));
        adLogInfo.sourceType = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 13));
        adLogInfo.errorCode = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 190));
    }

    /**
     * Writes only fields that carry a value: ints other than 0, a true isRepeat, and strings that
     * are neither null nor empty. A model left at its defaults puts only pageStatus into a fresh
     * object.
     */
    private static JSONObject buildJson(AdLog.AdLogInfo adLogInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (adLogInfo.logType != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 38), adLogInfo.logType);
        }
        String templateId = adLogInfo.templateId;
        // Both null and "" are skipped; because the read side already turns JSON null into "",
        // such strings add nothing when written.
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 59), adLogInfo.templateId);
        }
        String pageUrl = adLogInfo.pageUrl;
        if (pageUrl != null && !pageUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 196), adLogInfo.pageUrl);
        }
        String pageTitle = adLogInfo.pageTitle;
        if (pageTitle != null && !pageTitle.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 150), adLogInfo.pageTitle);
        }
        String eventType = adLogInfo.eventType;
        if (eventType != null && !eventType.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 98), adLogInfo.eventType);
        }
        // pageStatus is written even when 0, because its read falls back to a decoded default that
        // need not be 0, so leaving a 0 out could change the value on the next read.
        JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 40), adLogInfo.pageStatus);
        if (adLogInfo.pageSource != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 217), adLogInfo.pageSource);
        }
        if (adLogInfo.duration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 147), adLogInfo.duration);
        }
        if (adLogInfo.clickCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 0), adLogInfo.clickCount);
        }
        if (adLogInfo.interval != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 152), adLogInfo.interval);
        }
        // Only true is written; false matches what optBoolean returns for a missing key.
        if (adLogInfo.isRepeat) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 216), adLogInfo.isRepeat);
        }
        String extraInfo = adLogInfo.extraInfo;
        if (extraInfo != null && !extraInfo.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 135), adLogInfo.extraInfo);
        }
        if (adLogInfo.retryCount != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 126), adLogInfo.retryCount);
        }
        if (adLogInfo.sourceType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 86), adLogInfo.sourceType);
        }
        if (adLogInfo.errorCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 228), adLogInfo.errorCode);
        }
        // The same instance is returned, so a caller that passed its own object sees the fields
        // added in place.
        return jsonObject;
    }
}
