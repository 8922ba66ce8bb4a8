// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.ErrorReporter (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api;

public class ErrorReporter {
    public ErrorReporter() {
    }
    public static void log(java.lang.String a0, java.lang.String a1) {
    }
    public static void report(android.os.RemoteException a0) {
    }
    public static java.lang.Object report(java.lang.Exception a0) {
        return null;
    }
    public static void report(java.lang.Throwable a0) {
    }
    public static void report(org.json.JSONException a0) {
    }
    public static void reportError(java.lang.String a0, java.lang.String a1, java.lang.Exception a2) {
    }
    public static void reportException(java.lang.Exception a0) {
    }
}
