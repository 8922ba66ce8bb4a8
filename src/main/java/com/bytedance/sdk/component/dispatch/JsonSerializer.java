/*
 * Moves values to and from JSON text through a JsonAdapter, handling org.json objects itself and
 * delegating every other type. Both directions pass the text through validateJson, which checks
 * fixed start and end markers and otherwise hands an IllegalArgumentException to
 * Logger2.throwIfEnabled. Whether a malformed payload stops the call therefore depends on
 * Logger2's setting, which Request2 takes from the builder's strict flag.
 */
package com.bytedance.sdk.component.dispatch;

import com.strings.codec.runtime.StringDecoder;

import java.lang.reflect.Type;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonSerializer {

    private JsonAdapter converter;

    private JsonSerializer(JsonAdapter adapter) {
        converter = adapter;
    }

    public static JsonSerializer of(JsonAdapter adapter) {
        return new JsonSerializer(adapter);
    }

    /**
     * Validation runs before parsing, so a null payload fails at startsWith with a
     * NullPointerException.
     */
    public <T> T fromJson(String payload, Type type) throws JSONException {
        validateJson(payload);
        // JSONObject and any subclass are built directly from the text; every other type,
        // including JSONArray, goes to the adapter, and the cast to T rests on the caller's type
        // argument.
        if (type.equals(JSONObject.class)
                || (type instanceof Class && (JSONObject.class.isAssignableFrom((Class<?>) type)))) {
            return (T) new JSONObject(payload);
        } else {
            return converter.fromJson(payload, type);
        }
    }

    public <T> String toJson(T instance) {
        if (instance == null) {
            // Null input returns a fixed string and skips validation entirely.
            return Base64Decryptor.decodeString(new byte[]{}, 202);
        }
        String value = null;
        if (instance instanceof JSONObject || instance instanceof JSONArray) {
            value = instance.toString();
        } else {
            value = converter.toJson(instance);
        }
        // Adapter output is checked too, so a converter that produces unmarked text is reported
        // here.
        validateJson(value);
        return value;
    }

    private static void validateJson(String jsonObject) {
        if (!jsonObject.startsWith(Base64Decryptor.decodeString(new byte[]{}, 182))
                || !jsonObject.endsWith(StringDecoder.decryptString(new byte[]{75}, 131))) {
            String msg = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 252)).append(jsonObject).toString();
            IllegalArgumentException err = new IllegalArgumentException(msg);
            Logger2.throwIfEnabled(err);
        }
    }

}
