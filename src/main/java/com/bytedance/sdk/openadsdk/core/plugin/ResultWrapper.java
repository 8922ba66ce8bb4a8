/*
 * Wraps a JSON result; text falls back to a fixed string when the JSON is null.
 */
package com.bytedance.sdk.openadsdk.core.plugin;

import androidx.annotation.NonNull;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class ResultWrapper {

    private JSONObject json;

    public ResultWrapper(JSONObject json) {
        this.json = json;
    }

    @Override
    @NonNull
    public String toString() {
        if (json != null) {
            return json.toString();
        }
        return Base64Decryptor.decodeString(new byte[]{}, 66);
    }

    /**
     * Returns -1 when there is no JSON or the code field is missing.
     */
    public int getCode() {
        if (json != null) {
            return json.optInt(Base64Decryptor.decodeString(new byte[]{}, 169), -1);
        }
        return -1;
    }
}
