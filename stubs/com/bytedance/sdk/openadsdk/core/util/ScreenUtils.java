// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.util.ScreenUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.util;

/**
 * Every measure here is a fixed 0, density included, so sizes never reflect the device; the
 * rounding helpers return null and the view setters change nothing.
 */
public class ScreenUtils {
    public ScreenUtils() {
    }
    public static java.lang.Object divideRound(float a0, java.lang.Object a1) {
        return null;
    }
    public static float getDensity(android.content.Context a0) {
        return 0;
    }
    public static int getDensityDpi(android.content.Context a0) {
        return 0;
    }
    public static float getScaledDensity(android.content.Context a0) {
        return 0;
    }
    public static int getScreenHeight(android.content.Context a0) {
        return 0;
    }
    public static int getScreenHeight(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0) {
        return 0;
    }
    public static int getScreenWidth(android.content.Context a0) {
        return 0;
    }
    public static int getScreenWidth(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0) {
        return 0;
    }
    public static int getStatusBarHeight(android.content.Context a0) {
        return 0;
    }
    public static boolean isNotchOrUnknown() {
        return false;
    }
    public static java.lang.Object multiplyRound(float a0, float a1) {
        return null;
    }
    public static int pxToDp(android.content.Context a0, float a1) {
        return 0;
    }
    public static int pxToDpDensity(android.content.Context a0, int a1) {
        return 0;
    }
    public static void setViewAlpha(com.bytedance.sdk.component.widget.SSWebView a0, float a1) {
    }
    public static void setVisibilityIfChanged(com.bytedance.sdk.component.widget.SSWebView a0, int a1) {
    }
    public static void resetWebTextZoom(com.bytedance.sdk.component.webview.WebViewHolder a0) {
    }
}
