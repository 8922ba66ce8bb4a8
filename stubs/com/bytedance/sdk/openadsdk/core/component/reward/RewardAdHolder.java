// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.RewardAdHolder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward;

public class RewardAdHolder {
    public RewardAdHolder() {
    }
    public RewardAdHolder(android.content.Context context, com.bytedance.sdk.openadsdk.core.config.AdModel adModel, com.bytedance.sdk.openadsdk.bridge.model.slot.AdRequest request) {
    }
    public void preload() {
    }
    public void setExpireTime(long a0) {
    }
    public void setRewardEnable(boolean a0) {
    }
    public void setRewardType(int a0) {
    }
    public void setState(int a0) {
    }
}
