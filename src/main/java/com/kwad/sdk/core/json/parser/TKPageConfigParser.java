/*
 * Reads and writes the type number and enabled flag of TKPageConfig as JSON. parseJson and toJson
 * cast the generic model and hand it to the static helpers. buildJson omits a zero type and a
 * false flag. These are exactly the values optInt and optBoolean return for an absent key, so a
 * written object parses back to the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public final class TKPageConfigParser implements com.kwad.sdk.core.JsonParser2 {

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        parseFields((com.kwad.components.core.webview.tachikoma.model.TKPageConfig) model, json);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        return buildJson((com.kwad.components.core.webview.tachikoma.model.TKPageConfig) model, json);
    }

    private static void parseFields(com.kwad.components.core.webview.tachikoma.model.TKPageConfig pageConfig,
                                    org.json.JSONObject json) {
        if (json == null) {
            return;
        }

        // A non-numeric type value also reads as 0, and a null json leaves both fields as they
        // were.
        pageConfig.type = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 15));
        pageConfig.enabled = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 131));
    }

    private static org.json.JSONObject buildJson(com.kwad.components.core.webview.tachikoma.model.TKPageConfig pageConfig,
                                                 org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }

        if (pageConfig.type != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 150), pageConfig.type);
        }
        if (pageConfig.enabled) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 245), pageConfig.enabled);
        }

        return json;
    }
}
