// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.Response (the SDK is not in this build): only the members its callers use.
// The SDK's response under its older name: Response2 is the same response and extends it.
package com.bytedance.sdk.component.net.request;

public class Response extends com.bytedance.sdk.component.http.base.HttpResponse {
    public Response() {
    }
    public com.bytedance.sdk.component.net.request.ResponseBody body() {
        return null;
    }
    public int code() {
        return 0;
    }
    public java.lang.String getHeader(java.lang.String a0, java.lang.Object a1) {
        return null;
    }
    public int getStatusCode() {
        return code();
    }
    public com.bytedance.sdk.component.net.request.Headers2 headers() {
        return null;
    }
    public boolean isSuccessful() {
        return false;
    }
    public java.lang.String message() throws java.io.IOException {
        return null;
    }
    public long receivedResponseAtMillis() {
        return 0L;
    }
    public long sentRequestAtMillis() {
        return 0L;
    }
}
