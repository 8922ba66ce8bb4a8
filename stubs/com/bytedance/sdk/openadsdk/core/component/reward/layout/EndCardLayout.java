// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.layout.EndCardLayout (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class EndCardLayout extends RewardLayout {
    public EndCardLayout() {
    }
    public EndCardLayout(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, com.bytedance.sdk.openadsdk.core.config.AdModel adModel, boolean a2) {
    }
    public void setRewardProgress(int visibility, int progress) {
    }
}
