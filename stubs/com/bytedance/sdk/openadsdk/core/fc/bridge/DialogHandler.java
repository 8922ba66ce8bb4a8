// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fc.bridge.DialogHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.bridge;

public class DialogHandler extends BaseHandler {
    public DialogHandler() {
    }
    public void setForceDownload(boolean a0) {
    }
    public void setHideDialog(boolean a0) {
    }
    public void setMode(int a0) {
    }
    @java.lang.Override
    public boolean canProceed() {
        return enabled;
    }
}
