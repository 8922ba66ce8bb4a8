// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.layout.DrawRewardLayout (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class DrawRewardLayout extends RewardLayout {
    public DrawRewardLayout() {
    }
    public java.lang.Object getDrawPager() {
        return null;
    }
    public java.lang.Object getPageAdapter() {
        return null;
    }
    public java.lang.Object getPageContainer() {
        return null;
    }
    public void hideSwipeGuide() {
    }
    public void setAdSize(java.lang.Object a0) {
    }
    public void setSwipeEnabled(boolean a0) {
    }
    public void showSwipeGuide() {
    }
}
