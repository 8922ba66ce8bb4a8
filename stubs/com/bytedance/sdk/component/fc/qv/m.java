// Stand-in for the Pangle SDK's com.bytedance.sdk.component.fc.qv.m (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.fc.qv;

public class m {
    public m() {
    }
    public void vf(com.bytedance.sdk.component.fc.vf.vf_2 a0) {
    }
}
