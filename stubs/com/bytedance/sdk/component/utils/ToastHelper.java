// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.ToastHelper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ToastHelper {
    public ToastHelper() {
    }
    public static android.widget.Toast makeToast(android.content.Context a0, java.lang.String a1, int a2, int a3, int a4, int a5) {
        android.widget.Toast toast = android.widget.Toast.makeText(a0, a1, a2);
        toast.setGravity(a3, a4, a5);
        return toast;
    }
    public static void showMessage(android.content.Context a0, java.lang.String a1, int a2, int a3, int a4, int a5) {
    }
}
