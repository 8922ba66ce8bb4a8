// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.overlay.RenderCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.overlay;

public class RenderCallback {
    public RenderCallback() {
    }
    public void onFailure(int a0, java.lang.String a1) {
    }
    public void onRenderFailed(int a0, java.lang.String a1) {
    }
    public void onRenderSuccess(com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> a0) {
    }
    public void onSuccess(java.lang.Object a0) {
    }
}
