// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.view.RewardDialog (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.view;

public class RewardDialog {
    public RewardDialog() {
    }
    public void dismiss() {
    }
    public void onConfirm(android.app.Dialog a0) {
    }
    public void onDismiss(android.app.Dialog a0) {
    }
    public void setClickHandler(com.bytedance.sdk.openadsdk.core.report.PlayableClickHandler a0) {
    }
    public void show() {
    }
    public static class Listener {
        public Listener() {
        }
    }
}
