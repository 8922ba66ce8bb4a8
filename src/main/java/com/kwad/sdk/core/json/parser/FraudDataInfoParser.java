/*
 * Carries the two fields of RewardFraudVerifyRespInfo.FraudDataInfo, a boolean fraud flag and an
 * int code, between the model and a JSONObject for the JsonParser2 interface. Reading uses
 * optBoolean and optInt, which give false and 0 for a missing key. Writing emits the flag only
 * when true and the code only when non-zero, so default values are absent from the output.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class FraudDataInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFraudData((RewardFraudVerifyRespInfo.FraudDataInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFraudData((RewardFraudVerifyRespInfo.FraudDataInfo) jsonModel, json);
    }

    private static void readFraudData(RewardFraudVerifyRespInfo.FraudDataInfo fraudDataInfo, org.json.JSONObject json) {
        if (json == null) {
            return;
        }

        String encryptedKey1 = StringDecoder.decryptString(new byte[]{}, 77);
        // optBoolean also accepts the strings "true" and "false", ignoring case, and yields false
        // for any other value.
        fraudDataInfo.fraud = json.optBoolean(encryptedKey1);

        String encryptedKey2 = Base64Decryptor.decodeString(new byte[]{}, 149);
        fraudDataInfo.code = json.optInt(encryptedKey2);
    }

    private static JSONObject writeFraudData(RewardFraudVerifyRespInfo.FraudDataInfo fraudDataInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Only true is written; a false flag leaves the key out and reads back as false.
        if (fraudDataInfo.fraud) {
            String encryptedKey1 = Base64Decryptor.decodeString(new byte[]{}, 112);
            JsonUtils.putValue(json, encryptedKey1, fraudDataInfo.fraud);
        }

        if (fraudDataInfo.code != 0) {
            String encryptedKey2 = StringDecoder.decryptString(new byte[]{}, 67);
            JsonUtils.putValue(json, encryptedKey2, fraudDataInfo.code);
        }

        return json;
    }
}
