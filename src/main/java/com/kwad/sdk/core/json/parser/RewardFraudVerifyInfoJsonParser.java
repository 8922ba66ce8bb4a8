/*
 * Maps an AdInfo.RewardFraudVerifyInfo to JSON: an int advance time in milliseconds and a boolean
 * switch.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class RewardFraudVerifyInfoJsonParser
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdInfo.RewardFraudVerifyInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonFields((AdInfo.RewardFraudVerifyInfo) model, json);
    }

    private static void parseFields(AdInfo.RewardFraudVerifyInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback for a missing key is parsed from a decoded string with new Integer, which
        // throws NumberFormatException if that text is not an int; the parse runs on every call,
        // even when the key is present.
        info.fraudVerifyAdvanceMs = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 212), new Integer(StringDecoder.decryptString(new byte[]{}, 163)).intValue());
        info.fraudVerifySwitch = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 249));
    }

    private static JSONObject toJsonFields(AdInfo.RewardFraudVerifyInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the switch, the advance time is written even when 0.
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 245), info.fraudVerifyAdvanceMs);
        // Only true is written; optBoolean reads a missing key as false, so false and absent look
        // the same.
        if (info.fraudVerifySwitch) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 97), info.fraudVerifySwitch);
        }
        return json;
    }
}
