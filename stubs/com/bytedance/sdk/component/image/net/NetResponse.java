// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.net.NetResponse (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image.net;

public class NetResponse {
    private int code;
    private byte[] body;
    private java.lang.String message;
    private java.util.Map<java.lang.String, java.lang.String> headers;
    private java.lang.Throwable error;
    private com.bytedance.sdk.component.image.net.NetMonitor monitor;
    public NetResponse() {
    }
    public NetResponse(int a0, byte[] a1, java.lang.String a2, java.util.Map<java.lang.String, java.lang.String> a3) {
        this.code = a0;
        this.body = a1;
        this.message = a2;
        this.headers = a3;
    }
    public NetResponse(int a0, java.lang.Throwable a1, java.lang.String a2) {
        this.code = a0;
        this.error = a1;
        this.message = a2;
    }
    public void setMonitor(com.bytedance.sdk.component.image.net.NetMonitor a0) {
        this.monitor = a0;
    }
}
