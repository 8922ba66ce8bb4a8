// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.util.ClickHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.util;

public class ClickHandler {
    public ClickHandler() {
    }
    public static void handle(android.content.Context a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1) {
    }
    public static void openLink(android.content.Context a0, java.lang.Object a1, boolean a2, java.lang.Object a3) {
    }
    public static class DialogCallback {
        public DialogCallback() {
        }
        public void onDialogBtnNo() {
        }
        public void onDialogBtnYes() {
        }
        public void onDialogCancel() {
        }
    }
}
