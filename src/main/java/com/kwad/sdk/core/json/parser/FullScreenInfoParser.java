/*
 * Converts AdMatrixInfo.FullScreenInfo to and from JSON through JsonParser2 by delegating its
 * interactionInfo field. Reading builds a new AdInteractionInfo and lets that object's own
 * parseJson consume the nested JSON object. Writing passes the field to JsonUtils.putValue under a
 * single key.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FullScreenInfoParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFullScreenInfo((AdMatrixInfo.FullScreenInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFullScreenInfo((AdMatrixInfo.FullScreenInfo) jsonModel, json);
    }

    private static void readFullScreenInfo(AdMatrixInfo.FullScreenInfo screenInfo, JSONObject json) {
        if (json == null) {
            return;
        }

        // A new AdInteractionInfo replaces the old one on every non-null input, even when the key
        // is absent. In that case optJSONObject returns null, which is passed on unchecked.
        screenInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        String key = StringDecoder.decryptString(new byte[]{}, 157);
        screenInfo.interactionInfo.parseJson(json.optJSONObject(key));
    }

    private static JSONObject writeFullScreenInfo(AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // interactionInfo is written unconditionally, and a null field is handed to putValue as
        // is.
        String key = StringDecoder.decryptString(new byte[]{}, 173);
        JsonUtils.putValue(json, key, fullScreenInfo.interactionInfo);

        return json;
    }
}
