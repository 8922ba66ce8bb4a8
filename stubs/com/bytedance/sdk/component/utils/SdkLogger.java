// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.SdkLogger (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class SdkLogger {
    public SdkLogger() {
    }
    public static void debug(java.lang.String a0, java.lang.String a1) {
    }
    public static void e(org.json.JSONException a0) {
    }
    public static void error(java.lang.String a0, java.lang.String a1, java.lang.Exception a2) {
    }
    public static void error(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {
    }
    public static void info(java.lang.String a0, java.lang.String a1) {
    }
    public static void logDebug(java.lang.String a0, java.lang.String a1) {
    }
    public static void logError(java.lang.Exception a0) {
    }
    public static void logThrowable(org.json.JSONException a0) {
    }
    public static void w(java.lang.String a0, java.lang.String a1) {
    }
}
