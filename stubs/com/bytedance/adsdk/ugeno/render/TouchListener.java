// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.render.TouchListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.render;

public class TouchListener {
    public TouchListener() {
    }
    public void onTouch(java.lang.Object a0, android.view.MotionEvent a1) {
    }
}
