/*
 * Holds three integer settings and their source JSON in static fields that every caller shares.
 * updateFromJson goes two levels deep into a response, and loadFromStore parses a saved string.
 * Both hand the result to applyConfig, which overwrites the fields. saveToStore writes back the
 * JSON that applyConfig last accepted.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigCache {
    private static int switchCount;
    private static int switchInterval;
    private static int switchTimeout;
    private static JSONObject cachedJson;

    private static void applyConfig(JSONObject json) {
        // A null or empty object is ignored, so earlier values and cachedJson stay as they were.
        if (json == null || json.length() <= 0) {
            return;
        }
        switchCount = json.optInt(StringDecoder.decryptString(new byte[]{}, 140));
        switchInterval = json.optInt(StringDecoder.decryptString(new byte[]{}, 167));
        switchTimeout = json.optInt(StringDecoder.decryptString(new byte[]{}, 193));
        // Kept so saveToStore can write the accepted object as a string.
        cachedJson = json;
    }

    public static void updateFromJson(JSONObject json) {
        if (json != null) {
            JSONObject data = json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 150));
            if (data != null) {
                applyConfig(data.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 136)));
            }
        }
    }

    public static void saveToStore(KeyValueStore store) {
        // Does nothing until applyConfig has accepted at least one object.
        if (store != null && cachedJson != null) {
            store.putString(Base64Decryptor.decodeString(new byte[]{}, 186), cachedJson.toString());
        }
    }

    public static void loadFromStore(KeyValueStore store) {
        if (store == null) {
            return;
        }
        try {
            // A missing entry gives "", which fails to parse. The JSONException is then swallowed
            // and the fields are left unchanged.
            JSONObject config = new JSONObject(store.getString(Base64Decryptor.decodeString(new byte[]{}, 42), ""));
            applyConfig(config);
        } catch (JSONException ignored) {
        }
    }
}
