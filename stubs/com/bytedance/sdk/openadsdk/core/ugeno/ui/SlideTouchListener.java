// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.ui.SlideTouchListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.ui;

public class SlideTouchListener {
    public SlideTouchListener() {
    }
    public void onClick() {
    }
    public void onSlide() {
    }
    public static class Callback {
        public Callback() {
        }
    }
}
