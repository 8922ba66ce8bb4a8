// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.AdConfigChecker (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class AdConfigChecker {
    public AdConfigChecker() {
    }
    public static boolean hasValidConfig(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
}
