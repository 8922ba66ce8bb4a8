/*
 * Converts ResultHandler.Result2 (a status, an error code and an error message) to and from JSON.
 * The overrides cast the model and delegate to static helpers, so any other model type throws
 * ClassCastException. Zero numbers and null or empty messages are left out on write. On read,
 * missing keys map back to 0 and to an empty message.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.handler.ResultHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * 桥接返回解析器
 */
public final class TKResultInfoParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((ResultHandler.Result2) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((ResultHandler.Result2) model, json);
    }

    private static void parseFields(ResultHandler.Result2 locationInfo,
                                    JSONObject json) {
        if (json == null) {
            return;
        }

        locationInfo.status = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 144));
        locationInfo.errorCode = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 137));
        locationInfo.errorMsg = json.optString(StringDecoder.decryptString(new byte[]{}, 164));
        // optString can give the text "null" for a JSON null value. That text is replaced by an
        // empty string, which buildJson will then omit.
        if (JSONObject.NULL.toString().equals(locationInfo.errorMsg)) {
            locationInfo.errorMsg = "";
        }
    }

    private static JSONObject buildJson(ResultHandler.Result2 result, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Fields go into the caller's json when one is given, and that same object is returned.
        if (result.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 23), result.status);
        }
        if (result.errorCode != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 203), result.errorCode);
        }
        if (result.errorMsg != null && !result.errorMsg.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 47), result.errorMsg);
        }

        return json;
    }
}
