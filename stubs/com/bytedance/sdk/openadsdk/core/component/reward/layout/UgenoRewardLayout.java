// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.layout.UgenoRewardLayout (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class UgenoRewardLayout extends RewardLayout {
    public UgenoRewardLayout() {
    }
    public UgenoRewardLayout(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, com.bytedance.sdk.openadsdk.core.config.AdModel adModel, boolean force, java.lang.Object progressTracker, com.bytedance.sdk.openadsdk.core.component.reward.control.TopBarManager topBarManager) {
    }
    public java.util.concurrent.atomic.AtomicInteger getCurrentPercent() {
        return null;
    }
    public boolean interceptClose() {
        return false;
    }
    public boolean isTrackingEnabled() {
        return false;
    }
    public boolean isWaiting() {
        return false;
    }
    public void onCountdownFinished() {
    }
    public void onPaused() {
    }
    public void refreshLayout() {
    }
    public void setCountdown(int a0) {
    }
    public void setMuted(boolean a0) {
    }
    public void setWaiting(boolean a0) {
    }
}
