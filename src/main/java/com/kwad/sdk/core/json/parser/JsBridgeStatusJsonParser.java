/*
 * Reads and writes the single integer status of a JsStatusHandler.StatusData, using a key from a
 * decoder call. Parsing ignores a null object, and a missing status becomes 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class JsBridgeStatusJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject json) {
        JsStatusHandler.StatusData data = (JsStatusHandler.StatusData) jsonObject;
        parseStatus(data, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return buildStatusJson((JsStatusHandler.StatusData) jsonObject, json);
    }

    private static void parseStatus(JsStatusHandler.StatusData data, JSONObject json) {
        if (json == null) {
            return;
        }

        // A missing or non-numeric value gives 0.
        data.status = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 213));
    }

    private static JSONObject buildStatusJson(JsStatusHandler.StatusData data, JSONObject json) {
        if (json == null) json = new JSONObject();

        // A zero status is omitted, and parsing the output again still yields 0 through the optInt
        // default.
        if (data.status != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 176), data.status);
        }
        return json;
    }
}
