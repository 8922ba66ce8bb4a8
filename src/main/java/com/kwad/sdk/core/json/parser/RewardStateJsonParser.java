/*
 * Converts a RewardStateInfo to and from JSON with a long value and an int state. Parsing sets
 * both with optLong and optInt, so missing keys become 0 and a null object leaves the model
 * untouched. Writing adds each field only when non-zero, into the given object or a fresh one, and
 * both interface methods cast the model before delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.state.RewardStateInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class RewardStateJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((RewardStateInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonFields((RewardStateInfo) model, json);
    }

    private static void parseFields(RewardStateInfo rewardStateInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        rewardStateInfo.value = json.optLong(StringDecoder.decryptString(new byte[]{}, 170));
        rewardStateInfo.state = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 255));
    }

    private static JSONObject toJsonFields(RewardStateInfo rewardStateInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Example: value 120 and state 0 give one entry, for the value only.
        if (rewardStateInfo.value != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 123), rewardStateInfo.value);
        }
        if (rewardStateInfo.state != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 44), rewardStateInfo.state);
        }
        return json;
    }
}
