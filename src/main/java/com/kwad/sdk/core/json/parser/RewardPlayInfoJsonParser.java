/*
 * Converts the boolean fraud flag of a FraudCheckHandler.FraudResult to and from a JSONObject for
 * the JsonParser2 interface. parseJson and toJson cast the model and delegate to readFromJson and
 * writeToJson. false is the default on both sides.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.jsbridge.FraudCheckHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class RewardPlayInfoJsonParser implements JsonParser2 {
    /**
     * A null object leaves the flag unchanged.
     */
    private static void readFromJson(FraudCheckHandler.FraudResult fraudResult, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean gives false for a missing key or a non-boolean value, and it also accepts the
        // strings "true" and "false" regardless of case.
        fraudResult.fraud = jsonObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 231));
    }

    // Only a true flag is written
    private static JSONObject writeToJson(FraudCheckHandler.FraudResult fraudResult, JSONObject jsonObject) {
        // A null target gets a new JSONObject. A false flag writes nothing, so the result can be
        // empty.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (fraudResult.fraud) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 37), fraudResult.fraud);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException for any model that is not a FraudResult.
        readFromJson((FraudCheckHandler.FraudResult) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((FraudCheckHandler.FraudResult) model, json);
    }
}
