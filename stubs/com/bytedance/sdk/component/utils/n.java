// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.n (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class n {
    public n() {
    }
    public static void vf(java.lang.Exception a0) {
    }
    public static void vf(java.lang.InterruptedException a0) {
    }
    public static void vf(java.lang.Throwable a0) {
    }
    public static void vf(org.json.JSONException a0) {
    }
}
