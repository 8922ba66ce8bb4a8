// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fc.bridge2.NetCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.bridge2;

public class NetCallback {
    public NetCallback() {
    }
    public void onError(java.lang.Throwable a0) {
    }
    public void onResponse(java.lang.String a0) {
    }
}
