// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.ColorUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

/**
 * Every method returns null or 0 or does nothing, except getStringId, which looks up a string
 * resource by name in the context's package and gives 0 if none exists.
 */
public class ColorUtils {
    public ColorUtils() {
    }
    public static int getColor(android.content.Context a0, java.lang.String a1) {
        return 0;
    }
    public static java.lang.Object getColor(java.lang.Object a0, java.lang.String a1) {
        return null;
    }
    public static android.graphics.drawable.Drawable getDrawable(android.content.Context a0, java.lang.String a1) {
        return null;
    }
    public static android.content.res.Resources getResources(android.content.Context a0) {
        return null;
    }
    public static java.lang.String getResourceString(android.content.Context a0, java.lang.String a1) {
        return getString(a0, a1);
    }
    public static java.lang.String getString(android.content.Context a0, java.lang.String a1) {
        return null;
    }
    public static java.lang.String getString(java.lang.Object a0, java.lang.String a1) {
        return null;
    }
    public static int getStringId(android.content.Context a0, java.lang.String a1) {
        return a0.getResources().getIdentifier(a1, "string", a0.getPackageName());
    }
    public static void loadBackground(android.content.Context a0, java.lang.String a1, android.widget.ImageView a2) {
    }
    public static void loadBackground(android.content.Context a0, java.lang.String a1, android.widget.LinearLayout a2) {
    }
    public static void loadBackground(android.content.Context a0, java.lang.String a1, android.widget.RelativeLayout a2) {
    }
    public static void loadImage(android.content.Context a0, java.lang.String a1, android.widget.ImageView a2) {
    }
    public static void loadImage(java.lang.Object a0, java.lang.String a1, android.widget.ImageView a2) {
    }
}
