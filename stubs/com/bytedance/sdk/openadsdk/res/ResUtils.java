// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.res.ResUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.res;

public class ResUtils {
    public ResUtils() {
    }
    public static android.view.View createAltBasicView(java.lang.Object a0) {
        return null;
    }
    public static android.view.View createAlternateView(java.lang.Object a0) {
        return null;
    }
    public static android.view.View createBasicView(java.lang.Object a0) {
        return null;
    }
    public static android.view.View createDefaultView(java.lang.Object a0) {
        return null;
    }
    public static android.view.View createDrawView(java.lang.Object a0) {
        return null;
    }
    public static android.view.View createEndCardLayout(java.lang.Object a0) {
        return null;
    }
    public static android.view.View createSpecialBasicView(java.lang.Object a0) {
        return null;
    }
    public static android.view.View createSpecialView(java.lang.Object a0) {
        return null;
    }
    public static java.lang.Object getButtonBackground(java.lang.Object a0) {
        return null;
    }
    public static java.lang.Object getConfirmBackground(java.lang.Object a0) {
        return null;
    }
    public static java.lang.Object getDialogBackground(java.lang.Object a0) {
        return null;
    }
    public static java.lang.Object getDialogStyle(java.lang.Object a0) {
        return null;
    }
    public static android.view.View inflateLandscapeLayout(java.lang.Object a0) {
        return null;
    }
    public static android.view.View inflatePortraitLayout(java.lang.Object a0) {
        return null;
    }
}
