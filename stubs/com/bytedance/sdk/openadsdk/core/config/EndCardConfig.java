// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.EndCardConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class EndCardConfig {
    public EndCardConfig() {
    }
    public static boolean isBannerType(java.lang.Object a0) {
        return false;
    }
    public static boolean isInteractive(java.lang.Object a0) {
        return false;
    }
    public static boolean isPlayEndCard(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public static boolean isPlayEndCard(java.lang.Object a0) {
        return false;
    }
}
