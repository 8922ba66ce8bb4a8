// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.impl.adapter.InterceptorChain (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request.impl.adapter;

public class InterceptorChain extends com.bytedance.sdk.component.net.request.Interceptor2.Chain {
    public InterceptorChain() {
    }
    public InterceptorChain(com.bytedance.sdk.component.http.client.AdUtils.Chain a0) {
    }
}
