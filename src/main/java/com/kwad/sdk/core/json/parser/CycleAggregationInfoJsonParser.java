/*
 * Reads and writes the two settings of AdGlobalConfigInfo.CycleAggregationInfo, a boolean switch
 * and an int interval. The public interface methods cast the JsonModel and call private static
 * versions. Reading updates the model in place. Writing puts only true or non-zero values into the
 * given JSONObject or a new one, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class CycleAggregationInfoJsonParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((AdGlobalConfigInfo.CycleAggregationInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdGlobalConfigInfo.CycleAggregationInfo) jsonModel, jsonObject);
    }

    private static void fromJson(AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // optBoolean yields false if the key is missing or its value is neither a boolean nor the
        // string "true" or "false". optInt yields 0 on a missing or unreadable value.
        cycleAggregationInfo.cycleAggregationSwitch = jsonObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 231));
        cycleAggregationInfo.cycleAggregationInterval = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 148));
    }

    private static JSONObject toJson(AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // A false switch is omitted, which optBoolean reads back as false anyway. A zero interval
        // behaves the same way below.
        if (cycleAggregationInfo.cycleAggregationSwitch) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 75), cycleAggregationInfo.cycleAggregationSwitch);
        }

        if (cycleAggregationInfo.cycleAggregationInterval != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 162), cycleAggregationInfo.cycleAggregationInterval);
        }

        return jsonObject;
    }
}
