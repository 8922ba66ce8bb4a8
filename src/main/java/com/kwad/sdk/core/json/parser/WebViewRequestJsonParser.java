/*
 * Fills CardRequestHandler.CardRequestParams from JSON and back, handling three strings: url,
 * method and params. Reading maps JSON null to an empty string; writing skips null or empty
 * strings, so empty and absent both drop the key. Both interface methods cast the model before
 * delegating, and a null object leaves the model unchanged on read.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.jshandler.CardRequestHandler;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class WebViewRequestJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((CardRequestHandler.CardRequestParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonFields((CardRequestHandler.CardRequestParams) model, json);
    }

    private static void parseFields(CardRequestHandler.CardRequestParams request, JSONObject json) {
        if (json == null) {
            return;
        }
        String empty = "";
        // optString gives an empty string for a missing key and the text "null" for a JSON null
        // value, which the check below turns into empty.
        request.url = json.optString(Base64Decryptor.decodeString(new byte[]{}, 61));
        // The comparison is by text, so a real string value "null" is also replaced by an empty
        // string.
        if (JSONObject.NULL.toString()
                .equals(request.url)) {
            request.url = empty;
        }
        request.method = json.optString(StringDecoder.decryptString(new byte[]{}, 161));
        if (JSONObject.NULL.toString()
                .equals(request.method)) {
            request.method = empty;
        }
        request.params = json.optString(Base64Decryptor.decodeString(new byte[]{}, 218));
        if (JSONObject.NULL.toString()
                .equals(request.params)) {
            request.params = empty;
        }
    }

    private static JSONObject toJsonFields(CardRequestHandler.CardRequestParams request, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String url = request.url;
        String empty = "";
        // Example: url "" and method "GET" give only the method entry; a null url is stopped by
        // the first test before equals is called.
        if (url != null && !url.equals(empty)) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 191), request.url);
        }
        String method = request.method;
        if (method != null && !method.equals(empty)) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 212), request.method);
        }
        String params = request.params;
        if (params != null && !params.equals(empty)) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 80), request.params);
        }
        return json;
    }
}
