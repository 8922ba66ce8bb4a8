/*
 * Chooses between two decoded keys depending on whether a check key has a non-empty value in the
 * map, then returns the map's value under the chosen key.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.util.Map;

import app.crypto.Base64Decryptor;

public class MapValueUtils {
    /**
     * A null or empty map gives null, as does a missing entry under the chosen key.
     */
    public static String resolveMapValue(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        final String checkKey = StringDecoder.decryptString(new byte[] {}, 216);
        String identy = map.get(checkKey);
        if (TextUtils.isEmpty(identy)) {
            identy = StringDecoder.decryptString(new byte[] {}, 175);
        } else {
            identy = Base64Decryptor.decodeString(new byte[] {}, 184);
        }

        return map.get(identy);
    }
}
