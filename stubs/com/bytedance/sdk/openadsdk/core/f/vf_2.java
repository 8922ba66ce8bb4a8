// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.f.vf_2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.f;

public class vf_2 {
    public vf_2() {
    }
    public java.lang.Object vf(java.lang.String a0) {
        return null;
    }
}
