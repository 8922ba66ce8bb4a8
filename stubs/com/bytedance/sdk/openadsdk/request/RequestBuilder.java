// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.request.RequestBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.request;

public class RequestBuilder {
    public RequestBuilder() {
    }
    public static java.lang.Object builder() {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.request.RequestBuilder create() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.request.RequestBuilder type(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.request.RequestBuilder setType(int a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.request.RequestBuilder responseType(java.lang.Class a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.request.RequestBuilder setResultClass(java.lang.Class a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.request.RequestBuilder setResultType(java.lang.Class a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.request.RequestBuilder param(int a0, com.bytedance.sdk.openadsdk.core.util.ParamBuilder a1) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.request.RequestBuilder param(int a0, java.util.Map a1) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.request.RequestBuilder put(int a0, com.bytedance.sdk.openadsdk.core.util.ParamBuilder a1) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.request.RequestBuilder setParam(int a0, com.bytedance.sdk.openadsdk.core.util.ParamBuilder a1) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.request.RequestBuilder setParam(int a0, java.util.HashMap a1) {
        return this;
    }
    public android.util.SparseArray<java.lang.Object> build() {
        return null;
    }
}
