/*
 * Converts a RewardCheckMonitorInfo between JSON and its seven numeric fields: check type, request
 * status, code, creative id, load interval, position id and environment type. Reading uses optInt
 * and optLong, so a missing or non-numeric key yields 0; writing skips every field equal to 0, so
 * zero and absent are treated alike. Both interface methods cast the model first, and toJson fills
 * a caller-given object in place or a new one when null.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.check.RewardCheckMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class RewardCheckMonitorInfoJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((RewardCheckMonitorInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonFields((RewardCheckMonitorInfo) model, json);
    }

    private static void parseFields(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject json) {
        if (json == null) {
            // A null object returns at once and leaves every field of the model as it was, not
            // reset to 0.
            return;
        }
        rewardCheckMonitorInfo.checkType = json.optInt(StringDecoder.decryptString(new byte[]{}, 118));
        rewardCheckMonitorInfo.requestStatus = json.optInt(StringDecoder.decryptString(new byte[]{}, 201));
        rewardCheckMonitorInfo.code = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 89));
        // creativeId, dataLoadInterval and posId are read as long, while the other four fields use
        // int.
        rewardCheckMonitorInfo.creativeId = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 160));
        rewardCheckMonitorInfo.dataLoadInterval = json.optLong(StringDecoder.decryptString(new byte[]{}, 104));
        rewardCheckMonitorInfo.posId = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 158));
        rewardCheckMonitorInfo.enviType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 68));
    }

    private static JSONObject toJsonFields(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Example: with checkType 2 and every other field 0, the result holds a single entry.
        if (rewardCheckMonitorInfo.checkType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 158), rewardCheckMonitorInfo.checkType);
        }
        if (rewardCheckMonitorInfo.requestStatus != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 141), rewardCheckMonitorInfo.requestStatus);
        }
        if (rewardCheckMonitorInfo.code != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 222), rewardCheckMonitorInfo.code);
        }
        if (rewardCheckMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 52), rewardCheckMonitorInfo.creativeId);
        }
        if (rewardCheckMonitorInfo.dataLoadInterval != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 158), rewardCheckMonitorInfo.dataLoadInterval);
        }
        if (rewardCheckMonitorInfo.posId != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 233), rewardCheckMonitorInfo.posId);
        }
        if (rewardCheckMonitorInfo.enviType != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 148), rewardCheckMonitorInfo.enviType);
        }
        // Returns the same object it wrote into, so a passed-in object is both changed and
        // returned.
        return json;
    }
}
