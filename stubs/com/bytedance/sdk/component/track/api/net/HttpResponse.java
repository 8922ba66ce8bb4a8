// Stand-in for the Pangle SDK's com.bytedance.sdk.component.track.api.net.HttpResponse (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.track.api.net;

public class HttpResponse<T0> {
    public HttpResponse() {
    }
    public java.lang.String getBody() {
        return null;
    }
    public int getCode() {
        return 0;
    }
    public java.lang.String getMessage() {
        return null;
    }
    public boolean isSuccess() {
        return false;
    }
}
