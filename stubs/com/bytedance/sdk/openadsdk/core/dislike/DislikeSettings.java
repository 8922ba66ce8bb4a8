// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.dislike.DislikeSettings (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.dislike;

public class DislikeSettings {
    public DislikeSettings() {
    }
    public static com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig parse(java.lang.String a0) {
        return null;
    }
}
