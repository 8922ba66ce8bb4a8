// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.NetResponse (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image;

public class NetResponse {
    public NetResponse() {
    }
    public NetResponse(com.bytedance.sdk.component.loader.LoadListener a0) {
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
    public java.lang.Object message() {
        return null;
    }
    public java.lang.Object responseHeaders() {
        return null;
    }
}
