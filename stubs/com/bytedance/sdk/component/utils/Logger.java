// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.Logger (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

/**
 * Every logging method discards its arguments, and isDebugEnabled and isEnabled always return
 * false.
 */
public class Logger {
    public Logger() {
    }
    public static void d(java.lang.String a0, java.lang.String a1) {
    }
    public static void debug(java.lang.String a0, java.lang.String a1) {
    }
    public static void debug(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {
    }
    public static void error(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {
    }
    public static void error(java.lang.String a0, java.lang.Throwable a1) {
    }
    public static void exception(android.content.pm.PackageManager.NameNotFoundException a0) {
    }
    public static void info(java.lang.String a0, java.lang.String a1) {
    }
    public static boolean isDebugEnabled() {
        return false;
    }
    public static boolean isEnabled() {
        return false;
    }
    public static void log(java.lang.String a0, java.lang.String a1) {
    }
    public static void logDebug(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {
    }
    public static void logError(java.lang.Exception a0) {
    }
    public static void logError(java.lang.String a0, java.lang.Throwable a1) {
    }
    public static void logError(java.lang.Throwable a0) {
    }
    public static void logError(org.json.JSONException a0) {
    }
    public static void logException(java.lang.Exception a0) {
    }
    public static void logException(java.lang.Throwable a0) {
    }
    public static void logInfo(java.lang.String a0, java.lang.String a1) {
    }
    public static void logWarn(java.lang.String a0, java.lang.String a1) {
    }
    public static void printStackTrace(org.json.JSONException a0) {
    }
    public static void warn(java.lang.String a0, java.lang.String a1) {
    }
}
