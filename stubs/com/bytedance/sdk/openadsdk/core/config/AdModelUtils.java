// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.AdModelUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class AdModelUtils {
    public AdModelUtils() {
    }
    public static boolean isBannerType(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
}
