/*
 * Holds the fields of one tracking event and renders them as JSON. The constructor and update set
 * the same four core fields. The two extra strings are set separately and are emitted only for one
 * specific action value.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class EventPayload {
    private String extraValue;
    private String label;
    private String tag;
    private String category;
    private String extraData;
    private String action;

    public EventPayload(String category, String label, String tag, String action) {
        this.tag = tag;
        this.label = label;
        this.category = category;
        this.action = action;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(Base64Decryptor.decodeString(new byte[]{}, 207), this.tag).put(StringDecoder.decryptString(new byte[]{}, 214), this.category).put(StringDecoder.decryptString(new byte[]{}, 190), this.action).put(StringDecoder.decryptString(new byte[]{}, 191), this.label);
            // Extras are added only when action is non-empty and equals the decoded constant, and
            // each extra is added only when it is itself non-empty. Any other action drops them
            // even if they were set.
            if (!(TextUtils.isEmpty(this.action) || !this.action.equals(StringDecoder.decryptString(new byte[]{}, 112)))) {
                if (!TextUtils.isEmpty(this.extraValue)) {
                    json.put(StringDecoder.decryptString(new byte[]{}, 21), this.extraValue);
                }
                if (!TextUtils.isEmpty(this.extraData)) {
                    json.put(StringDecoder.decryptString(new byte[]{}, 95), this.extraData);
                }
            }
        } catch (Exception ignored) {
        }
        return json;
    }

    public String getTag() {
        return this.tag;
    }

    @Override
    public String toString() {
        // Returns "" rather than "{}" when nothing was written. That happens when all four core
        // fields are null and no extras apply, since a put with a null value adds no key.
        JSONObject json = toJson();
        return json.length() > 0 ? json.toString() : "";
    }

    /**
     * Overwrites the four core fields in place so the instance can be reused; extras set earlier
     * are kept.
     */
    public void update(String category, String label, String tag, String action) {
        this.tag = tag;
        this.label = label;
        this.category = category;
        this.action = action;
    }

    public void setExtraData(String str) {
        this.extraData = str;
    }

    public String getLabel() {
        return this.label;
    }

    public void setExtraValue(String str) {
        this.extraValue = str;
    }
}
