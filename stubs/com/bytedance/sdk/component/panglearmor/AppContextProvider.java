// Stand-in for the Pangle SDK's com.bytedance.sdk.component.panglearmor.AppContextProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.panglearmor;

public class AppContextProvider {
    public AppContextProvider() {
    }
    public static java.lang.String encryptPayload(java.lang.String a0, long a1, int a2, boolean a3) {
        return null;
    }
    public static void feedTouchEvent(android.view.MotionEvent a0) {
    }
    public static android.content.Context getContext() {
        return null;
    }
    public static java.lang.String getEnvInfo() {
        return null;
    }
    public static java.lang.String getInfo(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public static java.lang.String getRuntimeInfo() {
        return null;
    }
    public static java.lang.String getSessionToken() {
        return null;
    }
    public static void recordEvent(long a0, int a1) {
    }
    public static java.lang.Object start(java.lang.Object a0) {
        return null;
    }
}
