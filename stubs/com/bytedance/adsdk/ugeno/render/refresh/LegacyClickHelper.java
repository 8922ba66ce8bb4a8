// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.render.refresh.LegacyClickHelper (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.render.refresh;

public class LegacyClickHelper {
    public LegacyClickHelper() {
    }
    public LegacyClickHelper(android.content.Context context, com.bytedance.adsdk.ugeno.layout.ConfigNode node) {
    }
    public boolean onTouch(com.bytedance.adsdk.ugeno.layout.ClickListener a0, java.lang.Object a1, android.view.MotionEvent a2) {
        return false;
    }
}
