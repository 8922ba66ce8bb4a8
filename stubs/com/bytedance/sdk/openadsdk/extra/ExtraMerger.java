// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.extra.ExtraMerger (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.extra;

public class ExtraMerger {
    public ExtraMerger() {
    }
    public static boolean isFallbackMerge(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public static void merge(org.json.JSONObject a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1) {
    }
    public static boolean shouldMerge(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
}
