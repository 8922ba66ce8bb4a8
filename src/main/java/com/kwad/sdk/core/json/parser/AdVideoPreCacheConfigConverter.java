/*
 * Reads and writes an AdVideoPreCacheConfig, which holds an int cache size and a boolean
 * continueLoadingAll. The JsonParser2 methods cast the model and delegate to private static
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdVideoPreCacheConfigConverter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel adVideoPreCacheConfig, JSONObject jsonObject) {
        parseAdVideoPreCacheConfig((AdVideoPreCacheConfig) adVideoPreCacheConfig, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel adVideoPreCacheConfig, JSONObject jsonObject) {
        return toAdVideoPreCacheConfigJson((AdVideoPreCacheConfig) adVideoPreCacheConfig, jsonObject);
    }

    private static void parseAdVideoPreCacheConfig(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // When the key is missing or not numeric, optInt falls back to the integer built from the
        // second string with new Integer. That constructor throws NumberFormatException if the
        // string is not a decimal integer.
        adVideoPreCacheConfig.adVideoPreCacheSize = jsonObject.optInt(
                Base64Decryptor.decodeString(new byte[]{}, 17), new Integer(StringDecoder.decryptString(new byte[]{}, 88)).intValue());

        // optBoolean gives false when the key is absent, and it also accepts the strings "true"
        // and "false" in any case.
        adVideoPreCacheConfig.continueLoadingAll = jsonObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 224));
    }

    private static JSONObject toAdVideoPreCacheConfigJson(AdVideoPreCacheConfig adVideoPreCacheConfig,
            JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // Unlike the other fields, the size is written unconditionally, including 0 or negative
        // values.
        JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 155),
                adVideoPreCacheConfig.adVideoPreCacheSize);

        // false is omitted, and parsing reads that absence back as false anyway.
        if (adVideoPreCacheConfig.continueLoadingAll) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 168),
                    adVideoPreCacheConfig.continueLoadingAll);
        }

        return jsonObject;
    }
}
