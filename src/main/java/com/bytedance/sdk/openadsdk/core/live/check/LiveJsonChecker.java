/*
 * Parses an interactions JSON string and decides whether to block. shouldBlock returns true only
 * when a decoded outer object is present and hasValidItem finds no qualifying entry. Empty input
 * or a parse error gives false in both methods, so malformed input never blocks. getIntValue reads
 * one map entry as an int and defaults to 0.
 */
package com.bytedance.sdk.openadsdk.core.live.check;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveJsonChecker {
    /**
     * 判断是否包含有效条目
     */
    private static boolean hasValidItem(String interactions) {
        try {
            if (TextUtils.isEmpty(interactions)) {
                return false;
            }
            JSONObject jsonObject = new JSONObject(interactions);
            JSONObject root = jsonObject.optJSONObject(StringDecoder.decryptString(new byte[0], 145));
            if (root == null) {
                return false;
            }
            int interactionType = root.optInt(StringDecoder.decryptString(new byte[0], 135));
            JSONArray interactionItems = root.optJSONArray(StringDecoder.decryptString(new byte[0], 112));

            if (interactionType != 1) {
                return false;
            } else {
                if (interactionItems == null) {
                    return false;
                }
                for (int j = 0; j < interactionItems.length(); j++) {
                    JSONObject item = interactionItems.optJSONObject(j);
                    // A non-object array element makes item null. The resulting exception is
                    // caught below and ends the scan with false.
                    if (item.optInt(StringDecoder.decryptString(new byte[0], 94)) == 1
                            && item.optInt(Base64Decryptor.decodeString(new byte[0], 186)) > 0
                            && item.optLong(StringDecoder.decryptString(new byte[0], 37)) > 0) {
                        return true;
                    }
                }
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * 从map中读取整数值，失败时返回0
     */
    public static int getIntValue(Map<String, Object> map) {
        try {
            Object object = map.get(Base64Decryptor.decodeString(new byte[0], 62));
            // Only a stored Integer unboxes. A missing key (null), another number type such as
            // Long, or a null map throws, and each case returns 0.
            return (int) object;
        } catch (Exception ex) {
        }
        return 0;
    }

    /**
     * 判定是否应该屏蔽
     */
    public static boolean shouldBlock(String interactions) {
        try {
            if (TextUtils.isEmpty(interactions)) {
                return false;
            }
            JSONObject jsonObject = new JSONObject(interactions);
            // Without the decoded outer object nothing is blocked, whatever the rest of the JSON
            // holds.
            boolean containsOuter = jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[0], 32)) != null;
            if (!containsOuter) {
                return false;
            }
            // hasValidItem parses the same string again and applies the stricter structure checks.
            boolean hasValidItem = hasValidItem(interactions);
            return !hasValidItem;
        } catch (Exception ex) {
            return false;
        }
    }
}
