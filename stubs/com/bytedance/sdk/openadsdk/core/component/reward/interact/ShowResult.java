// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.interact.ShowResult (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

public class ShowResult {
    private boolean success;
    private int code;
    private java.lang.String message;
    private android.app.Dialog dialog;

    public ShowResult() {
    }
    public ShowResult(boolean success, int code, java.lang.String message) {
        this(success, code, message, null);
    }
    public ShowResult(boolean success, int code, java.lang.String message, android.app.Dialog dialog) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.dialog = dialog;
    }
    public boolean isSuccess() {
        return success;
    }
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
    public java.lang.String getMessage() {
        return message;
    }
    public int getCode() {
        return code;
    }
}
