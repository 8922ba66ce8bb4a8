// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.util.AdTypeChecker (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.util;

/**
 * Every check here is fixed: each int getter gives 0 and each boolean test gives false, whatever
 * ad model is passed.
 */
public class AdTypeChecker {
    public AdTypeChecker() {
    }
    public static int getEndCardDelay(java.lang.Object a0) {
        return 0;
    }
    public static int getMinDuration(java.lang.Object a0) {
        return 0;
    }
    public static int getMinWatchSeconds(java.lang.Object a0) {
        return 0;
    }
    public static int getRenderWidth(java.lang.Object a0) {
        return 0;
    }
    public static int getRewardDuration(java.lang.Object a0) {
        return 0;
    }
    public static boolean isImageAd(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public static boolean isInteractiveType(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public static boolean isPlayable(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public static boolean isSupported(java.lang.Object a0) {
        return false;
    }
    public static boolean matchesType(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public static boolean shouldUseFallbackUrl(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
}
