// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.utils.AdVideoUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.utils;

public class AdVideoUtils {
    public AdVideoUtils() {
    }
    public static boolean isLoopEnabled(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
}
