// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

public class RewardCallback {
    public RewardCallback() {
    }
    public void onCancel() {
    }
    public void onClick() {
    }
    public void onClose() {
    }
    public void onConfirm() {
    }
    public void onContinue() {
    }
    public void onDismiss() {
    }
    public void onFinish() {
    }
    public void onNegative() {
    }
    public void onPositive() {
    }
    public void onReward(int a0) {
    }
    public void onShow() {
    }
}
