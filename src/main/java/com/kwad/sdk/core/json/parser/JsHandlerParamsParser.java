/*
 * Converts the four string fields of a webview JsHandlerParams (data, callbackId, params and tag)
 * between the model and a JSONObject. parseJson and toJson cast the JsonModel to the fully
 * qualified JsHandlerParams type and delegate to readFields and writeFields. All four fields are
 * read as plain strings, so a nested object or array in the source arrives as its JSON text.
 * Writing puts them back as strings and drops any that are null or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class JsHandlerParamsParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((com.kwad.sdk.core.webview.offline.model.JsHandlerParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((com.kwad.sdk.core.webview.offline.model.JsHandlerParams) jsonModel, jSONObject);
    }

    private static void readFields(com.kwad.sdk.core.webview.offline.model.JsHandlerParams jsHandlerParams, JSONObject jSONObject) {
        // A null source leaves the model untouched, so any earlier values stay in place.
        if (jSONObject == null) {
            return;
        }
        // optString yields the text "null" for JSON null; store it as empty instead
        jsHandlerParams.data = jSONObject.optString(StringDecoder.decryptString(new byte[]{},90));
        if (JSONObject.NULL.toString().equals(jsHandlerParams.data)) {
            jsHandlerParams.data = "";
        }
        // callbackId is blanked on JSON null like the other fields, so callers see an empty string
        // rather than the text "null" when no id was sent.
        jsHandlerParams.callbackId = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{},57));
        if (JSONObject.NULL.toString().equals(jsHandlerParams.callbackId)) {
            jsHandlerParams.callbackId = "";
        }
        jsHandlerParams.params = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{},23));
        if (JSONObject.NULL.toString().equals(jsHandlerParams.params)) {
            jsHandlerParams.params = "";
        }
        jsHandlerParams.tag = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{},241));
        if (JSONObject.NULL.toString().equals(jsHandlerParams.tag)) {
            jsHandlerParams.tag = "";
        }
    }

    private static JSONObject writeFields(com.kwad.sdk.core.webview.offline.model.JsHandlerParams jsHandlerParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // data goes back as a string member, not as a nested object, even when it holds JSON text.
        if (jsHandlerParams.data != null && !jsHandlerParams.data.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{},200), jsHandlerParams.data);
        }
        if (jsHandlerParams.callbackId != null && !jsHandlerParams.callbackId.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{},154), jsHandlerParams.callbackId);
        }
        if (jsHandlerParams.params != null && !jsHandlerParams.params.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{},105), jsHandlerParams.params);
        }
        if (jsHandlerParams.tag != null && !jsHandlerParams.tag.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{},195), jsHandlerParams.tag);
        }
        return jSONObject;
    }
}
