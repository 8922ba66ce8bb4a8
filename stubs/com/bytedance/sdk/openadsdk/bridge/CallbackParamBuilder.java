// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.bridge.CallbackParamBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge;

public class CallbackParamBuilder {
    public CallbackParamBuilder() {
    }
    public static com.bytedance.sdk.openadsdk.bridge.CallbackParamBuilder create() {
        return null;
    }
    public java.lang.Object code(int a0) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.bridge.CallbackParamBuilder setSuccess(boolean a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.CallbackParamBuilder setCode(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.CallbackParamBuilder setArgs(android.util.SparseArray a0) {
        return this;
    }
    public android.util.SparseArray<java.lang.Object> build() {
        return null;
    }
}
