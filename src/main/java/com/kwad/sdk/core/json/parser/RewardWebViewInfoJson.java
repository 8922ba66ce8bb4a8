/*
 * Converts a reward web view monitoring record to and from a JSONObject, keyed by decoded strings.
 * parseJson fills four string fields, two int fields and one long field, turning JSON null text
 * into "" and using 0 for missing numbers. toJson writes each field only when it is non-empty or
 * non-zero, so a default value is never emitted, and parsing the result restores the same
 * defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class RewardWebViewInfoJson implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast requires a RewardWebViewInfo; any other model throws ClassCastException.
        parseFields((RewardWebViewInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((RewardWebViewInfo) jsonModel, jsonObject);
    }

    private static void parseFields(RewardWebViewInfo rewardWebViewInfo, JSONObject jsonObject) {
        // When the object is null, nothing is overwritten and the record keeps its earlier values.
        if (jsonObject == null) {
            return;
        }
        rewardWebViewInfo.event = jsonObject.optString(
                StringDecoder.decryptString(new byte[]{}, 230));
        // optString gives "null" for a JSON null, so it is replaced with "". The same check
        // follows each string field below: url, source, sceneId and pageType.
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.event)) {
            rewardWebViewInfo.event = "";
        }
        // A missing or non-int status becomes 0, which the writer treats as absent.
        rewardWebViewInfo.status = jsonObject.optInt(
                StringDecoder.decryptString(new byte[]{}, 242));
        rewardWebViewInfo.url = jsonObject.optString(
                Base64Decryptor.decodeString(new byte[]{}, 149));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.url)) {
            rewardWebViewInfo.url = "";
        }
        rewardWebViewInfo.source = jsonObject.optString(
                StringDecoder.decryptString(new byte[]{}, 148));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.source)) {
            rewardWebViewInfo.source = "";
        }
        rewardWebViewInfo.sceneId = jsonObject.optString(
                Base64Decryptor.decodeString(new byte[]{}, 55));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.sceneId)) {
            rewardWebViewInfo.sceneId = "";
        }
        rewardWebViewInfo.pageType = jsonObject.optString(
                StringDecoder.decryptString(new byte[]{}, 241));
        if (JSONObject.NULL.toString().equals(rewardWebViewInfo.pageType)) {
            rewardWebViewInfo.pageType = "";
        }
        // durationMs is read as a long and falls back to 0 when missing or unreadable. For
        // example, an input of 1500 stays 1500 and a missing key gives 0.
        rewardWebViewInfo.durationMs = jsonObject.optLong(
                StringDecoder.decryptString(new byte[]{}, 185));
        rewardWebViewInfo.timeType = jsonObject.optInt(
                StringDecoder.decryptString(new byte[]{}, 44));
    }

    /**
     * Fields are added to the caller's object, or to a new one if none is given, and that object
     * is returned.
     */
    private static JSONObject writeFields(RewardWebViewInfo rewardWebViewInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String event = rewardWebViewInfo.event;
        // Every string field is written only when it is non-null and non-empty, and a skipped key
        // reads back as "".
        if (event != null && !event.equals("")) {
            JsonUtils.putValue(jsonObject,
                    Base64Decryptor.decodeString(new byte[]{}, 58), rewardWebViewInfo.event);
        }
        // Zero numeric values are skipped. Since a missing key parses as 0, a record with status 0
        // round-trips unchanged.
        if (rewardWebViewInfo.status != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decryptString(new byte[]{}, 208), rewardWebViewInfo.status);
        }
        String url = rewardWebViewInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jsonObject,
                    Base64Decryptor.decodeString(new byte[]{}, 113), rewardWebViewInfo.url);
        }
        String source = rewardWebViewInfo.source;
        if (source != null && !source.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decryptString(new byte[]{}, 197), rewardWebViewInfo.source);
        }
        String sceneId = rewardWebViewInfo.sceneId;
        if (sceneId != null && !sceneId.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decryptString(new byte[]{}, 36), rewardWebViewInfo.sceneId);
        }
        String pageType = rewardWebViewInfo.pageType;
        if (pageType != null && !pageType.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decryptString(new byte[]{}, 16), rewardWebViewInfo.pageType);
        }
        // This compares a long with the int literal 0, so any non-zero duration, however large, is
        // written.
        if (rewardWebViewInfo.durationMs != 0) {
            JsonUtils.putValue(jsonObject,
                    Base64Decryptor.decodeString(new byte[]{}, 13), rewardWebViewInfo.durationMs);
        }
        // timeType is written only when it is non-zero, matching the default of 0 on read.
        if (rewardWebViewInfo.timeType != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decryptString(new byte[]{}, 250), rewardWebViewInfo.timeType);
        }
        return jsonObject;
    }
}
