// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.network.RequestCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.network;

public class RequestCallback {
    public RequestCallback() {
    }
    public void onResult(boolean a0, int a1, int a2, java.lang.String a3, java.util.Map<java.lang.String, java.util.List<java.lang.String>> a4, java.lang.String a5) {
    }
}
