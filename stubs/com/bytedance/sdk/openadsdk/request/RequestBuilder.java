// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.request.RequestBuilder: builds the SparseArray call handed to the
// plugin's functions (call type, result class, indexed parameters); only the members its callers use.
package com.bytedance.sdk.openadsdk.request;

public class RequestBuilder {
    private final android.util.SparseArray<java.lang.Object> values = new android.util.SparseArray<>();
    public RequestBuilder() {
    }
    public static com.bytedance.sdk.openadsdk.request.RequestBuilder builder() {
        return new RequestBuilder();
    }
    public static com.bytedance.sdk.openadsdk.request.RequestBuilder create() {
        return new RequestBuilder();
    }
    public com.bytedance.sdk.openadsdk.request.RequestBuilder type(int a0) {
        values.put(-99999987, a0);
        return this;
    }
    public com.bytedance.sdk.openadsdk.request.RequestBuilder setType(int a0) {
        return type(a0);
    }
    public com.bytedance.sdk.openadsdk.request.RequestBuilder responseType(java.lang.Class a0) {
        values.put(-99999985, a0);
        return this;
    }
    public com.bytedance.sdk.openadsdk.request.RequestBuilder setResultClass(java.lang.Class a0) {
        return responseType(a0);
    }
    public com.bytedance.sdk.openadsdk.request.RequestBuilder setResultType(java.lang.Class a0) {
        return responseType(a0);
    }
    public com.bytedance.sdk.openadsdk.request.RequestBuilder param(int a0, com.bytedance.sdk.openadsdk.core.util.ParamBuilder a1) {
        values.put(a0, a1);
        return this;
    }
    public com.bytedance.sdk.openadsdk.request.RequestBuilder param(int a0, java.util.Map a1) {
        values.put(a0, a1);
        return this;
    }
    public com.bytedance.sdk.openadsdk.request.RequestBuilder put(int a0, com.bytedance.sdk.openadsdk.core.util.ParamBuilder a1) {
        values.put(a0, a1);
        return this;
    }
    public com.bytedance.sdk.openadsdk.request.RequestBuilder setParam(int a0, com.bytedance.sdk.openadsdk.core.util.ParamBuilder a1) {
        values.put(a0, a1);
        return this;
    }
    public com.bytedance.sdk.openadsdk.request.RequestBuilder setParam(int a0, java.util.HashMap a1) {
        values.put(a0, a1);
        return this;
    }
    public android.util.SparseArray<java.lang.Object> build() {
        return values;
    }
    public com.bytedance.sdk.openadsdk.request.RequestBuilder setCode(int a0) {
        return type(a0);
    }
}
