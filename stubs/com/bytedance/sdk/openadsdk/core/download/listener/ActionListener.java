// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.listener.ActionListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.listener;

public class ActionListener {
    public ActionListener() {
    }
    public void onAction() {
    }
    public void onActionChanged(boolean a0) {
    }
    public void onFailure(boolean a0) {
    }
    public void onResult(boolean a0) {
    }
    public void onSuccess() {
    }
    public void runInBackground(com.bytedance.sdk.openadsdk.core.download.listener.ActionListener a0) {
    }
    public void onCancel() {
    }
}
