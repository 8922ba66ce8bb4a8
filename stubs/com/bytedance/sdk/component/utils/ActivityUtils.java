// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.ActivityUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ActivityUtils {
    public ActivityUtils() {
    }
    public static android.app.Activity getActivity(com.bytedance.sdk.component.widget.SSWebView a0) {
        return null;
    }
    public static java.lang.Object launchIntent(android.content.Context a0, android.content.Intent a1, java.lang.Object a2, boolean a3) {
        return null;
    }
    public static void startActivity(android.content.Context a0, android.content.Intent a1, boolean a2) {
    }
    public static void startActivity(android.content.Context a0, android.content.Intent a1, java.lang.Object a2) {
    }
    // Starts the activity; true when it could be started.
    public static boolean startActivity(android.content.Context a0, android.content.Intent a1, java.lang.Object a2, boolean a3) {
        if (a0 == null || a1 == null) {
            return false;
        }
        try {
            a0.startActivity(a1);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
    public static class IntentCallback {
        public IntentCallback() {
        }
        public void onError(java.lang.Throwable a0) {
        }
        public void onFailure(java.lang.Throwable a0) {
        }
        public void onSuccess() {
        }
    }
}
