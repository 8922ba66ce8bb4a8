// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.widget.RewardDialog (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.widget;

public class RewardDialog extends android.app.Dialog {
    public RewardDialog(android.app.Activity a0) {
        super(a0);
    }
    public RewardDialog(java.lang.Object a0) {
        super((android.content.Context) a0);
    }
    public void applyLayout(android.view.View a0) {
    }
    public void pause() {
    }
    public void resume() {
    }
    public com.bytedance.sdk.openadsdk.core.widget.RewardDialog setAccentColor(java.lang.Object a0) {
        return this;
    }
    public java.lang.Object setBackground(java.lang.Object a0) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.widget.RewardDialog setBackgroundColor(int a0) {
        return this;
    }
    public void setContentContainer(android.view.ViewGroup a0) {
    }
    public java.lang.Object setDialogListener(java.lang.Object a0) {
        return null;
    }
    public void setNoteText(java.lang.String a0) {
    }
    public void setOnClickListener(java.lang.Object a0) {
    }
    public void setOnDismissListener(java.lang.Object a0) {
    }
    public java.lang.Object setStyle(java.lang.Object a0) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.widget.RewardDialog setTitle(java.lang.Object a0) {
        return this;
    }
    /**
     * A String title binds to this overload, not to Dialog.setTitle(CharSequence), so this stub
     * drops it and never sets the window title, as the Android Dialog would; it only returns this.
     */
    public com.bytedance.sdk.openadsdk.core.widget.RewardDialog setTitle(java.lang.String a0) {
        return this;
    }
    public static class DialogListener {
        public DialogListener() {
        }
        public void onClose() {
        }
        public void onContinue() {
        }
        public void onCancel() {
        }
        public void onConfirm() {
        }
    }
    public com.bytedance.sdk.openadsdk.core.widget.RewardDialog setTitleText(java.lang.String a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.widget.RewardDialog setMessage(java.lang.String a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.widget.RewardDialog setPositiveText(java.lang.String a0) {
        return this;
    }
    public void setNegativeText(java.lang.String a0) {
    }
    public com.bytedance.sdk.openadsdk.core.widget.RewardDialog setDetailText(java.lang.String a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.widget.RewardDialog setButtonText(java.lang.String a0) {
        return this;
    }
}
