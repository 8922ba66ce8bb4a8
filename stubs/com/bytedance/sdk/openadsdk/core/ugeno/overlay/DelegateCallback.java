// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.overlay.DelegateCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.overlay;

public class DelegateCallback {
    public DelegateCallback() {
    }
    public void onFailure(int a0, java.lang.String a1) {
    }
    public void onSuccess(com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> a0) {
    }
}
