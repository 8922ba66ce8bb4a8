// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fc.bridge2.DialogHelper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.bridge2;

public class DialogHelper {
    public DialogHelper() {
    }
    public static android.app.AlertDialog showDialog(android.app.Activity a0, boolean a1, com.bytedance.sdk.openadsdk.core.fc.bridge2.Callback2 a2) {
        return null;
    }
    public static void showDialogWeak(java.lang.ref.WeakReference<android.content.Context> a0, boolean a1, com.bytedance.sdk.openadsdk.core.fc.bridge2.Callback2 a2) {
    }
}
