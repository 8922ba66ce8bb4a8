/*
 * Carries the data string of a WebDataHandler.WebData between the model and a JSONObject, with
 * readFromJson and writeToJson casting the model and delegating to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebDataHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class WebDataParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        parseJson((WebDataHandler.WebData) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson((WebDataHandler.WebData) model, json);
    }

    private static void parseJson(WebDataHandler.WebData webData, JSONObject json) {
        // A null object is ignored, so the earlier data is kept.
        if (json == null) {
            return;
        }
        // An absent key gives "", and a JSON null gives the text "null".
        webData.data = json.optString(Base64Decryptor.decodeString(new byte[]{}, 61));
        // Clears that "null" text so callers only need to test for "".
        if (JSONObject.NULL.toString().equals(webData.data)) {
            webData.data = "";
        }
    }

    private static JSONObject toJson(WebDataHandler.WebData webData, JSONObject json) {
        if (json == null) {
            // Keys go into the caller's object when one is given, and that instance is returned.
            json = new JSONObject();
        }
        String data = webData.data;
        // Empty or null data is not written.
        if (!(data == null || data.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 42), webData.data);
        }
        return json;
    }
}
