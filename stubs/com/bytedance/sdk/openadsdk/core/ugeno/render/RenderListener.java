// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.render.RenderListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class RenderListener {
    public RenderListener() {
    }
    public void onRenderFail(int a0) {
    }
    public void onRenderSuccess(android.view.View a0) {
    }
}
