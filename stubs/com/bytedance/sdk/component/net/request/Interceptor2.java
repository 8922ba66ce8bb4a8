// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.Interceptor2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class Interceptor2 {
    public Interceptor2() {
    }
    public com.bytedance.sdk.component.http.base.HttpResponse intercept(com.bytedance.sdk.component.net.request.Interceptor2.Chain a0) throws java.io.IOException {
        return a0 == null ? null : a0.proceed(a0.request());
    }
    // the URL-connection call's chain hands back the call's own response
    public com.bytedance.sdk.component.net.request.Response2 intercept(com.bytedance.sdk.component.net.call.InterceptorChain a0) throws java.io.IOException {
        return (com.bytedance.sdk.component.net.request.Response2) intercept((Chain) a0);
    }
    public static class Chain<T0> {
        public Chain() {
        }
        public com.bytedance.sdk.component.http.base.HttpResponse proceed(com.bytedance.sdk.component.net.request.Request2 a0) throws java.io.IOException {
            return null;
        }
        public com.bytedance.sdk.component.net.request.Request2 request() {
            return null;
        }
    }
}
