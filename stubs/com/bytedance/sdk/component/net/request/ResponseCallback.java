// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.ResponseCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class ResponseCallback {
    public ResponseCallback() {
    }
    public void onFailure(com.bytedance.sdk.component.net.request.Call2 a0, java.io.IOException a1) {
    }
    public void onResponse(com.bytedance.sdk.component.net.request.Call2 a0, com.bytedance.sdk.component.net.request.Response2 a1) throws java.io.IOException {
    }
}
