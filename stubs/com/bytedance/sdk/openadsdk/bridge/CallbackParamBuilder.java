// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.bridge.CallbackParamBuilder (the SDK is not in this build): builds the
// value set a callback receives (code, success flag, message, extra values); only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge;

public class CallbackParamBuilder {
    private final android.util.SparseArray<java.lang.Object> values = new android.util.SparseArray<>();
    public CallbackParamBuilder() {
    }
    public static com.bytedance.sdk.openadsdk.bridge.CallbackParamBuilder create() {
        return new CallbackParamBuilder();
    }
    public com.bytedance.sdk.openadsdk.bridge.CallbackParamBuilder code(int a0) {
        return setCode(a0);
    }
    public com.bytedance.sdk.openadsdk.bridge.CallbackParamBuilder success(boolean a0) {
        return setSuccess(a0);
    }
    public com.bytedance.sdk.openadsdk.bridge.CallbackParamBuilder message(java.lang.String a0) {
        values.put(2, a0);
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.CallbackParamBuilder extra(android.util.SparseArray a0) {
        return setArgs(a0);
    }
    public com.bytedance.sdk.openadsdk.bridge.CallbackParamBuilder setSuccess(boolean a0) {
        values.put(0, a0);
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.CallbackParamBuilder setCode(int a0) {
        values.put(1, a0);
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.CallbackParamBuilder setArgs(android.util.SparseArray a0) {
        values.put(3, a0);
        return this;
    }
    public android.util.SparseArray<java.lang.Object> build() {
        return values;
    }
}
