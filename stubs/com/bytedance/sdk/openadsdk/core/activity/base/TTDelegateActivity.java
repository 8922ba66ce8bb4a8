// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTDelegateActivity {
    public TTDelegateActivity() {
    }
    public static void launch(android.content.Context a0, java.lang.String a1, java.lang.String a2) {
    }
    public static void requestPermissions(java.lang.String a0, java.lang.String[] a1) {
    }
    public static void setDelegateCallback(java.lang.Object a0) {
    }
}
