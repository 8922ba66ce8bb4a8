// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.Response (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class Response {
    public Response() {
    }
    public com.bytedance.sdk.component.net.request.ResponseBody body() {
        return null;
    }
    public java.lang.Object code() {
        return null;
    }
    public java.lang.String getHeader(java.lang.String a0, java.lang.Object a1) {
        return null;
    }
    public int getStatusCode() {
        return 0;
    }
    public java.lang.Object headers() {
        return null;
    }
    public boolean isSuccessful() {
        return false;
    }
    public java.lang.Object message() {
        return null;
    }
    public java.lang.Object receivedResponseAtMillis() {
        return null;
    }
    public java.lang.Object sentRequestAtMillis() {
        return null;
    }
}
