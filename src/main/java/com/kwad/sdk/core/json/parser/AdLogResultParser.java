/*
 * Maps an ad log result between JSON and the model: status, reason text, log type, send mode and
 * retry count. Status, reason and log type use the plain defaults and are written only when set.
 * Send mode and retry count are read with decoded fallbacks and are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.model.AdLogResult;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdLogResultParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdLogResult) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdLogResult) jsonModel, json);
    }

    private static void readFields(AdLogResult result, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric status reads as 0.
        result.status = json.optInt(StringDecoder.decryptString(new byte[]{}, 241));
        result.reason = json.optString(Base64Decryptor.decodeString(new byte[]{}, 210));
        // Turns optString's "null" text for a JSON null value into an empty string.
        if (JSONObject.NULL.toString().equals(result.reason)) {
            result.reason = "";
        }
        result.logType = json.optInt(StringDecoder.decryptString(new byte[]{}, 228));
        // Both fallbacks are parsed from decoded strings by the Integer constructor, so a missing
        // key yields that number rather than 0; a non-numeric string would throw
        // NumberFormatException.
        result.sendMode = json.optInt(StringDecoder.decryptString(new byte[]{}, 3), new Integer(StringDecoder.decryptString(new byte[]{}, 135)).intValue());
        result.retryCount = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 90), new Integer(StringDecoder.decryptString(new byte[]{}, 176)).intValue());
    }

    private static JSONObject writeFields(AdLogResult result, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = result.status;
        if (status != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 94), status);
        }
        String reason = result.reason;
        if (reason != null && !reason.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 32), result.reason);
        }
        int logType = result.logType;
        if (logType != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 228), logType);
        }
        // Always written, even at 0, because a missing key reads back as the decoded fallback
        // rather than the stored value; for example, if sendMode were 0 and omitted, the next read
        // would give the fallback instead of 0.
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 215), result.sendMode);
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 196), result.retryCount);
        return json;
    }
}
