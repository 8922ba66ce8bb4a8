// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.load.AdRequestCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.load;

public class AdRequestCallback {
    public AdRequestCallback() {
    }
    public AdRequestCallback(java.lang.Object a0) {
    }
    public void onCached(com.bytedance.sdk.openadsdk.api.model.result.AdResult a0) {
    }
    public void onComplete() {
    }
    public void onError(int a0, java.lang.String a1) {
    }
    public void onLoaded(com.bytedance.sdk.openadsdk.api.model.result.AdResult a0) {
    }
}
