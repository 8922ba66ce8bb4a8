// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.dislike.util.DpConverter (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.dislike.util;

public class DpConverter {
    public DpConverter() {
    }
    public static com.bytedance.sdk.openadsdk.core.dislike.util.DpConverter getInstance() {
        return null;
    }
    public float toPx(android.content.Context a0, float a1) {
        return 0;
    }
}
