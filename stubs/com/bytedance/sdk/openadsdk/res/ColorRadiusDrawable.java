// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.res.ColorRadiusDrawable (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.res;

public class ColorRadiusDrawable extends android.graphics.drawable.GradientDrawable {
    public ColorRadiusDrawable() {
    }
    public ColorRadiusDrawable(int a0) {
    }
    public void addState(android.graphics.drawable.Drawable a0) {
    }
    public void setColor(int a0) {
    }
    public void setRadius(float a0) {
    }
}
