// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.request.ResponseCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.request;

public class ResponseCallback {
    public ResponseCallback() {
    }
}
