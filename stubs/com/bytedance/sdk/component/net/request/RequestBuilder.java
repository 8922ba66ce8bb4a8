// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.RequestBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class RequestBuilder {
    public RequestBuilder() {
    }
    public void addHeader(java.lang.String a0, java.lang.String a1) {
    }
    public java.lang.Object build() {
        return null;
    }
    public void setUrl(java.lang.String a0) {
    }
}
