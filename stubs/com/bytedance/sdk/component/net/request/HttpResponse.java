// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.HttpResponse (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class HttpResponse<T0> {
    public HttpResponse() {
    }
    public java.lang.Object body() {
        return null;
    }
    public java.lang.Object code() {
        return null;
    }
    public java.lang.Object headers() {
        return null;
    }
}
