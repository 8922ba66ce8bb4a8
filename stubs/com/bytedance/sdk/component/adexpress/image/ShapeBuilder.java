// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.image.ShapeBuilder (the SDK is not in this build):
// a plain GradientDrawable of the given shape, fill, corner radii and stroke. Only the members its callers use.
package com.bytedance.sdk.component.adexpress.image;

import android.graphics.drawable.GradientDrawable;

public class ShapeBuilder {
    public ShapeBuilder() {
    }
    public static GradientDrawable build(int shape, int color, int[] radii, int[] gradientColors, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (gradientColors != null) {
            drawable.setColors(gradientColors);
        } else {
            drawable.setColor(color);
        }
        if (radii != null && radii.length == 1) {
            drawable.setCornerRadius(radii[0]);
        } else if (radii != null && radii.length == 4) {
            drawable.setCornerRadii(new float[]{radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]});
        }
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}
