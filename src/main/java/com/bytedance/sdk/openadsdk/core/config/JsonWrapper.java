/*
 * Holds a JSONObject. It can be created from a string by parse or from an existing object by wrap,
 * and it reads a name from a nested object.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonWrapper {

    public JSONObject json;

    @Override
    public String toString() {
        // A null json yields "" instead of the string "null".
        if (json == null) {
            return "";
        }
        return json.toString();
    }

    public String getName() {
        // Returns "" when json is null or the nested object is absent. Otherwise it returns
        // optString's value, which is "" for a missing key.
        JSONObject params = json == null ? null : json.optJSONObject(Base64Decryptor.decrypt(new byte[]{}, 202));
        if (params != null) {
            return params.optString(StringDecoder.decode(new byte[]{}, 106));
        }
        return "";
    }

    public static JsonWrapper parse(String jsonStr) {
        // Empty or malformed input returns null rather than throwing, so callers must check for
        // null.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(jsonStr);
            return wrap(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Accepts a null json. The resulting wrapper then gives "" from toString and from getName.
     */
    public static JsonWrapper wrap(JSONObject json) {
        JsonWrapper wrapper = new JsonWrapper();
        wrapper.json = json;
        return wrapper;
    }

}
