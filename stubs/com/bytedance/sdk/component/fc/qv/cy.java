// Stand-in for the Pangle SDK's com.bytedance.sdk.component.fc.qv.cy (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.fc.qv;

public class cy {
    public cy() {
    }
    public void s(com.bytedance.sdk.component.fc.vf.vf_2 a0, java.util.Map<java.lang.String, java.lang.Object> a1) {
    }
    public void vf(com.bytedance.sdk.component.fc.vf.vf_2 a0, java.util.Map<java.lang.String, java.lang.Object> a1) {
    }
}
