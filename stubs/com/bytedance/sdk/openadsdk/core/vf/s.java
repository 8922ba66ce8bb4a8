// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.vf.s (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.vf;

public interface s {
    java.lang.Object bz_2 = null;
    java.lang.String s();
    java.lang.String s(com.bytedance.sdk.openadsdk.kk.m.s.d a0);
    java.lang.String s(com.bytedance.sdk.openadsdk.kk.m.s.fc a0);
    long vf();
    void vf(com.bytedance.sdk.openadsdk.kk.m.s.d a0);
    void vf(com.bytedance.sdk.openadsdk.kk.m.s.fc a0);
    void vf(int a0, java.lang.String a1);
    void vf(java.lang.Object a0);
    void vf(java.util.List<com.bytedance.sdk.openadsdk.kk.m.s.g> a0);
}
