// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.logging.Logger2: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.logging;

public class Logger2 {
    public Logger2() {}
    public static void printStackTraceOnly(java.lang.Throwable p0) {}
    public static void w(java.lang.String p0, java.lang.String p1) {}
    public static void d(java.lang.String p0, java.lang.String p1) {}
    public static void printStackTraceOnly(java.lang.Exception p0) {}
    public static void i(java.lang.String p0, java.lang.String p1) {}
    public static void d(java.lang.String p0, java.lang.Object p1) {}
    public static void w(java.lang.String p0, java.lang.Object p1) {}
}
