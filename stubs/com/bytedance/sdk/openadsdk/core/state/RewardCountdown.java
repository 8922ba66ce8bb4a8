// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.state.RewardCountdown (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.state;

public class RewardCountdown {
    public static com.bytedance.sdk.openadsdk.core.component.reward.layout.PlayableLayout current;
    public RewardCountdown() {
    }
}
