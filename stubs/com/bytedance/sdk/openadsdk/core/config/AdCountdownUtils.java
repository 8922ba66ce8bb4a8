// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.AdCountdownUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class AdCountdownUtils {
    public AdCountdownUtils() {
    }
    public static boolean isCountdownEnabled(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
}
