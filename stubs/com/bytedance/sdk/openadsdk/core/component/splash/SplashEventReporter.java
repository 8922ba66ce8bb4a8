// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.SplashEventReporter (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashEventReporter {
    public SplashEventReporter() {
    }
    public static void report(int a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, java.lang.String a2, int a3) {
    }
}
