// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.log.Logger2: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.log;

public class Logger2 {
    public Logger2() {}
    public static void printStackTraceOnly(java.lang.Throwable p0) {}
    public static void printStackTraceOnly(java.lang.Exception p0) {}
    public static void d(java.lang.String p0, java.lang.String p1) {}
    public static void e(java.lang.String p0, java.lang.String p1) {}
    public static java.lang.Object w(java.lang.String p0, java.lang.String p1) { return null; }
    public static void printStackTrace(java.lang.Exception p0) {}
    public static void printStackTrace(org.json.JSONException p0) {}
    public static void i(java.lang.String p0, java.lang.String p1) {}
    public static void debug(java.lang.String p0, java.lang.String p1) {}
    public static void printStackTraceOnly(org.json.JSONException p0) {}
    public static void printStackTraceOnly(android.database.sqlite.SQLiteException p0) {}
    public static void printStackTrace(java.lang.Throwable p0) {}
    public static void error(java.lang.String p0, java.lang.String p1) {}
    public static void e(java.lang.String p0, java.lang.String p1, java.lang.Throwable p2) {}
    public static void printStackTrace(java.lang.NumberFormatException p0) {}
    public static void setLogger(java.lang.Object p0) {}
    public static void printStackTrace(java.io.UnsupportedEncodingException p0) {}
    public static void printStackTraceOnly(java.io.IOException p0) {}
    public static void w(java.lang.String p0, java.lang.Exception p1) {}
    public static void e(java.lang.String p0, java.lang.Object p1) {}
    public static void d(java.lang.String p0, java.lang.Object p1) {}
}
