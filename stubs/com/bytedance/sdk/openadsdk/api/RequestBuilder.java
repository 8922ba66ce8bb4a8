// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.RequestBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api;

public class RequestBuilder {
    public RequestBuilder() {
    }
    public static java.lang.Object create() {
        return null;
    }
    public static java.lang.Object newBuilder() {
        return null;
    }
}
