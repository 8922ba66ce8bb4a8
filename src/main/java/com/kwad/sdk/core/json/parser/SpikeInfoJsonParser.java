/*
 * Converts the end time, sold stock and original stock of an AdProductInfo.SpikeInfo to and from a
 * JSONObject, with parseJson and toJson casting the model and delegating to the private helpers.
 * Reading uses optLong for the time and optInt for both stock counts, so any absent key reads as
 * 0.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelParser;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SpikeInfoJsonParser implements JsonModelParser {
    /**
     * A null object returns without touching the fields.
     */
    private static void readFromJson(AdProductInfo.SpikeInfo spikeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        spikeInfo.endTime = json.optLong(StringDecoder.decryptString(new byte[]{}, 32));
        spikeInfo.soldStock = json.optInt(StringDecoder.decryptString(new byte[]{}, 47));
        spikeInfo.originalStock = json.optInt(StringDecoder.decryptString(new byte[]{}, 74));
    }

    private static JSONObject writeToJson(AdProductInfo.SpikeInfo spikeInfo, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        // Any of the three numbers equal to 0 is omitted: soldStock 0 with originalStock 100 adds
        // only the originalStock key.
        if (spikeInfo.endTime != 0) {
            JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 99), spikeInfo.endTime);
        }
        if (spikeInfo.soldStock != 0) {
            JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 128), spikeInfo.soldStock);
        }
        if (spikeInfo.originalStock != 0) {
            JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 29), spikeInfo.originalStock);
        }
        return result;
    }

    @Override // com.kwad.sdk.core.JsonModelParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdProductInfo.SpikeInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonModelParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdProductInfo.SpikeInfo) jsonModel, json);
    }
}
