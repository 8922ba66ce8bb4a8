/*
 * Copies the log flag settings, two booleans and three numeric limits, between JSON and the model.
 * Reading falls back to decoded default values for the three numeric fields and to false for the
 * booleans. Writing always emits the numeric fields but only true booleans, so each value survives
 * a later read.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.config.AdLogFlag;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdLogFlagParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdLogFlag) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdLogFlag) jsonModel, json);
    }

    /**
     * A null json leaves every field as it was.
     */
    private static void readFields(AdLogFlag flag, JSONObject json) {
        if (json == null) {
            return;
        }
        flag.enabled = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 224));
        // The fallback is parsed from a decoded string by the Integer constructor on each call; a
        // string that is not a number would throw NumberFormatException.
        flag.maxRetryCount = json.optInt(StringDecoder.decryptString(new byte[]{}, 245), new Integer(Base64Decryptor.decodeString(new byte[]{}, 86)).intValue());
        flag.retryInterval = json.optLong(StringDecoder.decryptString(new byte[]{}, 218), new Long(StringDecoder.decryptString(new byte[]{}, 175)).longValue());
        flag.batchSize = json.optInt(StringDecoder.decryptString(new byte[]{}, 74), new Integer(Base64Decryptor.decodeString(new byte[]{}, 208)).intValue());
        flag.cacheEnabled = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 241));
    }

    private static JSONObject writeFields(AdLogFlag flag, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean enabled = flag.enabled;
        // false equals optBoolean's missing-key default, so omitting it loses nothing.
        if (enabled) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 37), enabled);
        }
        // Written even when zero, because on read a missing key yields the decoded fallback
        // instead of 0, and omitting the value could change it after a round trip.
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 47), flag.maxRetryCount);
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 60), flag.retryInterval);
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 53), flag.batchSize);
        boolean cacheEnabled = flag.cacheEnabled;
        if (cacheEnabled) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 224), cacheEnabled);
        }
        return json;
    }
}
