// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.effect.RippleView (the SDK is not in this build):
// a ugeno view that carries its effect progress (ripple, stretch, rub-in, shine). Only the members its callers use.
package com.bytedance.adsdk.ugeno.effect;

public interface RippleView {
    float getRipple();
    float getStretch();
    float getRubIn();
    float getShine();
}
