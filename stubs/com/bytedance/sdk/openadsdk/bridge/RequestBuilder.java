// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.bridge.RequestBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge;

public class RequestBuilder {
    public RequestBuilder() {
    }
    public static java.lang.Object builder() {
        return null;
    }
    public java.lang.Object code(int a0) {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.bridge.RequestBuilder create() {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.bridge.RequestBuilder from(android.util.SparseArray a0) {
        return null;
    }
    public static java.lang.Object newBuilder() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder withAction(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder type(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder setType(int a0) {
        return this;
    }
    public java.lang.Object id(int a0) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder put(int a0, org.json.JSONObject a1) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder put(int a0, java.lang.String a1) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder setId(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder withResultType(java.lang.Class a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder returnType(java.lang.Class a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder resultType(java.lang.Class a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder setReturnType(java.lang.Class a0) {
        return this;
    }
    public android.util.SparseArray<java.lang.Object> build() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder put(int a0, android.util.SparseArray a1) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder param(int a0, com.bytedance.sdk.openadsdk.core.util.ParamBuilder a1) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder put(int a0, java.util.Map a1) {
        return null;
    }
}
