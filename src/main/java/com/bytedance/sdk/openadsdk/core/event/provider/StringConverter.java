/*
 * Turns a scenes argument into its string name. Strings pass through, except one decoded value,
 * matched ignoring case, which replaceScenesName rewrites. TTAdConstant.RitScenes values give
 * getScenesName when that class can be loaded, and anything else yields null.
 */
package com.bytedance.sdk.openadsdk.core.event.provider;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.TTAdConstant;

import app.crypto.Base64Decryptor;

public class StringConverter {
    /**
     * Cached result of the class probe below; null until the first call, then reused.
     */
    private static Boolean sCanUseClass;

    private static boolean canUseScenes() {
        if (sCanUseClass == null) {
            try {
                Class.forName(StringDecoder.decryptString(new byte[]{}, 89));
                sCanUseClass = true;
            } catch (Throwable ignored) {
                sCanUseClass = false;
            }
        }
        return sCanUseClass;
    }

    public static String toScenesString(Object paramObj) {
        if (paramObj == null) {
            return null;
        }
        if (paramObj instanceof String) {
            String res = (String) paramObj;
            if (StringDecoder.decryptString(new byte[]{}, 29).equalsIgnoreCase(res)) {
                return replaceScenesName(res);
            }
            return res;
        } else {
            if (canUseScenes()) {
                try {
                    // The try catches any Throwable raised while touching RitScenes and falls
                    // through to null.
                    if (paramObj instanceof TTAdConstant.RitScenes) {
                        TTAdConstant.RitScenes res = (TTAdConstant.RitScenes) paramObj;
                        return res.getScenesName();
                    }
                } catch (Throwable ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Rewrites according to the first decoded marker found in the name, replacing a decoded token
     * with the first or second replacement. When neither marker is present the result is "" rather
     * than the input.
     */
    private static String replaceScenesName(String scenesName) {
        if (TextUtils.isEmpty(scenesName)) {
            return "";
        }
        String replaceParam = StringDecoder.decryptString(new byte[]{}, 26);
        String replaceStruct = StringDecoder.decryptString(new byte[]{}, 134);
        String replacedRes = "";
        if (scenesName.contains(Base64Decryptor.decodeString(new byte[]{}, 20))) {
            replacedRes = scenesName.replace(Base64Decryptor.decodeString(new byte[]{}, 11), replaceParam);
        } else if (scenesName.contains(StringDecoder.decryptString(new byte[]{}, 54))) {
            replacedRes = scenesName.replace(StringDecoder.decryptString(new byte[]{}, 238), replaceStruct);
        }
        return replacedRes;
    }
}
