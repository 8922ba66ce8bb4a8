// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.InteractionConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class InteractionConfig {
    public InteractionConfig() {
    }
    public static java.lang.Object getInteractionType(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return null;
    }
    public static boolean isInteractiveAd(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
}
