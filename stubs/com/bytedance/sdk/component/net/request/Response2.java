// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.Response2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class Response2 extends com.bytedance.sdk.component.net.request.Response {
    public Response2() {
    }
    public com.bytedance.sdk.component.net.request.ResponseBody2 body() {
        return null;
    }
    public void close() {
    }
    public int code() {
        return 0;
    }
    public java.lang.String header(java.lang.String a0) {
        return null;
    }
    public java.lang.String headerOrDefault(java.lang.String a0, java.lang.String a1) {
        return null;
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
    public void onResponse(com.bytedance.sdk.component.net.request.Response2 a0) {
    }
    public com.bytedance.sdk.component.net.request.Protocol protocol() {
        return null;
    }
    public java.lang.Object rawResponse() {
        return null;
    }
    public long receivedResponseAtMillis() {
        return 0L;
    }
    public long sentRequestAtMillis() {
        return 0L;
    }
    public com.bytedance.sdk.component.net.request.ResponseStats stats() {
        return null;
    }
    public java.lang.String toString() {
        return null;
    }
}
