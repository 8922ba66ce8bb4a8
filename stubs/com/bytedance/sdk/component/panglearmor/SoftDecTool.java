// Stand-in for the Pangle SDK's com.bytedance.sdk.component.panglearmor.SoftDecTool (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.panglearmor;

public class SoftDecTool {
    public static double acs;
    public static long act;
    public SoftDecTool() {
    }
    public static android.content.SharedPreferences getSharedPreferences(java.lang.String a0) {
        return null;
    }
    public static void setBlt(boolean a0) {
    }
    public static void ua(double a0, long a1) {
    }
}
