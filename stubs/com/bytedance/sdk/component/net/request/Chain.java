// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.Chain (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class Chain<T0> {
    public Chain() {
    }
}
