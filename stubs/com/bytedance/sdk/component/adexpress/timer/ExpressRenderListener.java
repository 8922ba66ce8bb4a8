// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.timer.ExpressRenderListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.timer;

public class ExpressRenderListener {
    public ExpressRenderListener() {
    }
    public void onRenderFail(int a0) {
    }
    public void onRenderSuccess(java.lang.Object a0, com.bytedance.sdk.component.adexpress.timer.RenderResult a1) {
    }
}
