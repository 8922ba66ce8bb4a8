// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.util.ParamBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.util;

public class ParamBuilder<T0, T1> {
    public ParamBuilder() {
    }
    public com.bytedance.sdk.openadsdk.core.util.ParamBuilder add(java.lang.String a0, android.content.Context a1) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.util.ParamBuilder add(java.lang.String a0, android.net.Uri a1) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.util.ParamBuilder add(java.lang.String a0, boolean a1) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.util.ParamBuilder add(java.lang.String a0, java.lang.Object a1) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.util.ParamBuilder add(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public void invokeMap(java.util.Map a0) {
    }
    public com.bytedance.sdk.openadsdk.core.util.ParamBuilder put(java.lang.String a0, java.lang.Boolean a1) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.util.ParamBuilder put(java.lang.String a0, java.lang.Integer a1) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.util.ParamBuilder put(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public void remove(java.lang.String a0) {
    }
    public com.bytedance.sdk.openadsdk.core.util.ParamBuilder with(java.lang.String a0, boolean a1) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.util.ParamBuilder with(java.lang.String a0, int a1) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.util.ParamBuilder with(java.lang.String a0, java.lang.Object a1) {
        return null;
    }
    public int with(java.lang.String a0, java.lang.String a1) {
        return 0;
    }
    public com.bytedance.sdk.openadsdk.core.util.ParamBuilder put(java.lang.String a0, java.lang.Object a1) {
        return null;
    }
}
