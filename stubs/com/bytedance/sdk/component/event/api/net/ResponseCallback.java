// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.api.net.ResponseCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.api.net;

public class ResponseCallback {
    public ResponseCallback() {
    }
    public void onFailure(com.bytedance.sdk.component.event.api.net.HttpRequest a0, java.io.IOException a1) {
    }
    public void onResponse(com.bytedance.sdk.component.event.api.net.HttpRequest a0, com.bytedance.sdk.component.event.api.net.HttpResponse a1) {
    }
}
