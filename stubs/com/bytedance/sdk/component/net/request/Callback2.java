// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.Callback2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class Callback2<T0> {
    public Callback2() {
    }
    public void onFailure(com.bytedance.sdk.component.net.request.Call2 a0, java.io.IOException a1) {
    }
    public void onResponse(com.bytedance.sdk.component.net.request.Call2 a0, com.bytedance.sdk.component.net.request.Response2 a1) throws java.io.IOException {
    }
}
