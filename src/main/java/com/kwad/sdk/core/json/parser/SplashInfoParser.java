/*
 * Parses and writes the interaction section of an AdMatrixInfo.SplashInfo, which is held as a
 * nested JSON object under one key. Reading builds a fresh AdInteractionInfo and lets that model
 * parse its own sub-object. Writing hands the model to JsonUtils.putJsonModel, which nests it
 * under a key.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public final class SplashInfoParser implements com.kwad.sdk.core.JsonParser2 {

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        parseFields((com.kwad.sdk.core.response.model.AdMatrixInfo.SplashInfo) model, json);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        return buildJson((com.kwad.sdk.core.response.model.AdMatrixInfo.SplashInfo) model, json);
    }

    private static void parseFields(com.kwad.sdk.core.response.model.AdMatrixInfo.SplashInfo splashInfo,
                                    org.json.JSONObject json) {
        if (json == null) {
            return;
        }

        // A new object replaces any previous one on every parse. When the key is missing or holds
        // a non-object, optJSONObject returns null, and the new object is given that null.
        splashInfo.interactionInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo();
        splashInfo.interactionInfo.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 217)));
    }

    private static org.json.JSONObject buildJson(com.kwad.sdk.core.response.model.AdMatrixInfo.SplashInfo splashInfo, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }

        com.kwad.sdk.utils.JsonUtils.putJsonModel(json, StringDecoder.decryptString(new byte[]{}, 69), splashInfo.interactionInfo);

        return json;
    }
}
