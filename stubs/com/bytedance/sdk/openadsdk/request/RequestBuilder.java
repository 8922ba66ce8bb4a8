// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.request.RequestBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.request;

public class RequestBuilder {
    public RequestBuilder() {
    }
    public static java.lang.Object builder() {
        return null;
    }
    public static java.lang.Object create() {
        return null;
    }
}
