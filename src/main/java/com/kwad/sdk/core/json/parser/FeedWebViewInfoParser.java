/*
 * Reads and writes a FeedWebViewInfo against a JSONObject, reached through parseJson and toJson of
 * JsonParser2. The model has three string fields (event, url, sceneId) and two numbers (durationMs
 * as a long, timeType as an int). Strings read as JSON null become "", so the model never holds
 * the text "null" after reading, and numbers missing from the input read as 0. On write, null or
 * empty strings and zero numbers are left out, so the output holds only fields with a value. Each
 * key is obtained at call time from StringDecoder or Base64Decryptor.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.feed.monitor.FeedWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class FeedWebViewInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readWebViewInfo((FeedWebViewInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeWebViewInfo((FeedWebViewInfo) jsonModel, json);
    }

    private static void readWebViewInfo(FeedWebViewInfo webViewInfo, JSONObject json) {
        // Null input returns without touching any field.
        if (json == null) {
            return;
        }

        String encryptedErrorEvent = Base64Decryptor.decodeString(new byte[]{}, 255);
        // A missing key gives "" from optString; a JSON null gives the text "null", which the
        // following check replaces.
        webViewInfo.event = json.optString(encryptedErrorEvent);
        if (JSONObject.NULL.toString().equals(webViewInfo.event)) {
            webViewInfo.event = "";
        }

        String encryptedErrorUrl = Base64Decryptor.decodeString(new byte[]{}, 206);
        webViewInfo.url = json.optString(encryptedErrorUrl);
        if (JSONObject.NULL.toString().equals(webViewInfo.url)) {
            webViewInfo.url = "";
        }

        String encryptedErrorSceneId = Base64Decryptor.decodeString(new byte[]{}, 81);
        webViewInfo.sceneId = json.optString(encryptedErrorSceneId);
        if (JSONObject.NULL.toString().equals(webViewInfo.sceneId)) {
            webViewInfo.sceneId = "";
        }

        String encryptedErrorDurationMs = StringDecoder.decryptString(new byte[]{}, 224);
        // Read as a long, so durations above the int range are kept intact.
        webViewInfo.durationMs = json.optLong(encryptedErrorDurationMs);

        String encryptedErrorTimeType = StringDecoder.decryptString(new byte[]{}, 254);
        webViewInfo.timeType = json.optInt(encryptedErrorTimeType);
    }

    private static JSONObject writeWebViewInfo(FeedWebViewInfo feedWebViewInfo, JSONObject json) {
        // A null target is replaced by a new object, which is then filled and returned.
        if (json == null) {
            json = new JSONObject();
        }

        // Skipping "" as well as null means an empty event and an absent one produce identical
        // output.
        if (feedWebViewInfo.event != null && !feedWebViewInfo.event.equals("")) {
            String encryptedErrorEvent = Base64Decryptor.decodeString(new byte[]{}, 102);
            JsonUtils.putValue(json, encryptedErrorEvent, feedWebViewInfo.event);
        }

        if (feedWebViewInfo.url != null && !feedWebViewInfo.url.equals("")) {
            String encryptedErrorUrl = Base64Decryptor.decodeString(new byte[]{}, 106);
            JsonUtils.putValue(json, encryptedErrorUrl, feedWebViewInfo.url);
        }

        if (feedWebViewInfo.sceneId != null && !feedWebViewInfo.sceneId.equals("")) {
            String encryptedErrorSceneId = Base64Decryptor.decodeString(new byte[]{}, 17);
            JsonUtils.putValue(json, encryptedErrorSceneId, feedWebViewInfo.sceneId);
        }

        // Once written, a duration of exactly 0 cannot be told apart from a missing one, since
        // both read back as 0.
        if (feedWebViewInfo.durationMs != 0L) {
            String encryptedErrorDurationMs = Base64Decryptor.decodeString(new byte[]{}, 47);
            JsonUtils.putValue(json, encryptedErrorDurationMs, feedWebViewInfo.durationMs);
        }

        if (feedWebViewInfo.timeType != 0) {
            String encryptedErrorTimeType = Base64Decryptor.decodeString(new byte[]{}, 228);
            JsonUtils.putValue(json, encryptedErrorTimeType, feedWebViewInfo.timeType);
        }

        return json;
    }
}
