// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.params.RequestBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.params;

public class RequestBuilder {
    public RequestBuilder() {
    }
    public android.util.SparseArray<java.lang.Object> build() {
        return null;
    }
    public static java.lang.Object builder() {
        return null;
    }
}
