// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.page.RewardTypeHelper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.page;

public class RewardTypeHelper {
    public RewardTypeHelper() {
    }
    public static int getType(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return 0;
    }
}
