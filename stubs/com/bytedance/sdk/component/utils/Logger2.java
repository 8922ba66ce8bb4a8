// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.Logger2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

/**
 * Every logging method discards its arguments and methods typed to return Object give null;
 * isDebug, isDebugMode, isEnabled and isLoggable return false, and openDebug and setProvider
 * change nothing.
 */
public class Logger2 {
    public Logger2() {
    }
    public static void d(java.lang.String a0) {
    }
    public static void d(java.lang.String a0, java.lang.Object[] a1) {
    }
    public static java.lang.Object d(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public static void d(java.lang.String a0, java.lang.String a1, boolean a2) {
    }
    public static void d(java.lang.String a0, java.lang.String a1, java.lang.Boolean a2) {
    }
    public static void debug(java.lang.Exception a0) {
    }
    public static void debug(java.lang.String a0, java.lang.String a1) {
    }
    public static void debug(java.lang.String a0, java.lang.String a1, java.lang.Integer a2) {
    }
    public static void debug(java.lang.String a0, java.lang.Object... a1) {
    }
    public static void e(java.io.IOException a0) {
    }
    public static void e(java.lang.Exception a0) {
    }
    public static void e(java.lang.String a0) {
    }
    public static void e(java.lang.String a0, java.lang.String a1) {
    }
    public static void e(java.lang.String a0, java.lang.String a1, java.lang.Exception a2) {
    }
    public static void e(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {
    }
    public static void e(java.lang.String a0, java.lang.Throwable a1) {
    }
    public static void e(java.lang.Throwable a0) {
    }
    public static void e(org.json.JSONException a0) {
    }
    public static void error(android.os.RemoteException a0) {
    }
    public static void error(java.lang.Exception a0) {
    }
    public static void error(java.lang.OutOfMemoryError a0) {
    }
    public static void error(java.lang.String a0) {
    }
    public static void error(java.lang.String a0, java.lang.Exception a1) {
    }
    public static void error(java.lang.String a0, java.lang.String a1) {
    }
    public static void error(java.lang.String a0, java.lang.String a1, java.lang.Exception a2) {
    }
    public static void error(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {
    }
    public static void error(java.lang.String a0, org.json.JSONException a1) {
    }
    public static void error(java.lang.Throwable a0) {
    }
    public static void error(org.json.JSONException a0) {
    }
    public static void exception(java.lang.Throwable a0) {
    }
    public static java.lang.Object getSystemInfo() {
        return null;
    }
    public static void i(java.lang.String a0, java.lang.String a1) {
    }
    public static void info(java.lang.String a0, java.lang.String a1) {
    }
    public static boolean isDebug() {
        return false;
    }
    public static boolean isDebugMode() {
        return false;
    }
    public static boolean isEnabled() {
        return false;
    }
    public static boolean isLoggable() {
        return false;
    }
    public static java.lang.Object log(java.io.UnsupportedEncodingException a0) {
        return null;
    }
    public static void log(java.lang.Exception a0) {
    }
    public static void log(java.lang.String a0) {
    }
    public static void log(java.lang.String a0, java.lang.String a1) {
    }
    public static void log(java.lang.String a0, java.lang.String a1, java.lang.Exception a2) {
    }
    public static void log(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
    }
    public static void log(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {
    }
    public static void log(java.lang.String a0, java.lang.String a1, org.json.JSONObject a2) {
    }
    public static java.lang.Object logDebug(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public static void logError(com.bytedance.sdk.openadsdk.request.intercept.PreloadException a0) {
    }
    public static void logError(java.io.IOException a0) {
    }
    public static void logError(java.lang.Exception a0) {
    }
    public static void logError(java.lang.InterruptedException a0) {
    }
    public static void logError(java.lang.NumberFormatException a0) {
    }
    public static void logError(java.lang.String a0) {
    }
    public static void logError(java.lang.String a0, java.lang.Exception a1) {
    }
    public static void logError(java.lang.String a0, java.lang.String a1) {
    }
    public static void logError(java.lang.String a0, java.lang.String a1, java.lang.Exception a2) {
    }
    public static void logError(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {
    }
    public static void logError(java.lang.String a0, java.lang.Throwable a1) {
    }
    public static void logError(java.lang.String a0, org.json.JSONException a1) {
    }
    public static void logError(java.lang.Throwable a0) {
    }
    public static void logError(org.json.JSONException a0) {
    }
    public static void logException(java.io.IOException a0) {
    }
    public static void logException(java.lang.CloneNotSupportedException a0) {
    }
    public static void logException(java.lang.Exception a0) {
    }
    public static void logException(java.lang.NumberFormatException a0) {
    }
    public static java.lang.Object logException(java.lang.String a0, java.lang.Exception a1) {
        return null;
    }
    public static void logException(java.lang.Throwable a0) {
    }
    public static void logException(org.json.JSONException a0) {
    }
    public static void logFailure(java.lang.String a0, java.lang.String a1, java.lang.Exception a2) {
    }
    public static void logInfo(java.lang.String a0, java.lang.String a1) {
    }
    public static void logMessage(java.lang.String a0) {
    }
    public static void logMessage(java.lang.String a0, java.lang.String a1) {
    }
    public static void logTagged(java.lang.String a0, java.lang.String a1) {
    }
    public static void logThrowable(java.io.IOException a0) {
    }
    public static void logThrowable(java.lang.Exception a0) {
    }
    public static void logThrowable(java.lang.String a0, java.io.FileNotFoundException a1) {
    }
    public static void logThrowable(java.lang.String a0, java.io.IOException a1) {
    }
    public static void logThrowable(java.lang.String a0, java.lang.String a1, java.io.IOException a2) {
    }
    public static void logThrowable(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {
    }
    public static void logThrowable(java.lang.String a0, java.lang.Throwable a1) {
    }
    public static void logThrowable(java.lang.Throwable a0) {
    }
    public static void logThrowable(org.json.JSONException a0) {
    }
    public static void logWarn(java.lang.String a0, java.lang.String a1) {
    }
    public static void logWarning(java.lang.String a0) {
    }
    public static void logWithTag(java.lang.String a0, java.lang.String a1) {
    }
    public static void openDebug() {
    }
    public static void printError(java.lang.Exception a0) {
    }
    public static void printError(java.lang.Throwable a0) {
    }
    public static void printLog(java.lang.String a0, java.lang.String a1) {
    }
    public static void printStack(java.lang.Exception a0) {
    }
    public static void printStack(java.lang.Throwable a0) {
    }
    public static void printStack(org.json.JSONException a0) {
    }
    public static void printStackTrace(java.lang.Exception a0) {
    }
    public static void printStackTrace(org.json.JSONException a0) {
    }
    public static void setProvider(com.bytedance.sdk.openadsdk.core.log.ConfigProvider a0) {
    }
    public static void w(java.lang.String a0, java.lang.String a1) {
    }
    public static void w(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
    }
    public static void warn(java.lang.String a0) {
    }
    public static void warn(java.lang.String a0, java.lang.String a1) {
    }
    public static void warn(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
    }
    public static void warn(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {
    }
    public static void warn(java.lang.String a0, java.lang.Throwable a1) {
    }
    public static void logWarning(java.lang.String a0, java.lang.String a1) {
    }
}
