// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.timer.RenderListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.timer;

public interface RenderListener {
    void onRenderFail(int a0, java.lang.String a1);
    void onRenderSuccess(android.view.View a0, com.bytedance.sdk.component.adexpress.timer.ExpressResult a1);
}
