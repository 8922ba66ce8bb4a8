// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.util.ScreenMetrics (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.util;

public class ScreenMetrics {
    public ScreenMetrics() {
    }
    public static int getScreenHeight(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0) {
        return 0;
    }
    public static int getScreenRealHeight(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0) {
        return 0;
    }
}
