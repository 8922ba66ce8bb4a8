// Stand-in for the Pangle SDK's com.bytedance.sdk.component.track.api.net.HttpResponse (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.track.api.net;

public class HttpResponse<T0> {
    public HttpResponse() {
    }
    public java.lang.String getBody() {
        return null;
    }
    public boolean getCode() {
        return false;
    }
    public void getMessage() {
    }
    public boolean isSuccess() {
        return false;
    }
}
