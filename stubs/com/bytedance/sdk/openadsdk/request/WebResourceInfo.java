// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.request.WebResourceInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.request;

public class WebResourceInfo {
    public WebResourceInfo() {
    }
    public java.util.Map<java.lang.String,java.lang.String> getHeaders() {
        return null;
    }
    public java.lang.String getMethod() {
        return null;
    }
    public java.lang.Object getUrl() {
        return null;
    }
}
