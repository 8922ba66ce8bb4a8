// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.p.m (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.p;

public class m {
    public m() {
    }
    // Reports an event for the ad.
    public static void s(com.bytedance.sdk.openadsdk.core.config.yr ad, String tag, String label, org.json.JSONObject extra) {
    }
}
