// Stand-in for the Pangle SDK's com.bytedance.sdk.component.track.api.net.HttpClient (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.track.api.net;

public class HttpClient {
    public HttpClient() {
    }
    public void addHeader(java.lang.String a0, java.lang.String a1) {
    }
    public com.bytedance.sdk.component.track.api.net.HttpResponse execute() {
        return null;
    }
    public void setUrl(java.lang.String a0) {
    }
}
