// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.live.deeplink.DeeplinkHelper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.deeplink;

public class DeeplinkHelper {
    public DeeplinkHelper() {
    }
    public static int getLiveType(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return 0;
    }
}
