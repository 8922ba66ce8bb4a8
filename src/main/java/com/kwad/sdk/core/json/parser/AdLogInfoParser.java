/*
 * Serializes an ad log record between JSON and the model: status, type, retry and error details,
 * report mode, count and time, and a cache flag. Every field is read with optInt, optLong,
 * optString or optBoolean, so missing keys become 0, false or an empty string. Writing mirrors
 * this by omitting any field that holds its default value. The output therefore carries only the
 * fields that were set, and reading it back restores the defaults for the rest.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.model.AdLogInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdLogInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdLogInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdLogInfo) jsonModel, json);
    }

    /**
     * Returns without touching the record when json is null.
     */
    private static void readFields(AdLogInfo logInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        logInfo.status = json.optInt(StringDecoder.decryptString(new byte[]{}, 214));
        logInfo.logType = json.optInt(StringDecoder.decryptString(new byte[]{}, 234));
        logInfo.retryCount = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 50));
        logInfo.errorCode = json.optInt(StringDecoder.decryptString(new byte[]{}, 168));
        logInfo.errorMsg = json.optString(Base64Decryptor.decodeString(new byte[]{}, 179));
        // Clears the text "null" that optString produces for a JSON null value.
        if (JSONObject.NULL.toString().equals(logInfo.errorMsg)) {
            logInfo.errorMsg = "";
        }
        logInfo.reportMode = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 193));
        logInfo.reportCount = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 3));
        // reportTime is the only long field here; a missing key reads as 0L.
        logInfo.reportTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 15));
        logInfo.fromCache = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 94));
    }

    private static JSONObject writeFields(AdLogInfo logInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int status = logInfo.status;
        if (status != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 133), status);
        }
        int logType = logInfo.logType;
        if (logType != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 40), logType);
        }
        int retryCount = logInfo.retryCount;
        if (retryCount != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 140), retryCount);
        }
        int errorCode = logInfo.errorCode;
        if (errorCode != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 48), errorCode);
        }
        String errorMsg = logInfo.errorMsg;
        // null and empty both count as unset; an empty message reads back as empty anyway through
        // optString's default.
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 87), logInfo.errorMsg);
        }
        int reportMode = logInfo.reportMode;
        if (reportMode != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 220), reportMode);
        }
        int reportCount = logInfo.reportCount;
        if (reportCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 30), reportCount);
        }
        long reportTime = logInfo.reportTime;
        // Example: a reportTime of 0 is omitted, and reading the result gives 0 again through
        // optLong's default.
        if (reportTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 117), reportTime);
        }
        boolean fromCache = logInfo.fromCache;
        if (fromCache) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 224), fromCache);
        }
        return json;
    }
}
