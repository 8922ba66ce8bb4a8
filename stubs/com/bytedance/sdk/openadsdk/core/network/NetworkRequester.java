// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.network.NetworkRequester (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.network;

public class NetworkRequester {
    public NetworkRequester() {
    }
    public NetworkRequester(android.content.Context context, com.bytedance.sdk.openadsdk.core.network.ResponseBody2 responseHandler) {
    }
    public java.lang.Object request(java.lang.String a0, java.lang.Object a1) {
        return null;
    }
}
