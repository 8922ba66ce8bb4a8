// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.tt.s_2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tt;

public class s_2 {
    public s_2() {
    }
    public static java.lang.Object m() {
        return null;
    }
}
