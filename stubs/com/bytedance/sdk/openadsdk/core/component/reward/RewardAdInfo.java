// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.RewardAdInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward;

public class RewardAdInfo extends com.bytedance.sdk.openadsdk.api.model.result.AdResult {
    public RewardAdInfo() {
    }
    public RewardAdInfo(android.content.Context context, com.bytedance.sdk.openadsdk.core.config.AdModel adModel, com.bytedance.sdk.openadsdk.api.ad.model.AdRequest request) {
    }
    public void markPreloadRequested() {
    }
    public java.lang.Object setActivity(java.lang.Object a0) {
        return null;
    }
    public void setAdId(int a0) {
    }
    public void setCacheEnabled(boolean a0) {
    }
    public void setCloseState(int a0) {
    }
    public void setExpireTimeMillis(long a0) {
    }
    public java.lang.Object setExtra(java.lang.Object a0) {
        return null;
    }
    public void setPopupAd(boolean a0) {
    }
    public void setRewardCount(int a0) {
    }
    public void setRewardEnabled(boolean a0) {
    }
    public void setRewardType(int a0) {
    }
    public void setUserData(java.lang.String a0) {
    }
    public void setUserId(java.lang.String a0) {
    }
}
