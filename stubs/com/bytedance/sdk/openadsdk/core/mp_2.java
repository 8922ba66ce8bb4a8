// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.mp_2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class mp_2 {
    public static String m = "";
    public static String x_3 = "";

    public mp_2() {
    }
}
