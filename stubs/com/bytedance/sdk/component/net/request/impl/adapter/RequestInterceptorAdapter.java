// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.impl.adapter.RequestInterceptorAdapter (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request.impl.adapter;

public class RequestInterceptorAdapter {
    public RequestInterceptorAdapter() {
    }
    public RequestInterceptorAdapter(com.bytedance.sdk.component.net.impl.RequestInterceptor a0) {
    }
}
