/*
 * Maps a RequestConfig to and from JSON as three ints and one long. parseJson reads each with
 * optInt or optLong, which give 0 for missing or unparsable values. toJson writes a field only
 * when it is nonzero, so 0 means unset in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.RequestConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class RequestConfigAdapter
        implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        RequestConfig obj = (RequestConfig) model;
        if (json == null) {
            return;
        }
        obj.adStyle = json.optInt(StringDecoder.decryptString(new byte[]{}, 230));
        obj.taskType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 20));
        obj.count = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 73));
        // optLong keeps the full 64-bit range, while reading this value as an int would truncate
        // anything above Integer.MAX_VALUE.
        obj.timestamp = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 232));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        RequestConfig obj = (RequestConfig) model;
        if (json == null) {
            json = new JSONObject();
        }
        if (obj.adStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 251), obj.adStyle);
        }
        if (obj.taskType != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 31), obj.taskType);
        }
        // A count of 0 is left out, so an explicit zero cannot be sent through this path.
        if (obj.count != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 132), obj.count);
        }
        if (obj.timestamp != 0L) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 192), obj.timestamp);
        }
        return json;
    }
}
