// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.utils.AdDisplayUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.utils;

public class AdDisplayUtils {
    public AdDisplayUtils() {
    }
    public static boolean isSoundEnabled(java.lang.Object a0) {
        return false;
    }
}
