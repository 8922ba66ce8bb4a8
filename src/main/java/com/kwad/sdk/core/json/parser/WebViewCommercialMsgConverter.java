/*
 * Moves a WebViewCommercialMsg between its fields and a JSONObject: five strings, two nested JSON
 * objects and a double rate. The public methods cast the model and delegate to static helpers.
 * Strings read as "" when absent or JSON null and are written only when non-empty. The nested
 * objects msg and extraParam are handed to JsonHelper.putValue with no check. rate is skipped only
 * when it compares equal to 0.0.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonHelper;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * Reads and writes {@link WebViewCommercialMsg} as JSON; empty strings and a zero rate are not written.
 */
public final class WebViewCommercialMsgConverter implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        readFromJson2((WebViewCommercialMsg) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return writeToJson2((WebViewCommercialMsg) model, json);
    }

    private static void readFromJson2(WebViewCommercialMsg webViewCommercialMsg, JSONObject json) {
        if (json == null) {
            // A null object returns early and no field changes.
            return;
        }
        webViewCommercialMsg.category = json.optString(StringDecoder.decryptString(new byte[]{}, 60));
        // optString yields "null" for a JSON null
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.category)) {
            webViewCommercialMsg.category = "";
        }
        webViewCommercialMsg.tag = json.optString(Base64Decryptor.decodeString(new byte[]{}, 236));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.tag)) {
            webViewCommercialMsg.tag = "";
        }
        webViewCommercialMsg.primaryKey = json.optString(Base64Decryptor.decodeString(new byte[]{}, 164));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.primaryKey)) {
            webViewCommercialMsg.primaryKey = "";
        }
        // optJSONObject yields null when the key is absent or holds something other than an
        // object, so msg and extraParam may be null after a read.
        webViewCommercialMsg.msg = json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 45));
        webViewCommercialMsg.extraParam = json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 183));
        webViewCommercialMsg.eventId = json.optString(Base64Decryptor.decodeString(new byte[]{}, 93));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.eventId)) {
            webViewCommercialMsg.eventId = "";
        }
        // optDouble without a fallback returns NaN, not 0.0, for an absent or non-numeric key, so
        // a message read without a rate carries NaN into the writer's 0.0 check below.
        webViewCommercialMsg.rate = json.optDouble(Base64Decryptor.decodeString(new byte[]{}, 193));
        webViewCommercialMsg.suffixRatio = json.optString(Base64Decryptor.decodeString(new byte[]{}, 115));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.suffixRatio)) {
            webViewCommercialMsg.suffixRatio = "";
        }
    }

    private static JSONObject writeToJson2(WebViewCommercialMsg webViewCommercialMsg, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String category = webViewCommercialMsg.category;
        // The same null-or-empty test guards every string field, so a field that became "" from an
        // absent key on read is omitted on write.
        if (category != null && !category.equals("")) {
            JsonHelper.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 186), webViewCommercialMsg.category);
        }
        String tag = webViewCommercialMsg.tag;
        if (tag != null && !tag.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decryptString(new byte[]{}, 126), webViewCommercialMsg.tag);
        }
        String primaryKey = webViewCommercialMsg.primaryKey;
        if (primaryKey != null && !primaryKey.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decryptString(new byte[]{}, 12), webViewCommercialMsg.primaryKey);
        }
        // Unlike the string fields, the nested objects are passed whatever their value, including
        // null; the outcome then rests with JsonHelper.putValue.
        JsonHelper.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 171), webViewCommercialMsg.msg);
        JsonHelper.putValue(json, StringDecoder.decryptString(new byte[]{}, 138), webViewCommercialMsg.extraParam);
        String eventId = webViewCommercialMsg.eventId;
        if (eventId != null && !eventId.equals("")) {
            JsonHelper.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 223), webViewCommercialMsg.eventId);
        }
        // The comparison is exact: 0.0 and -0.0 are both skipped, while any other value, even
        // 1e-9, is written.
        if (webViewCommercialMsg.rate != 0.0d) {
            JsonHelper.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 78), webViewCommercialMsg.rate);
        }
        String suffixRatio = webViewCommercialMsg.suffixRatio;
        if (suffixRatio != null && !suffixRatio.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decryptString(new byte[]{}, 253), webViewCommercialMsg.suffixRatio);
        }
        return json;
    }
}
