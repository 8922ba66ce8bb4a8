// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.render.TouchListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.render;

public interface TouchListener {
    void onTouch(com.bytedance.adsdk.ugeno.view.BaseWidget a0, android.view.MotionEvent a1);
}
