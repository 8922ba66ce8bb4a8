// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.Callback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class Callback extends com.bytedance.sdk.component.net.request.ResponseCallback {
    public Callback() {
    }
    public void onResponse(com.bytedance.sdk.component.net.request.Call2 a0, com.bytedance.sdk.component.net.request.Response a1) throws java.io.IOException {
    }
    @Override
    public void onResponse(com.bytedance.sdk.component.net.request.Call2 a0, com.bytedance.sdk.component.net.request.Response2 a1) throws java.io.IOException {
        onResponse(a0, (com.bytedance.sdk.component.net.request.Response) a1);
    }
}
