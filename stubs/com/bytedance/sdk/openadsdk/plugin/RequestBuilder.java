// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.plugin.RequestBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.plugin;

public class RequestBuilder {
    public RequestBuilder() {
    }
    public static java.lang.Object builder() {
        return null;
    }
    public static java.lang.Object create() {
        return null;
    }
    public java.lang.Object put(int a0, java.util.Map a1) {
        return null;
    }
}
