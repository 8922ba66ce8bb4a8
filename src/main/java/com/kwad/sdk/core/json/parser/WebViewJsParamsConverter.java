/*
 * Converts a WebViewJsParams, whose only mapped field is the string data, to and from JSON, with
 * the entry points casting the model and calling static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsParamsHandler.WebViewJsParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * Reads and writes {@link WebViewJsParams} as JSON; an empty string is not written.
 */
public final class WebViewJsParamsConverter implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        readFromJson2((WebViewJsParams) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return writeToJson2((WebViewJsParams) model, json);
    }

    private static void readFromJson2(WebViewJsParams webViewJsParams, JSONObject json) {
        if (json == null) {
            // A null object returns early, so data keeps its prior value, which may still be null.
            return;
        }
        // optString returns "" for an absent key, so after a read from a non-null object data is
        // never null.
        webViewJsParams.data = json.optString(Base64Decryptor.decodeString(new byte[]{}, 64));
        // optString yields "null" for a JSON null
        if (JSONObject.NULL.toString().equals(webViewJsParams.data)) {
            webViewJsParams.data = "";
        }
    }

    private static JSONObject writeToJson2(WebViewJsParams webViewJsParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String data = webViewJsParams.data;
        // Null or empty data writes nothing, so a freshly created object comes back empty.
        if (data != null && !data.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 144), webViewJsParams.data);
        }
        return json;
    }
}
