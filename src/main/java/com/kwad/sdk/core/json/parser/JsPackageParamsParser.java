/*
 * Moves the single packageName string of PackageJsHandler.JsPackageParams between the model and a
 * JSONObject. parseJson and toJson only cast the model and delegate. Reading maps a missing or
 * JSON-null member to an empty string, and writing adds the member only when the name is
 * non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.components.core.webview.jshandler.PackageJsHandler.JsPackageParams;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class JsPackageParamsParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((JsPackageParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((JsPackageParams) jsonModel, jSONObject);
    }

    private static void readFields(JsPackageParams jsPackageParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            // Returning early on a null source keeps whatever packageName the model already had.
            return;
        }
        // optString yields the text "null" for JSON null; store it as empty instead
        jsPackageParams.packageName = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{},133));
        if (JSONObject.NULL.toString().equals(jsPackageParams.packageName)) {
            jsPackageParams.packageName = "";
        }
    }

    private static JSONObject writeFields(JsPackageParams jsPackageParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // With a null or empty name the returned object gets no member at all, so a freshly
        // created target comes back empty.
        if (jsPackageParams.packageName != null && !jsPackageParams.packageName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{},159), jsPackageParams.packageName);
        }
        return jSONObject;
    }
}
