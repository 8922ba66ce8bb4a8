// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.x_2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class x_2 {
    private static final x_2 INSTANCE = new x_2();

    public x_2() {
    }
    public static x_2 vf() {
        return INSTANCE;
    }
    public String m() {
        return "";
    }
}
