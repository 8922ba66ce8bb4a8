// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.business.dialog.prompt.AdLoader (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.business.dialog.prompt;

public class AdLoader<T0> {
    public android.app.Activity activity;
    public java.lang.String nameTag;
    public com.bytedance.sdk.openadsdk.core.config.AdModel rewardInfo;
    public java.lang.String templateId;
    public java.lang.Object extraParams;
    public AdLoader() {
    }
    public AdLoader(android.app.Activity activity, com.bytedance.sdk.openadsdk.core.config.AdModel rewardInfo) {
        this.activity = activity;
        this.rewardInfo = rewardInfo;
    }
    public AdLoader(android.app.Activity activity, com.bytedance.sdk.openadsdk.core.config.AdModel rewardInfo, com.bytedance.sdk.openadsdk.core.config.TrackingInfo trackingInfo) {
        this(activity, rewardInfo);
    }
    public java.lang.String describe() {
        return null;
    }
    public void destroy() {
    }
    public void dismiss() {
    }
    public int getLayoutType() {
        return 0;
    }
    public float getWidthRatio() {
        return 0f;
    }
    public boolean hasRequiredInfo() {
        return false;
    }
    public void hide() {
    }
    public void hideWidget() {
    }
    public boolean isShowing() {
        return false;
    }
    public void onLoadFailed() {
    }
    public void resumeWidget() {
    }
    public com.bytedance.sdk.openadsdk.core.component.reward.business.dialog.prompt.AdLoader setCallback(com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback a0) {
        return null;
    }
    public void setExtraName(java.lang.String a0) {
    }
    public void setUserData(java.lang.String a0) {
    }
    public void setUserId(java.lang.String a0) {
    }
    public com.bytedance.sdk.openadsdk.core.component.reward.interact.ShowResult showDialog(com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback a0) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.component.reward.interact.ShowResult showRewardHint(com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback a0) {
        return null;
    }
    public boolean show() {
        return false;
    }
}
