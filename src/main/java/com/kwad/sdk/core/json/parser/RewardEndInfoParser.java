/*
 * Serializes the single payload string of a ResultPayload to and from JSON; both JsonParser2
 * methods cast the model and pass it to private static helpers, so another model type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.status.WebviewRewardHandler.ResultPayload;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class RewardEndInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((ResultPayload) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonObject((ResultPayload) jsonModel, json);
    }

    private static void fillFromJson(ResultPayload resultPayload, JSONObject json) {
        // With a null json nothing is assigned and payload keeps its old value.
        if (json == null) {
            return;
        }
        resultPayload.payload = json.optString(StringDecoder.decryptString(new byte[0],85));
        // optString renders a JSON null as "null"; this maps it to "", the value an absent key
        // yields.
        if (JSONObject.NULL.toString().equals(resultPayload.payload)) {
            resultPayload.payload = "";
        }
    }

    /**
     * A null json is replaced by a new object; otherwise keys are added to the given one, which is
     * returned. A null or empty payload writes no key.
     */
    private static JSONObject toJsonObject(ResultPayload resultPayload, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String str = resultPayload.payload;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[0],153), resultPayload.payload);
        }
        return json;
    }
}
