// Stand-in for the Pangle SDK's com.bytedance.sdk.component.http.base.HttpResponse (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.http.base;

public class HttpResponse<T0> {
    public HttpResponse() {
    }
    public int code() {
        return 0;
    }
    public java.lang.String getBody() {
        return null;
    }
    public java.lang.String header(java.lang.String a0, java.lang.String a1) {
        return null;
    }
}
