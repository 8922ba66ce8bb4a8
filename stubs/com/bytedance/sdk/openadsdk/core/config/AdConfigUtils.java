// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.AdConfigUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class AdConfigUtils {
    public AdConfigUtils() {
    }
    public static int getMaxLoad(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return 0;
    }
    public static boolean isAdEnabled(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public static boolean isSkip(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
}
