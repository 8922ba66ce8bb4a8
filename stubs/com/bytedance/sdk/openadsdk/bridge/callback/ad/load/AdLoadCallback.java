// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.bridge.callback.ad.load.AdLoadCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.callback.ad.load;

public class AdLoadCallback {
    public AdLoadCallback() {
    }
    public AdLoadCallback(java.lang.Object a0) {
    }
    public void onLoaded(com.bytedance.sdk.openadsdk.api.model.result.AdResult a0) {
    }
    public void onComplete() {
    }
    public void onCached(com.bytedance.sdk.openadsdk.api.model.result.AdResult a0) {
    }
    public void onError(int a0, java.lang.String a1) {
    }
}
