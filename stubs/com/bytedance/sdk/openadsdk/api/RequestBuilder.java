// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.RequestBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api;

public class RequestBuilder {
    public RequestBuilder() {
    }
    public static com.bytedance.sdk.openadsdk.api.RequestBuilder create() {
        return null;
    }
    public static java.lang.Object newBuilder() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.api.RequestBuilder setAction(int a0) {
        return this;
    }
    public java.lang.Object action(int a0) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.api.RequestBuilder setResponseType(java.lang.Class a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.api.RequestBuilder setParam(int a0, com.bytedance.sdk.openadsdk.core.util.ParamBuilder a1) {
        return this;
    }
    public android.util.SparseArray<java.lang.Object> build() {
        return null;
    }
}
