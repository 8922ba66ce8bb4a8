// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

public class RewardUtils {
    public RewardUtils() {
    }
    public static java.lang.Object toRewardFlag(boolean a0) {
        return null;
    }
}
