// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fc.bridge2.DialogListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.bridge2;

public class DialogListener {
    public DialogListener() {
    }
    public void onCancel(android.content.DialogInterface a0) {
    }
    public void onNegativeClick(android.content.DialogInterface a0) {
    }
    public void onPositiveClick(android.content.DialogInterface a0) {
    }
}
