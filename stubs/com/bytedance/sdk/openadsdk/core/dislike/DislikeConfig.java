// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.dislike;

public class DislikeConfig {
    public DislikeConfig() {
    }
    public static com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig fromJson(org.json.JSONObject a0) {
        return null;
    }
}
