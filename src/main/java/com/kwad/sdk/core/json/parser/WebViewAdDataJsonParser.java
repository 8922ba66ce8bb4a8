/*
 * Converts an ExtraCardData to and from a JSONObject. The data holds an AdTemplate, which parses
 * its own nested object, plus two strings, all under keys decoded at run time. Parsing replaces
 * the template with a new one and turns the "null" text from a JSON null into "". Writing puts the
 * template and adds each string only when it is non-null and non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.jshandler.model.ExtraCardData;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * {@link com.kwad.sdk.core.webview.jshandler.model.ExtraCardData}
 */
public final class WebViewAdDataJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Throws ClassCastException unless the model is an ExtraCardData.
        fillWebViewAdData((ExtraCardData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildWebViewAdJson((ExtraCardData) model, json);
    }

    private static void fillWebViewAdData(final ExtraCardData extraCardData, final JSONObject json) {
        if (json == null) {
            return;
        }
        // Here the template is replaced by a new AdTemplate even when the key is missing and
        // optJSONObject returns null.
        extraCardData.adTemplate = new AdTemplate();
        extraCardData.adTemplate.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{},
                116)));

        extraCardData.sourceName = json.optString(StringDecoder.decryptString(new byte[]{},
                23));
        // optString returns the text "null" for a JSON null value. It is mapped to "" so callers
        // see the same value as for a missing key.
        if (JSONObject.NULL.toString().equals(extraCardData.sourceName)) {
            extraCardData.sourceName = "";
        }
        extraCardData.extra = json.optString(StringDecoder.decryptString(new byte[]{},
                219));
        if (JSONObject.NULL.toString().equals(extraCardData.extra)) {
            extraCardData.extra = "";
        }
    }

    /**
     * Returns the given json, or a new JSONObject when it is null, after adding the entries below.
     */
    private static JSONObject buildWebViewAdJson(final ExtraCardData extraCardData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The template is passed to JsonUtils.putModel without a null check.
        JsonUtils.putModel(json, Base64Decryptor.decodeString(new byte[]{},
                90), extraCardData.adTemplate);
        // Null or empty strings are skipped, which matches the "" that parsing stores when a key
        // is absent or null.
        if (extraCardData.sourceName != null
                && !extraCardData.sourceName.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{},
                    37), extraCardData.sourceName);
        }
        if (extraCardData.extra != null
                && !extraCardData.extra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{},
                    138), extraCardData.extra);
        }
        return json;
    }
}
