// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.util.ClickHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.util;

/**
 * Nothing here acts: handle and openLink do nothing, no dialog is shown, and each click or dialog
 * method returns null without calling the DialogCallback or DelegateCallback.
 */
public class ClickHandler {
    public ClickHandler() {
    }
    public static void handle(android.content.Context a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1) {
    }
    public static java.lang.Object handleClick(android.content.Context a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1) {
        return null;
    }
    public static java.lang.Object handleClick(java.lang.Object a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1) {
        return null;
    }
    public static java.lang.Object handleClick(java.lang.Object a0, java.lang.String a1) {
        return null;
    }
    public static void openLink(android.content.Context a0, java.lang.Object a1, boolean a2, java.lang.Object a3) {
    }
    public static java.lang.Object showConfirmDialog(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.lang.Object a6) {
        return null;
    }
    public static java.lang.Object showDialog(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.lang.Object a6) {
        return null;
    }
    public static java.lang.Object showDownloadDialog(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, com.bytedance.sdk.openadsdk.core.util.ClickHandler.DialogCallback a4, com.bytedance.sdk.openadsdk.core.config.AdModel a5) {
        return null;
    }
    public static java.lang.Object showDownloadDialog(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, com.bytedance.sdk.openadsdk.core.util.ClickHandler.DialogCallback a4, com.bytedance.sdk.openadsdk.core.ugeno.overlay.DelegateCallback a5, com.bytedance.sdk.openadsdk.core.config.AdModel a6) {
        return null;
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
