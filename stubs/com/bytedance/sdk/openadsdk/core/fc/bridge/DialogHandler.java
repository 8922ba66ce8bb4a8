// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fc.bridge.DialogHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.bridge;

import com.bytedance.sdk.openadsdk.core.download.action.bridge.ClickStrategy;

public class DialogHandler extends ClickStrategy {
    private boolean forceDownload;
    private boolean hideDialog;
    private int mode;
    public DialogHandler() {
    }
    public void setForceDownload(boolean a0) {
        forceDownload = a0;
    }
    public void setHideDialog(boolean a0) {
        hideDialog = a0;
    }
    public void setMode(int a0) {
        mode = a0;
    }
    @Override
    public boolean canProceed() {
        return forceDownload || hideDialog || !shouldShowDialog();
    }
}
