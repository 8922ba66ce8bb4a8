// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.AdEventListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download;

public interface AdEventListener {
    default boolean onSimpleEvent(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, int a4, java.lang.String a5, java.lang.String a6) {
        return false;
    }
    default boolean preloadAd(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, int a4, java.lang.String a5, java.lang.String a6) {
        return false;
    }
    default boolean preloadAdWithDelay(java.lang.String a0, java.lang.String a1, java.lang.String a2, int a3, java.lang.String a4, java.lang.String a5, int a6, java.lang.String a7, java.lang.String a8) {
        return false;
    }
    default boolean reportAdEvent(java.lang.String a0, java.lang.String a1, java.lang.String a2, int a3, java.lang.String a4, java.lang.String a5, int a6, java.lang.String a7, java.lang.String a8) {
        return false;
    }
    static void reportBitmapEvent(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, int a4, int a5, android.graphics.Bitmap a6, java.lang.String a7, java.lang.String a8, java.lang.String a9) {
    }
}
