// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.SplashHelper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashHelper {
    public SplashHelper() {
    }
    public boolean isSplashResult(com.bytedance.sdk.openadsdk.core.config.AdResult a0) {
        return false;
    }
    public java.lang.Object releaseResult(com.bytedance.sdk.openadsdk.core.config.AdResult a0) {
        return null;
    }
    public java.lang.Object reportSplashLoad(long a0, boolean a1, boolean a2, com.bytedance.sdk.openadsdk.core.config.AdModel a3, long a4, java.lang.String a5) {
        return null;
    }
}
