// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.stats.RewardStats (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.stats;

public class RewardStats {
    public RewardStats() {
    }
    public static java.lang.Object modeOf(boolean a0) {
        return null;
    }
}
