// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.SplashHelper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashHelper {
    public SplashHelper() {
    }
    public static boolean isSplashResult(com.bytedance.sdk.openadsdk.core.config.AdResult a0) {
        return false;
    }
    public static void releaseResult(com.bytedance.sdk.openadsdk.core.config.AdResult a0) {
    }
    public static void reportSplashLoad(long a0, boolean a1, boolean a2, com.bytedance.sdk.openadsdk.core.config.AdModel a3, long a4, java.lang.String a5) {
    }
}
