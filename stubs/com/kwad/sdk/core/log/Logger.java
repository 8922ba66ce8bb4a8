// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.log.Logger: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.log;

public class Logger {
    public Logger() {}
    public static void d(java.lang.String p0, java.lang.String p1) {}
    public static void w(java.lang.String p0, java.lang.String p1) {}
    public static void printStackTraceOnly(java.lang.Exception p0) {}
    public static void printStackTraceOnly(org.json.JSONException p0) {}
    public static void e(java.lang.String p0, java.lang.Object p1) {}
}
