/*
 * Serializes a FraudVerifyHandler.FraudVerifyResult, whose only mapped field is a nested
 * RewardFraudVerifyRespInfo.FraudDataInfo. parseJson hands the nested JSON object to that model's
 * own parseJson, and toJson hands the model to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.jsbridge.FraudVerifyHandler;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FraudDataInfoAdapter
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        FraudVerifyHandler.FraudVerifyResult obj = (FraudVerifyHandler.FraudVerifyResult) model;
        if (json == null) {
            return;
        }
        // A fresh instance replaces any earlier one on each parse. optJSONObject returns null when
        // the key is missing or its value is not an object, and that null is what the nested
        // parseJson receives.
        obj.fraudInfo = new RewardFraudVerifyRespInfo.FraudDataInfo();
        obj.fraudInfo.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 97)));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        FraudVerifyHandler.FraudVerifyResult obj = (FraudVerifyHandler.FraudVerifyResult) model;
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putJsonModel(json, StringDecoder.decryptString(new byte[]{}, 144), obj.fraudInfo);
        return json;
    }
}
