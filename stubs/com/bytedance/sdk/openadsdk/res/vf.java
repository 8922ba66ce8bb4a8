// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.res.vf (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.res;

public class vf extends android.graphics.drawable.GradientDrawable {
    public vf() {
    }
    public vf(int a0) {
    }
    public void addState(android.graphics.drawable.Drawable a0) {
    }
    public void vf(float radius) {
        setCornerRadius(radius);
    }
    public void vf(int color) {
        setColor(color);
    }
}
