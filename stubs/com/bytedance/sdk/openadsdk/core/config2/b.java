// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config2.b (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config2;

public class b {
    public b() {
    }
    public java.lang.String dg() {
        return null;
    }
    public java.lang.String er() {
        return null;
    }
    // pcore: whether the app's name is cloaked
    public boolean kc() {
        return false;
    }
}
