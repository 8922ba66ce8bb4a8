// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.AdConfig3 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class AdConfig3 {
    public AdConfig3() {
    }
    public static java.lang.String getAppId(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return null;
    }
    public static java.lang.String getChannel(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return null;
    }
    public static int getPriority(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return 0;
    }
    public static int getSortIndex(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return 0;
    }
    public static java.lang.String getSource(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return null;
    }
    public static int getTimeoutSeconds(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return 0;
    }
    public static boolean isEnabled(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
}
