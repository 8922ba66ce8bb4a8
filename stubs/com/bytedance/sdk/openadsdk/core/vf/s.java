// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.vf.s (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.vf;

public interface s {
    java.lang.Object bz_2 = null;
    default java.lang.String s() {
        return null;
    }
    default java.lang.String s(com.bytedance.sdk.openadsdk.kk.m.s.d a0) {
        return null;
    }
    default java.lang.String s(com.bytedance.sdk.openadsdk.kk.m.s.fc a0) {
        return null;
    }
    long vf();
    default void vf(com.bytedance.sdk.openadsdk.kk.m.s.d a0) {
    }
    default void vf(com.bytedance.sdk.openadsdk.kk.m.s.fc a0) {
    }
    void vf(int a0, java.lang.String a1);
    default void vf(java.lang.Object a0) {
    }
    default void vf(java.util.List<com.bytedance.sdk.openadsdk.kk.m.s.g> a0) {
    }
}
