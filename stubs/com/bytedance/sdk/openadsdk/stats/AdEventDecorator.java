// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.stats.AdEventDecorator (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.stats;

public class AdEventDecorator {
    public AdEventDecorator() {
    }
    public static void decorate(org.json.JSONObject a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1) {
    }
}
