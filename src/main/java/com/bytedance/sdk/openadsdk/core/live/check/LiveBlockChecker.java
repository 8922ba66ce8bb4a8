/*
 * Decides from ad JSON whether a live-related feature may be used, with two static, stateless
 * checks. containsNoBlockedType scans a JSON array of objects for a type string equal to any of
 * three decoded values. isEnabled reads one boolean flag from the ad's native template config.
 */
package com.bytedance.sdk.openadsdk.core.live.check;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.ugeno.template.NativeTemplate;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveBlockChecker {
    /**
     * Returns false at the first object whose type matches any of the three values. Empty input,
     * or JSON that fails to parse, falls through the swallowed catch and returns true. An array
     * with no matching type also returns true.
     */
    public static boolean containsNoBlockedType(String jsonString) {
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONArray altJson = new JSONArray(jsonString);
                for (int i = 0, len = altJson.length(); i < len; i++) {
                    JSONObject obj = altJson.getJSONObject(i);
                    if (obj != null) {
                        String type = obj.optString(Base64Decryptor.decodeString(new byte[0], 39), null);
                        if (TextUtils.equals(type, Base64Decryptor.decodeString(new byte[0], 185))
                                || TextUtils.equals(type, Base64Decryptor.decodeString(new byte[0], 142))
                                || TextUtils.equals(type, Base64Decryptor.decodeString(new byte[0], 21))
                        ) {
                            return false;
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return true;
    }

    /**
     * adContext must be non-null because it is dereferenced without a check. A missing template or
     * config gives false. Otherwise the result is the negated flag, so an absent flag (default
     * false) gives true and a flag set to true gives false.
     */
    public static boolean isEnabled(AdModel adContext) {
        NativeTemplate nativeTemplate = adContext.getNativeTemplate();
        if (nativeTemplate != null) {
            JSONObject configs = nativeTemplate.getConfig();
            if (configs != null) {
                return !configs.optBoolean(Base64Decryptor.decodeString(new byte[0], 173), false);
            }
        }
        return false;
    }
}
