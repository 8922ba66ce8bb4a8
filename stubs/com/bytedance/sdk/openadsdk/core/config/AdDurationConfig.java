// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.AdDurationConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class AdDurationConfig {
    public AdDurationConfig() {
    }
    public static int getTimeoutSeconds(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return 0;
    }
    public static boolean isEnabled(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
}
