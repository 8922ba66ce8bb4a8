// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.call.InterceptorChain (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.call;

public class InterceptorChain {
    public InterceptorChain() {
    }
}
