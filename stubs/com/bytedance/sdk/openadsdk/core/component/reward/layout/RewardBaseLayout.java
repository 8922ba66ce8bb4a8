// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardBaseLayout (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class RewardBaseLayout {
    public RewardBaseLayout() {
    }
    public java.lang.Object markFinished(boolean a0) {
        return null;
    }
    public void release() {
    }
    public java.lang.Object setDrawMode(boolean a0) {
        return null;
    }
    public java.lang.Object setPrimaryVisibility(int a0) {
        return null;
    }
    public java.lang.Object setSecondaryVisibility(int a0) {
        return null;
    }
}
