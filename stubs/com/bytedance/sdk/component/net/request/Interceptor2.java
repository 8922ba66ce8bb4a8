// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.Interceptor2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class Interceptor2 {
    public Interceptor2() {
    }
    public com.bytedance.sdk.component.http.base.HttpResponse intercept(com.bytedance.sdk.component.net.request.Interceptor2.Chain a0) throws java.io.IOException {
        return null;
    }
    public java.lang.Object intercept(com.bytedance.sdk.component.net.request.impl.adapter.InterceptorChain a0) {
        return null;
    }
    public static class Chain<T0> {
        public Chain() {
        }
        public com.bytedance.sdk.component.http.base.HttpResponse proceed(java.lang.Object a0) {
            return null;
        }
        public java.lang.Object request() {
            return null;
        }
    }
}
