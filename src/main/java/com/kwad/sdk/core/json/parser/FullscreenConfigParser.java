/*
 * Converts a ShowRecord, made up of a last-show time and a show count, to and from a JSONObject.
 * Reading takes both values with numeric defaults, and writing omits any value that is zero. A
 * record with no history therefore serializes to an empty object and parses back to the same
 * zeros.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.fullscreen.frequency.ShowRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class FullscreenConfigParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((ShowRecord) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((ShowRecord) model, json);
    }

    private static void readFields(ShowRecord showRecord, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong and optInt give 0 when the key is missing or its value is not numeric, so an
        // empty object reads as time 0 and count 0.
        showRecord.lastShowTime = json.optLong(StringDecoder.decode(new byte[]{}, 251));
        showRecord.showCount = json.optInt(StringDecoder.decode(new byte[]{}, 180));
    }

    private static JSONObject writeFields(ShowRecord showRecord, JSONObject json) {
        // A null target is replaced by a new object so the result is never null.
        if (json == null) {
            json = new JSONObject();
        }
        // Zero means "never shown" here and is left out; any nonzero value, including a negative
        // one, is written.
        if (showRecord.lastShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 171), showRecord.lastShowTime);
        }
        if (showRecord.showCount != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 46), showRecord.showCount);
        }
        return json;
    }
}
