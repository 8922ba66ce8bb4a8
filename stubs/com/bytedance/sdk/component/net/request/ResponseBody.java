// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.ResponseBody (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class ResponseBody {
    public ResponseBody() {
    }
    public java.io.InputStream byteStream() {
        return null;
    }
    public long contentLength() {
        return 0L;
    }
    public java.lang.String string() {
        return null;
    }
}
