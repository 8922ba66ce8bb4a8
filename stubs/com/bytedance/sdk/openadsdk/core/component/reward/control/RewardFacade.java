// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.control.RewardFacade (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.control;

public class RewardFacade {
    public RewardFacade() {
    }
    public RewardFacade(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0) {
    }
}
