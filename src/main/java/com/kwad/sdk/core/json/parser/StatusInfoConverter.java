/*
 * Copies an ad's load and download status (cache flag, load and finish times, download type, size
 * and status) between an AdStatusInfo model and a JSONObject. parseJson fills the model, falling
 * back to 0 or false for absent keys. toJson writes back only the fields that differ from those
 * defaults, so in both directions a missing key and a zero value mean the same thing.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class StatusInfoConverter implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject object) {
        parseStatusInfo((com.kwad.sdk.core.response.model.AdStatusInfo) model, object);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject object) {
        return toStatusJson((com.kwad.sdk.core.response.model.AdStatusInfo) model, object);
    }

    /**
     * Null input returns without touching the model. Otherwise all six fields are overwritten, and
     * missing or non-numeric values become 0 or false.
     */
    private static void parseStatusInfo(final com.kwad.sdk.core.response.model.AdStatusInfo adStatusInfo, final org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        adStatusInfo.loadFromCache = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 60));
        // Times and size use optLong, so values beyond int range are kept whole.
        adStatusInfo.loadDataTime = json.optLong(StringDecoder.decryptString(new byte[]{}, 14));
        adStatusInfo.downloadFinishTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 228));
        adStatusInfo.downloadType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 119));
        adStatusInfo.downloadSize = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 114));
        adStatusInfo.downloadStatus = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 195));
    }

    /**
     * A null object is replaced with a new one, which is returned. A non-null object is filled in
     * place and returned, so callers can add these fields to an existing object.
     */
    private static JSONObject toStatusJson(final com.kwad.sdk.core.response.model.AdStatusInfo adStatusInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each guard drops the default value. For example, a downloadSize of 0 is omitted and
        // reads back as 0 from optLong.
        if (adStatusInfo.loadFromCache) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 46), adStatusInfo.loadFromCache);
        }
        if (adStatusInfo.loadDataTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 176), adStatusInfo.loadDataTime);
        }
        if (adStatusInfo.downloadFinishTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 183), adStatusInfo.downloadFinishTime);
        }
        if (adStatusInfo.downloadType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 56), adStatusInfo.downloadType);
        }
        if (adStatusInfo.downloadSize != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 38), adStatusInfo.downloadSize);
        }
        if (adStatusInfo.downloadStatus != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 144), adStatusInfo.downloadStatus);
        }
        return json;
    }
}
