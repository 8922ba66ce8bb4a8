/*
 * Holds one frequency record of five numeric fields. fromJson fills it from a JSONObject, and
 * toJson writes it back out. Values can only be read after creation, because the fields are
 * private, no setters exist, and only fromJson assigns them.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import com.bytedance.sdk.component.utils.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class AdFrequencyRecord {
    private int adType;
    private int frequency;
    private long lastTime;
    private int maxPerDay;
    private int weight;

    /**
     * Returns null for null input. A missing or non-numeric key becomes 0 through the optInt and
     * optLong defaults, so a partial object still gives a record. lastTime is the only field read
     * as a long.
     */
    public static AdFrequencyRecord fromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        AdFrequencyRecord record = new AdFrequencyRecord();
        record.adType = obj.optInt(Base64Decryptor.decodeString(new byte[]{}, 87));
        record.frequency = obj.optInt(StringDecoder.decryptString(new byte[]{}, 129));
        record.lastTime = obj.optLong(StringDecoder.decryptString(new byte[]{}, 216));
        record.maxPerDay = obj.optInt(StringDecoder.decryptString(new byte[]{}, 116));
        record.weight = obj.optInt(StringDecoder.decryptString(new byte[]{}, 204));
        return record;
    }

    public int getMaxPerDay() {
        return this.maxPerDay;
    }

    public int getAdType() {
        return this.adType;
    }

    public int getWeight() {
        return this.weight;
    }

    public long getLastTime() {
        return this.lastTime;
    }

    public int getFrequency() {
        return this.frequency;
    }

    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decryptString(new byte[]{}, 208), this.adType);
            obj.put(Base64Decryptor.decodeString(new byte[]{}, 191), this.frequency);
            obj.put(Base64Decryptor.decodeString(new byte[]{}, 58), this.lastTime);
            obj.put(Base64Decryptor.decodeString(new byte[]{}, 255), this.maxPerDay);
            obj.put(StringDecoder.decryptString(new byte[]{}, 230), this.weight);
        } catch (JSONException e) {
            Logger2.logError(e);
        }
        return obj;
    }
}
