// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.AdConfig4 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class AdConfig4 {
    public AdConfig4() {
    }
    public static java.lang.Object getMode(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return null;
    }
    public static boolean hasValidConfig(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public static boolean hasValidConfig(java.lang.Object a0) {
        return false;
    }
    public static boolean isBannerType(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public static boolean isEnabled(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public static boolean isInteractive(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public static boolean isTypeOne(java.lang.Object a0) {
        return false;
    }
}
