// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.effect.RippleView (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.effect;

public class RippleView {
    public RippleView() {
    }
}
