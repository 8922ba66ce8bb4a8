// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.listener.RenderListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.listener;

public class RenderListener {
    public RenderListener() {
    }
    public void onFailed(int a0) {
    }
    public void onRenderFail(int a0) {
    }
    public void onRenderSuccess(android.view.View a0) {
    }
}
