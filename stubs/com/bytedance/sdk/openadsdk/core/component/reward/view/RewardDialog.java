// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.view.RewardDialog (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.view;

public class RewardDialog extends android.app.Dialog {
    private final Listener listener;
    private com.bytedance.sdk.openadsdk.core.report.PlayableClickHandler clickHandler;
    public RewardDialog(android.content.Context context, com.bytedance.sdk.openadsdk.core.config.AdModel adModel, Listener listener) {
        super(context);
        this.listener = listener;
    }
    public void setClickHandler(com.bytedance.sdk.openadsdk.core.report.PlayableClickHandler a0) {
        this.clickHandler = a0;
    }
    // what the dialog's buttons report
    public static class Listener {
        public Listener() {
        }
        public void onConfirm(android.app.Dialog dialog) {
        }
        public void onDismiss(android.app.Dialog dialog) {
        }
    }
}
