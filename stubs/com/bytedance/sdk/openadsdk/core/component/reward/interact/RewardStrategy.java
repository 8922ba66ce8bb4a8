// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardStrategy (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

public class RewardStrategy {
    public android.app.Activity activity;
    public com.bytedance.sdk.openadsdk.core.config.AdModel adModel;
    public java.lang.Object autoPlay;
    public boolean canSkip;
    public java.lang.Object configJson;
    public boolean enabled;
    public java.lang.Object extraJson;
    public java.lang.Object extraParams;
    public boolean isVideoAd;
    public java.lang.Object muted;
    public java.lang.Object nameTag;
    public java.lang.Object pageTag;
    public int progress;
    public int rewardAmount;
    public java.lang.String rewardCount;
    public com.bytedance.sdk.openadsdk.core.config.AdModel rewardInfo;
    public java.lang.CharSequence rewardName;
    public boolean showAmount;
    public java.lang.Object templateId;
    public RewardStrategy() {
    }
    public RewardStrategy(android.app.Activity activity, com.bytedance.sdk.openadsdk.core.config.AdModel adModel) {
        this.activity = activity;
        this.adModel = adModel;
        this.rewardInfo = adModel;
    }
    public com.bytedance.sdk.openadsdk.core.config.TrackingInfo trackingInfo;
    public RewardStrategy(android.app.Activity activity, com.bytedance.sdk.openadsdk.core.config.AdModel adModel, com.bytedance.sdk.openadsdk.core.config.TrackingInfo trackingInfo) {
        this(activity, adModel);
        this.trackingInfo = trackingInfo;
    }
    public void applyReward(com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback a0) {
    }
    public java.lang.String buildParams() {
        return null;
    }
    public java.lang.Object createRewardHandler(com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback a0) {
        return null;
    }
    public void dismiss() {
    }
    public java.lang.String getDescription() {
        return null;
    }
    public java.lang.String getDialogMessage() {
        return null;
    }
    public int getMaxCount() {
        return 0;
    }
    public float getRatio() {
        return 0f;
    }
    public float getThreshold() {
        return 0f;
    }
    public int getType() {
        return 0;
    }
    public float getWidthRatio() {
        return 0f;
    }
    public boolean isAvailable() {
        return false;
    }
    public boolean isEligible() {
        return false;
    }
    public boolean isShowing() {
        return false;
    }
    public boolean isValid() {
        return false;
    }
    public void mergeParams(java.lang.Object a0) {
    }
    public void onLayoutChanged(com.bytedance.sdk.openadsdk.core.widget.RewardDialog a0) {
    }
    public java.lang.Object resolveJson() {
        return null;
    }
    public void setAutoPlay(java.lang.Object a0) {
    }
    public void setDialogConfig(java.lang.Object a0) {
    }
    public void setEnabled(boolean a0) {
    }
    public void setMuted(java.lang.Object a0) {
    }
    public void setNameTag(java.lang.Object a0) {
    }
    public void setOverrideJson(java.lang.Object a0) {
    }
    public void setOverrideJson(java.lang.String a0) {
    }
    public void setRewardTip(java.lang.Object a0) {
    }
    public void setSkipEnabled(boolean a0) {
    }
    public void setTemplateId(java.lang.Object a0) {
    }
    public com.bytedance.sdk.openadsdk.core.component.reward.interact.ShowResult show(com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback a0) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.component.reward.interact.ShowResult showDialog(com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback a0) {
        return null;
    }
    public java.lang.String toJson() {
        return null;
    }
    public boolean autoShow;
    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }
}
