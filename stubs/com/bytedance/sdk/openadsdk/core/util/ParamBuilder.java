// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.util.ParamBuilder (the SDK is not in this build): a string-keyed
// parameter map whose setters chain; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.util;

public class ParamBuilder<T0, T1> extends java.util.HashMap<java.lang.String, java.lang.Object> {
    public ParamBuilder() {
    }
    public com.bytedance.sdk.openadsdk.core.util.ParamBuilder<T0, T1> add(java.lang.String a0, java.lang.Object a1) {
        super.put(a0, a1);
        return this;
    }
    public void invokeMap(java.util.Map a0) {
        if (a0 != null) {
            putAll(a0);
        }
    }
    @java.lang.Override
    public com.bytedance.sdk.openadsdk.core.util.ParamBuilder<T0, T1> put(java.lang.String a0, java.lang.Object a1) {
        super.put(a0, a1);
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.util.ParamBuilder<T0, T1> with(java.lang.String a0, java.lang.Object a1) {
        super.put(a0, a1);
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.util.ParamBuilder<T0, T1> withAll(java.util.Map a0) {
        if (a0 != null) {
            putAll(a0);
        }
        return this;
    }
}
