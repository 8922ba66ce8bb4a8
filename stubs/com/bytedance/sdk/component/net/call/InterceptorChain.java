// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.call.InterceptorChain (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.call;

/**
 * Walks the interceptor list by index, each proceed handing the next interceptor a new chain; in
 * this stub, proceed past the last interceptor returns null.
 */
public class InterceptorChain extends com.bytedance.sdk.component.net.request.Interceptor2.Chain {
    private final java.util.List<com.bytedance.sdk.component.net.request.Interceptor2> interceptors;
    private final int index;
    private final com.bytedance.sdk.component.net.request.Request2 request;

    public InterceptorChain(java.util.List<com.bytedance.sdk.component.net.request.Interceptor2> interceptors, com.bytedance.sdk.component.net.request.Request2 request) {
        this(interceptors, 0, request);
    }
    private InterceptorChain(java.util.List<com.bytedance.sdk.component.net.request.Interceptor2> interceptors, int index, com.bytedance.sdk.component.net.request.Request2 request) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
    }
    @Override
    public com.bytedance.sdk.component.net.request.Request2 request() {
        return request;
    }
    @Override
    public com.bytedance.sdk.component.http.base.HttpResponse proceed(com.bytedance.sdk.component.net.request.Request2 a0) throws java.io.IOException {
        if (index + 1 >= interceptors.size()) {
            return null;
        }
        return interceptors.get(index + 1).intercept(new InterceptorChain(interceptors, index + 1, a0));
    }
}
