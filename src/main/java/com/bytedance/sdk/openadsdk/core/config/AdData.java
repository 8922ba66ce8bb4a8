/*
 * Holds one configuration record read from a JSONObject and writes it back out in two shapes.
 * fromJson fills every field, looking each one up under a key produced at call time by one of two
 * string decoders. toJson writes a reduced set of fields, while toFullJson writes all of them.
 * canShow combines the enabled flag, durationMs and status to decide whether the record qualifies.
 * The fields are private and have no setters, so inside this class only fromJson assigns them.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import com.bytedance.sdk.component.utils.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class AdData {
    /**
     * An instance not built by fromJson keeps Java defaults here: zero numbers, false and null
     * strings.
     */
    private long timestamp;
    private String subtitle;
    private String title;
    private long createTime;
    private boolean enabled;
    private int status;
    private int type;
    private long endTime;
    private String videoUrl;
    private String ext;
    private long startTime;
    private long durationMs;
    private int count;
    private long priority;
    private String groupName;
    private String description;
    private String url;
    private String extraData;

    /**
     * A null input returns null rather than an empty record, so callers must check the result.
     * Missing or mistyped keys never throw. The opt getters give 0 for numbers, false for the flag
     * and an empty string for text.
     */
    public static AdData fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        AdData data = new AdData();
        // Each key is decoded at the moment of the lookup. The reading keys come from separate
        // decoder calls than the writing keys in toJson and toFullJson.
        data.timestamp = json.optLong(StringDecoder.decryptString(new byte[]{}, 193));
        data.subtitle = json.optString(Base64Decryptor.decodeString(new byte[]{}, 144));
        data.title = json.optString(StringDecoder.decryptString(new byte[]{}, 85));
        data.createTime = json.optLong(StringDecoder.decryptString(new byte[]{}, 10));
        data.enabled = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 83));
        data.status = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 29));
        data.type = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 8));
        data.endTime = json.optLong(StringDecoder.decryptString(new byte[]{}, 203));
        data.videoUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 91));
        data.startTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 186));
        data.durationMs = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 115));
        data.count = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 232));
        data.priority = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 63));
        data.groupName = json.optString(Base64Decryptor.decodeString(new byte[]{}, 115));
        data.description = json.optString(StringDecoder.decryptString(new byte[]{}, 167));
        data.url = json.optString(Base64Decryptor.decodeString(new byte[]{}, 111));
        data.extraData = json.optString(StringDecoder.decryptString(new byte[]{}, 192));
        data.ext = json.optString(StringDecoder.decryptString(new byte[]{}, 84));
        return data;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getExt() {
        return ext;
    }

    /**
     * Writes ten fields and leaves out enabled, status, count, priority, groupName, description,
     * url and ext. This output therefore cannot carry those values to a later reader.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decryptString(new byte[]{}, 27), this.timestamp);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 197), this.subtitle);
            json.put(StringDecoder.decryptString(new byte[]{}, 205), this.title);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 132), this.createTime);
            json.put(StringDecoder.decryptString(new byte[]{}, 77), this.type);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 80), this.videoUrl);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 250), this.startTime);
            json.put(StringDecoder.decryptString(new byte[]{}, 211), this.durationMs);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 192), this.endTime);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 200), this.extraData);
        } catch (JSONException e) {
            Logger2.logException(e);
        }
        return json;
    }

    /**
     * Writes all eighteen fields, including the flag, status and ext that toJson leaves out.
     */
    public JSONObject toFullJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(Base64Decryptor.decodeString(new byte[]{}, 184), this.timestamp);
            json.put(StringDecoder.decryptString(new byte[]{}, 238), this.subtitle);
            json.put(StringDecoder.decryptString(new byte[]{}, 219), this.title);
            json.put(StringDecoder.decryptString(new byte[]{}, 198), this.createTime);
            json.put(StringDecoder.decryptString(new byte[]{}, 36), this.enabled);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 21), this.status);
            json.put(StringDecoder.decryptString(new byte[]{}, 138), this.type);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 11), this.endTime);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 154), this.videoUrl);
            json.put(StringDecoder.decryptString(new byte[]{}, 142), this.startTime);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 177), this.durationMs);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 117), this.count);
            json.put(StringDecoder.decryptString(new byte[]{}, 212), this.priority);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 55), this.groupName);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 39), this.description);
            json.put(StringDecoder.decryptString(new byte[]{}, 40), this.url);
            json.put(StringDecoder.decryptString(new byte[]{}, 83), this.extraData);
            json.put(StringDecoder.decryptString(new byte[]{}, 176), this.ext);
        } catch (JSONException e) {
            Logger2.logException(e);
        }
        return json;
    }

    /**
     * Only records that are enabled and have a positive durationMs can pass. The status rule then
     * depends on checkStatus.
     */
    public boolean canShow(boolean checkStatus) {
        // A durationMs of 0 or below, which is what a missing key yields in fromJson, always makes
        // the result false.
        boolean basicCondition = enabled && durationMs > 0;
        // With enabled true and durationMs 3000, status 0 passes only when checkStatus is true.
        // Status 5 passes in both modes, and status 1 fails in both.
        if (checkStatus) {
            return basicCondition && (status == 0 || status == 5);
        } else {
            return basicCondition && status == 5;
        }
    }
}
