package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.data.WebViewConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class WebViewConfigJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((WebViewConfig) jsonModel, jSONObject);
    }

    /**
     * A null object is ignored and the model is left as it was. Otherwise all four fields are
     * reassigned from the object.
     */
    private static void readFields(WebViewConfig webViewConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        webViewConfig.url = jSONObject.optString(Base64Decryptor.decrypt(new byte[]{}, 105));
        if (JSONObject.NULL.toString().equals(webViewConfig.url)) {
            webViewConfig.url = "";
        }
        webViewConfig.title = jSONObject.optString(Base64Decryptor.decrypt(new byte[]{}, 31));
        if (JSONObject.NULL.toString().equals(webViewConfig.title)) {
            webViewConfig.title = "";
        }
        // optInt returns 0 both for a missing key and for a value that cannot be converted to a
        // number.
        webViewConfig.mode = jSONObject.optInt(Base64Decryptor.decrypt(new byte[]{}, 146));
        webViewConfig.params = jSONObject.optString(StringDecoder.decode(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(webViewConfig.params)) {
            webViewConfig.params = "";
        }
    }

    /**
     * Uses the caller's object, or a new one when null is passed. Strings are written only when
     * non-null and non-empty, and mode only when non-zero. For example, mode 0 with only a url set
     * produces a single entry.
     */
    private static JSONObject writeFields(WebViewConfig webViewConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (webViewConfig.url != null && !webViewConfig.url.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decrypt(new byte[]{}, 70), webViewConfig.url);
        }
        if (webViewConfig.title != null && !webViewConfig.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 28), webViewConfig.title);
        }
        if (webViewConfig.mode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 48), webViewConfig.mode);
        }
        if (webViewConfig.params != null && !webViewConfig.params.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 61), webViewConfig.params);
        }
        return jSONObject;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WebViewConfig) jsonModel, jSONObject);
    }
}
