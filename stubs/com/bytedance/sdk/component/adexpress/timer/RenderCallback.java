// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.timer.RenderCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.timer;

public class RenderCallback {
    public RenderCallback() {
    }
    public void onError(int a0, java.lang.String a1) {
    }
    public void onRenderFail(int a0, java.lang.String a1) {
    }
    public void onRenderSuccess(android.view.View a0, com.bytedance.sdk.component.adexpress.timer.RenderResult a1) {
    }
    public void onSuccess(com.bytedance.sdk.component.widget.SSWebView a0, com.bytedance.sdk.component.adexpress.timer.ExpressResult a1) {
    }
}
