// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayout (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class RewardLayout extends RewardBaseLayout {
    public RewardLayout() {
    }
    public void release() {
    }
    public java.lang.Object setBottomVisibility(int a0) {
        return null;
    }
    public java.lang.Object setButtonVisibility(int a0) {
        return null;
    }
    public java.lang.Object setTipVisibility(int a0) {
        return null;
    }
    public java.lang.Object setTopVisibility(int a0) {
        return null;
    }
    public java.lang.Object setVisibility(int a0) {
        return null;
    }
    public java.lang.Object setVisible(boolean a0) {
        return null;
    }
    public java.lang.Object setup(boolean a0) {
        return null;
    }
}
