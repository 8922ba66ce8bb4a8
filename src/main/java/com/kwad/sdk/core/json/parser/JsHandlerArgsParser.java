/*
 * Carries a single string result between JsonParamHandler.Params and JSON. Reading maps an absent
 * key or JSON null to an empty string, and writing omits a null or empty result, so an empty
 * result and a missing key are treated alike.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class JsHandlerArgsParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseJsHandlerArgs((com.kwad.components.core.webview.jshandler.handlers.JsonParamHandler.Params) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJsHandlerArgs((com.kwad.components.core.webview.jshandler.handlers.JsonParamHandler.Params) jsonModel, jsonObject);
    }

    /**
     * Null input returns without touching params.result.
     */
    private static void parseJsHandlerArgs(com.kwad.components.core.webview.jshandler.handlers.JsonParamHandler.Params params, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        params.result = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 120));
        // optString renders JSON null as "null"; this turns it, and any literal "null" text, into
        // "".
        if (JSONObject.NULL.toString().equals(params.result)) {
            params.result = "";
        }
    }

    /**
     * Adds the key to the given object, or to a new one when null is passed, and returns that
     * object.
     */
    private static JSONObject buildJsHandlerArgs(com.kwad.components.core.webview.jshandler.handlers.JsonParamHandler.Params params, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (params.result != null && !params.result.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 247), params.result);
        }

        return jsonObject;
    }
}
