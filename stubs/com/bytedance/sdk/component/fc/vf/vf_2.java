// Stand-in for the Pangle SDK's com.bytedance.sdk.component.fc.vf.vf_2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.fc.vf;

public class vf_2 {
    public vf_2() {
    }
    public com.bytedance.sdk.component.fc.vf.ResultBody uv() {
        return new com.bytedance.sdk.component.fc.vf.ResultBody();
    }
    public java.lang.Object vf(java.lang.Object a0) {
        return null;
    }
}
