// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.api.net.RequestBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.api.net;

public class RequestBuilder {
    public RequestBuilder() {
    }
    public void addHeader(java.lang.String a0, java.lang.String a1) {
    }
    public java.lang.Object enqueue(java.lang.Object a0) {
        return null;
    }
    public com.bytedance.sdk.component.event.api.net.HttpResponse execute() {
        return null;
    }
    public void setBody(java.lang.String a0, byte[] a1) {
    }
    public void setStringBody(java.lang.String a0) {
    }
    public java.lang.Object setUrl(java.lang.Object a0) {
        return null;
    }
}
