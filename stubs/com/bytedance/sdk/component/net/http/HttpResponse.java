// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.http.HttpResponse (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.http;

public class HttpResponse<T0> {
    public HttpResponse() {
    }
}
