/*
 * Converts JsParams (a flag, a name, an integer code and a nested WebViewPageInfo) to and from
 * JSON for JsonParser2. parseFields reads the scalars with opt getters that fall back to false, an
 * empty string and 0, then always builds a new WebViewPageInfo and lets it parse its own
 * sub-object. buildJson writes only the scalars that are not at their default but always passes
 * the page info to putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.JsParamsHandler.JsParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.jshandler.model.WebViewPageInfo;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class JsParamsParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel m, JSONObject jSONObject) {
        parseFields((JsParams) m, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel m, JSONObject jSONObject) {
        return buildJson((JsParams) m, jSONObject);
    }

    private static void parseFields(JsParams jsParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean yields false for a missing key or a value it cannot read as a boolean.
        jsParams.enabled = jSONObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 212));
        jsParams.name = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 233));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(jsParams.name)) {
            jsParams.name = "";
        }
        jsParams.code = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 125));
        // The page info is recreated on every parse, and an absent sub-object reaches its
        // parseJson as null.
        jsParams.pageInfo = new WebViewPageInfo();
        jsParams.pageInfo.parseJson(jSONObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 10)));
    }

    private static JSONObject buildJson(JsParams jsParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true is written, because false is what optBoolean returns for the missing key
        // anyway.
        if (jsParams.enabled) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 34), jsParams.enabled);
        }
        if (jsParams.name != null && !jsParams.name.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 2), jsParams.name);
        }
        // A code of 0 is omitted for the same reason, since optInt restores 0 when the key is
        // absent.
        if (jsParams.code != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 152), jsParams.code);
        }
        com.kwad.sdk.utils.JsonUtils.putJsonModel(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 224), jsParams.pageInfo);
        return jSONObject;
    }
}
