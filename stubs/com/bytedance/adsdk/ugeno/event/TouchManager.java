// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.event.TouchManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.event;

public class TouchManager extends com.bytedance.adsdk.ugeno.interaction.ComponentListener {
    public TouchManager() {
    }
    public void addCallback(com.bytedance.adsdk.ugeno.render.RenderCallback a0) {
    }
    public void attach() {
    }
    public static com.bytedance.adsdk.ugeno.event.TouchManager create(java.lang.Object a0, java.lang.String a1) {
        return null;
    }
    public boolean dispatchTouch(android.view.MotionEvent a0) {
        return false;
    }
    public java.util.List findComponents(java.lang.String a0) {
        return null;
    }
    public void finish() {
    }
    public void refresh() {
    }
    public void setup() {
    }
    public void start() {
    }
}
