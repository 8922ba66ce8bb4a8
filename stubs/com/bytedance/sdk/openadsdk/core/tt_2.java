// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.tt_2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class tt_2 {
    public tt_2() {
    }
    public static String uv() {
        return "";
    }
}
