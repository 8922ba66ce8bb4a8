// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.LogUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class LogUtils {
    public LogUtils() {
    }
    public static void error(org.json.JSONException a0) {
    }
    public static void info(java.lang.String a0, java.lang.String a1) {
    }
    public static void logError(java.lang.Exception a0) {
    }
    public static void logError(org.json.JSONException a0) {
    }
    public static void logWarning(java.lang.String a0, java.lang.String a1) {
    }
}
