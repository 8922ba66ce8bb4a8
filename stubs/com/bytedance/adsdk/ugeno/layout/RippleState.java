// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.layout.RippleState (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.layout;

public class RippleState {
    public RippleState() {
    }
    public float getRipple() {
        return 0f;
    }
}
