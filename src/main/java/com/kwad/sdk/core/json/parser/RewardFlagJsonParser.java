/*
 * Maps an end-card result's showEndCard flag to and from a JSONObject through the generic parser
 * interface. readJson and writeJson cast the incoming model and pass it to private static helpers
 * that hold the field logic. Reading does nothing when the JSON object is null. Writing fills the
 * given object, or a new one when null is passed, adds the flag only when it is true, and returns
 * that object.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.jsbridge.EndCardHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class RewardFlagJsonParser implements JsonParser2 {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not an EndCardResult.
        readRewardFlagJson((EndCardHandler.EndCardResult) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeRewardFlagJson((EndCardHandler.EndCardResult) jsonModel, jSONObject);
    }

    private static void readRewardFlagJson(EndCardHandler.EndCardResult endCardResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-boolean value reads as false, the same value the writer leaves out.
        endCardResult.showEndCard = jSONObject.optBoolean(Base64Decryptor.decodeString(new byte[0], 132));
    }

    private static JSONObject writeRewardFlagJson(EndCardHandler.EndCardResult endCardResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (endCardResult.showEndCard) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 25), endCardResult.showEndCard);
        }
        return jSONObject;
    }
}
