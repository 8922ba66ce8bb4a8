/*
 * Maps a load-type argument to an int. Integers pass through unchanged, the TTAdLoadType constants
 * LOAD and PRELOAD become 3 and 1, and everything else, including null and UNKNOWN, becomes -1.
 */
package com.bytedance.sdk.openadsdk.core.event.provider;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.TTAdLoadType;

public class LoadTypeConverter {
    /**
     * Caches whether the class named by the decoded string can be loaded; null means not yet
     * probed, and later calls reuse the first result.
     */
    private static Boolean sCanUseClass;

    private static boolean canUseLoadType() {
        if (sCanUseClass == null) {
            try {
                Class.forName(StringDecoder.decryptString(new byte[]{}, 153));
                sCanUseClass = true;
            } catch (Throwable ignored) {
                sCanUseClass = false;
            }
        }
        return sCanUseClass;
    }

    public static int toLoadTypeInt(Object typeObj) {
        if (typeObj == null) {
            return -1;
        }
        if (typeObj instanceof Integer) {
            return (Integer) typeObj;
        } else {
            if (canUseLoadType()) {
                // Guarded because touching TTAdLoadType can itself throw when that class is
                // absent; any Throwable falls through to -1.
                try {
                    if (TTAdLoadType.LOAD == typeObj) {
                        int loadType = 3;
                        return loadType;
                    }
                    if (TTAdLoadType.PRELOAD == typeObj) {
                        int loadType = 1;
                        return loadType;
                    }
                    if (TTAdLoadType.UNKNOWN == typeObj) {
                    }
                } catch (Throwable ignored) {
                }
            }
        }
        return -1;
    }
}
