// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.api.net.HttpResponse (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.api.net;

public class HttpResponse<T0> {
    public HttpResponse() {
    }
    public void getBody() {
    }
    public int getCode() {
        return 0;
    }
    public boolean getHeaders() {
        return false;
    }
    public java.lang.String getMessage() {
        return null;
    }
    public boolean isSuccessful() {
        return false;
    }
}
