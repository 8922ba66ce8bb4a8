// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.util.DensityUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.util;

/**
 * Each method here returns 0, 0f or null whatever it is given, and both run methods do nothing
 * with their argument.
 */
public class DensityUtils {
    public DensityUtils() {
    }
    public static android.graphics.Bitmap blurBitmap(android.content.Context a0, android.graphics.Bitmap a1, int a2) {
        return null;
    }
    public static float dpToPx(android.content.Context a0, float a1) {
        return 0f;
    }
    public static float dpToPx(android.content.Context a0, int a1) {
        return 0f;
    }
    public static android.graphics.drawable.Drawable getDrawable(android.content.Context a0, int a1) {
        return null;
    }
    public static float parseDimension(android.content.Context a0, java.lang.String a1) {
        return 0f;
    }
    public static int pxToDp(android.content.Context a0, float a1) {
        return 0;
    }
    public static void runOnMainThread(java.lang.Object a0) {
    }
    public static void runOnUiThread(java.lang.Object a0) {
    }
    public static float toPixels(java.lang.Object a0, float a1) {
        return 0f;
    }
    public static float toPx(android.content.Context a0, float a1) {
        return 0f;
    }
    public static java.lang.Object toPx(android.content.Context a0, int a1) {
        return null;
    }
}
