/*
 * Maps the single integer card-type field of the live-type info between JSON and the model, using
 * the same cast-and-delegate pattern as the other parsers.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdLiveTypeParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdInfo.AdLiveTypeInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdInfo.AdLiveTypeInfo) jsonModel, json);
    }

    private static void readFields(AdInfo.AdLiveTypeInfo adLiveTypeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is missing or not numeric.
        adLiveTypeInfo.actionbarCardType = json.optInt(StringDecoder.decryptString(new byte[]{}, 107));
    }

    private static JSONObject writeFields(AdInfo.AdLiveTypeInfo adLiveTypeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int actionbarCardType = adLiveTypeInfo.actionbarCardType;
        // Zero is the read default, so leaving it out still reads back as 0.
        if (actionbarCardType != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 125), actionbarCardType);
        }
        return json;
    }
}
