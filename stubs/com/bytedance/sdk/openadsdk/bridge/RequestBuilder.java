// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.bridge.RequestBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge;

/**
 * Each setter writes one entry into a single SparseArray, and build() hands out that array itself,
 * so later calls still change it. The single-int setters share key -99999987 and most Class
 * setters share -99999985, so the last such call wins. setResultType stores nothing, and put with
 * a Function or an Integer stores nothing and returns null, so chaining after them throws.
 */
public class RequestBuilder {
    private final android.util.SparseArray<java.lang.Object> values = new android.util.SparseArray<>();
    public RequestBuilder() {
    }
    public static com.bytedance.sdk.openadsdk.bridge.RequestBuilder builder() {
        return new RequestBuilder();
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder code(int a0) {
        values.put(-99999987, a0);
        return this;
    }
    public static com.bytedance.sdk.openadsdk.bridge.RequestBuilder create() {
        return new RequestBuilder();
    }
    public static com.bytedance.sdk.openadsdk.bridge.RequestBuilder from(android.util.SparseArray a0) {
        RequestBuilder b = new RequestBuilder();
        if (a0 != null) {
            for (int i = 0; i < a0.size(); i++) {
                b.values.put(a0.keyAt(i), a0.valueAt(i));
            }
        }
        return b;
    }
    public static com.bytedance.sdk.openadsdk.bridge.RequestBuilder newBuilder() {
        return new RequestBuilder();
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder withAction(int a0) {
        values.put(-99999987, a0);
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder type(int a0) {
        values.put(-99999987, a0);
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder type(java.lang.Class a0) {
        values.put(-99999985, a0);
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder setType(int a0) {
        values.put(-99999987, a0);
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder id(int a0) {
        values.put(-99999987, a0);
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder put(int a0, org.json.JSONObject a1) {
        values.put(a0, a1);
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder put(int a0, java.lang.String a1) {
        values.put(a0, a1);
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder setId(int a0) {
        values.put(-99999987, a0);
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder withResultType(java.lang.Class a0) {
        values.put(-99999985, a0);
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder returnType(java.lang.Class a0) {
        values.put(-99999985, a0);
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder resultType(java.lang.Class a0) {
        values.put(-99999985, a0);
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder setReturnType(java.lang.Class a0) {
        values.put(-99999985, a0);
        return this;
    }
    public android.util.SparseArray<java.lang.Object> build() {
        return values;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder put(int a0, android.util.SparseArray a1) {
        values.put(a0, a1);
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder param(int a0, com.bytedance.sdk.openadsdk.core.util.ParamBuilder a1) {
        values.put(a0, a1);
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder put(int a0, java.util.Map a1) {
        values.put(a0, a1);
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder param(int a0, java.lang.Object a1) {
        values.put(a0, a1);
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder setParam(int a0, java.util.Map a1) {
        values.put(a0, a1);
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder setParam(int a0, com.bytedance.sdk.openadsdk.core.util.ParamBuilder a1) {
        values.put(a0, a1);
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder setResultType(java.lang.Class a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder put(int a0, java.util.function.Function a1) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder put(int a0, java.lang.Integer a1) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder argType(java.lang.Class a0) {
        values.put(-99999985, a0);
        return this;
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder arg(int a0, java.lang.Object a1) {
        values.put(a0, a1);
        return this;
    }
    public static com.bytedance.sdk.openadsdk.bridge.RequestBuilder create(int a0, java.lang.Class a1) {
        return new RequestBuilder().type(a0).resultType(a1);
    }
    public com.bytedance.sdk.openadsdk.bridge.RequestBuilder setType(java.lang.Class a0) {
        values.put(-99999985, a0);
        return this;
    }
}
