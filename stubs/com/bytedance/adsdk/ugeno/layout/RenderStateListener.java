// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.layout.RenderStateListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.layout;

public class RenderStateListener implements com.bytedance.adsdk.ugeno.render.StateListener {
    public RenderStateListener() {
    }
    public void onBeforeBind() {
    }
    public void onRenderEvent(com.bytedance.adsdk.ugeno.layout.RenderEvent a0) {
    }
    public void onRenderStart() {
    }
    public void onViewsCreated() {
    }
}
