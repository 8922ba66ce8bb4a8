// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.NetResponse (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image;

public class NetResponse {
    public NetResponse() {
    }
    public java.lang.Object body() {
        return null;
    }
    public int code() {
        return 0;
    }
    public java.util.Map<java.lang.String, java.lang.String> headers() {
        return null;
    }
    public java.lang.String message() {
        return null;
    }
    public java.util.Map<java.lang.String, java.lang.String> responseHeaders() {
        return null;
    }
}
