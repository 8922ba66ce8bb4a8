// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.SplashUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashUtils {
    public SplashUtils() {
    }
    public static int getSlotCount(com.bytedance.sdk.openadsdk.core.model.DisplayAd a0) {
        return 0;
    }
}
