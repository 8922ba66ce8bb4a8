// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.ToastUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ToastUtils {
    public ToastUtils() {
    }
    public static void show(android.content.Context a0, java.lang.String a1, int a2) {
    }
    public static void show(android.content.Context a0, java.lang.String a1, int a2, int a3, int a4, int a5) {
    }
    public static void show(java.lang.Object a0, java.lang.String a1, int a2, int a3, int a4, int a5) {
    }
    public static void showToast(android.content.Context a0, java.lang.String a1, int a2) {
    }
}
