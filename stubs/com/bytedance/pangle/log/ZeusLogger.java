// Stand-in for the Pangle SDK's com.bytedance.pangle.log.ZeusLogger (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.log;

public class ZeusLogger {
    public ZeusLogger() {
    }
    public static void d(java.lang.String a0, java.lang.String a1) {
    }
    public static void errReport(java.lang.String a0, java.lang.String a1) {
    }
    public static void errReport(java.lang.String a0, java.lang.String a1, android.os.RemoteException a2) {
    }
    public static void errReport(java.lang.String a0, java.lang.String a1, java.io.IOException a2) {
    }
    public static void errReport(java.lang.String a0, java.lang.String a1, java.lang.Exception a2) {
    }
    public static void errReport(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {
    }
    public static java.lang.Object i(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public static boolean isDebug() {
        return false;
    }
    public static void w(java.lang.String a0, java.lang.String a1) {
    }
    public static void w(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {
    }
}
