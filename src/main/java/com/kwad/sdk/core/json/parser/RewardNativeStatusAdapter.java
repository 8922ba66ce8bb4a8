/*
 * Maps StatusHandler.StatusData, which holds a single int status, to and from JSON. Reading takes
 * the status with optInt, so a missing key gives 0, and writing stores it only when nonzero, so a
 * zero status serializes to an empty object that reads back as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.jsbridge.StatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class RewardNativeStatusAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any model other than StatusData.
        StatusHandler.StatusData statusData = (StatusHandler.StatusData) jsonModel;
        readFrom(statusData, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        StatusHandler.StatusData statusData = (StatusHandler.StatusData) jsonModel;
        return writeTo(statusData, json);
    }

    private static void readFrom(StatusHandler.StatusData statusData, JSONObject json) {
        if (json == null) {
            return;
        }
        // A null JSON returns before this line, so the earlier status is kept; a missing or
        // non-numeric key sets it to 0.
        statusData.status = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 224));
    }

    private static JSONObject writeTo(StatusHandler.StatusData statusData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A status of 0 is left out, since readFrom restores 0 from the missing key anyway.
        if (statusData.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 123), statusData.status);
        }
        return json;
    }
}
