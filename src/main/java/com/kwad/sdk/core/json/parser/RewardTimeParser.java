/*
 * Serializes the rewardTime integer of a RewardTimeData to a JSONObject and reads it back, with
 * the two interface methods casting the model and handing off to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.reward.RewardTimeData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardTimeParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        parseJson((RewardTimeData) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson((RewardTimeData) model, json);
    }

    private static void parseJson(RewardTimeData rewardTimeData, JSONObject json) {
        // A null object leaves rewardTime unchanged rather than resetting it.
        if (json == null) {
            return;
        }
        // Missing or non-numeric values read as 0.
        rewardTimeData.rewardTime = json.optInt(StringDecoder.decryptString(new byte[]{}, 224));
    }

    private static JSONObject toJson(RewardTimeData rewardTimeData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int rewardTime = rewardTimeData.rewardTime;
        // For example, a rewardTime of 0 writes nothing, so the output may be empty, while 15
        // writes one key.
        if (rewardTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 21), rewardTime);
        }
        return json;
    }
}
