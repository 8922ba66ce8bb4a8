// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.plugin.RequestBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.plugin;

public class RequestBuilder {
    public RequestBuilder() {
    }
    public static java.lang.Object builder() {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.plugin.RequestBuilder create() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.plugin.RequestBuilder put(int a0, java.util.Map a1) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.plugin.RequestBuilder callId(int a0) {
        return this;
    }
    public android.util.SparseArray<java.lang.Object> build() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.plugin.RequestBuilder resultType(java.lang.Class a0) {
        return this;
    }
}
