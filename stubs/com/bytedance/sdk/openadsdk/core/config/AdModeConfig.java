// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.AdModeConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class AdModeConfig {
    public AdModeConfig() {
    }
    public static int getSplashMode(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return 0;
    }
}
