// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.Callback2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class Callback2<T0> extends com.bytedance.sdk.component.net.request.ResponseCallback {
    public Callback2() {
    }
}
