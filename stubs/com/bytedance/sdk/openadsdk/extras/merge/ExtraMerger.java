// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.extras.merge.ExtraMerger (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.extras.merge;

public class ExtraMerger {
    public ExtraMerger() {
    }
    public static void merge(org.json.JSONObject a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1) {
    }
}
