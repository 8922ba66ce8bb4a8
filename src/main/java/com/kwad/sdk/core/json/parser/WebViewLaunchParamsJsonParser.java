/*
 * Moves the url and packageName text fields of a WebViewLaunchParams model to and from an org.json
 * object. parseJson and toJson cast the model and pass it to static helpers. A null JSON on read
 * leaves the model untouched, a JSON null reads as "", and on write any field that is null or ""
 * is left out.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.bridge.model.WebViewLaunchParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class WebViewLaunchParamsJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject optJSONObject) {
        readFields((WebViewLaunchParams) jsonModel, optJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WebViewLaunchParams) jsonModel, jSONObject);
    }

    /**
     * Both fields are reset on every read, because a missing key gives "" from optString, so
     * values already on the model are not kept.
     */
    private static void readFields(WebViewLaunchParams webViewLaunchParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        webViewLaunchParams.url = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 40));
        // Maps the text "null" that optString returns for a JSON null back to "", so a null value
        // and a missing key read the same.
        if (JSONObject.NULL.toString().equals(webViewLaunchParams.url)) {
            webViewLaunchParams.url = "";
        }
        webViewLaunchParams.packageName = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 205));
        if (JSONObject.NULL.toString().equals(webViewLaunchParams.packageName)) {
            webViewLaunchParams.packageName = "";
        }
    }

    /**
     * Returns the given object with keys added, or a new object when null was passed, so the
     * result is never null.
     */
    private static JSONObject writeFields(WebViewLaunchParams webViewLaunchParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = webViewLaunchParams.url;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 109), webViewLaunchParams.url);
        }
        String str2 = webViewLaunchParams.packageName;
        // Same test as for url, written as a positive condition: the field is written only when it
        // is non-null and non-empty.
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 251), webViewLaunchParams.packageName);
        }
        return jSONObject;
    }
}
