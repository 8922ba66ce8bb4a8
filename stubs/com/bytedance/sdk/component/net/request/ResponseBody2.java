// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.ResponseBody2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class ResponseBody2 extends com.bytedance.sdk.component.net.request.ResponseBody {
    public ResponseBody2() {
    }
    public java.io.InputStream byteStream() {
        return null;
    }
    public byte[] bytes() {
        return null;
    }
    public void close() {
    }
    public long contentLength() {
        return 0L;
    }
    public com.bytedance.sdk.component.net.request.MediaType2 contentType() {
        return null;
    }
    public java.lang.String string() {
        return null;
    }
}
