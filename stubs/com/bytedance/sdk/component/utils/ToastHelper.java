// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.ToastHelper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ToastHelper {
    public ToastHelper() {
    }
    public void makeToast(android.content.Context a0, java.lang.String a1, int a2, int a3, int a4, int a5) {
    }
    public static void showMessage(android.content.Context a0, java.lang.String a1, int a2, int a3, int a4, int a5) {
    }
}
