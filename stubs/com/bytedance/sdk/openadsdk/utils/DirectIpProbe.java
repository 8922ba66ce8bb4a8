// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.utils.DirectIpProbe (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.utils;

public class DirectIpProbe {
    public DirectIpProbe() {
    }
    public static boolean isDirectAd(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public static boolean isEnabled(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
}
