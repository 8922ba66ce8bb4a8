// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.bridge.api.load.listener.AdLoadCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.api.load.listener;

public class AdLoadCallback {
    public AdLoadCallback() {
    }
    public java.lang.Object onError(int a0, java.lang.Object a1) {
        return null;
    }
    public void onLoaded(java.util.List<com.bytedance.sdk.openadsdk.ad.model.host.AdMaterialHost> a0) {
    }
}
