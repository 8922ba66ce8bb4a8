// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.tools.TraceLogger (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.tools;

public class TraceLogger {
    public TraceLogger() {
    }
    public static boolean isEnabled() {
        return false;
    }
    public static void log(int a0, java.lang.String a1) {
    }
    public static void openDebug() {
    }
    public static void record(int a0, java.lang.Object a1) {
    }
    public static void trace(int a0, java.lang.Object a1) {
    }
    public static void trace(int a0, java.lang.String a1) {
    }
    public static void record(java.lang.String a0, java.lang.Object a1) {
    }
}
