// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.action.listener.ActionListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.action.listener;

public class ActionListener {
    public ActionListener() {
    }
    public void onCancel() {
    }
    public void onResult(boolean a0) {
    }
}
