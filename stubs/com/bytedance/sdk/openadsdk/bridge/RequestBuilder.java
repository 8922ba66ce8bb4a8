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
    public static java.lang.Object create() {
        return null;
    }
    public static java.lang.Object from(android.util.SparseArray a0) {
        return null;
    }
    public static java.lang.Object newBuilder() {
        return null;
    }
}
