// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.IoUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class IoUtils {
    public IoUtils() {}
    public static void runOnUiThreadDelay(java.lang.Object p0, java.lang.Object p1, long p2) {}
    public static void runOnUiThread(java.lang.Object p0) {}
    public static void postDelayed(java.lang.Runnable p0, java.lang.Object p1, long p2) {}
    public static void removeCallbacks(java.lang.Runnable p0) {}
    public static void runOnUiThread(com.kwad.sdk.utils.Task p0) {}
    public static void runDelayed(com.kwad.sdk.utils.Task p0, java.lang.Object p1, long p2) {}
    public static void runDelayed(java.lang.Runnable p0, java.lang.Object p1, long p2) {}
    public static java.lang.Object postOnUiThread(com.kwad.sdk.utils.Task p0) { return null; }
    public static void runOnUiThreadDelay(com.kwad.sdk.utils.Task p0, int p1) {}
    public static void runOnUiThreadDelay(java.lang.Runnable p0, int p1) {}
    public static void removeRunnable(java.lang.Runnable p0) {}
    public static void runOnUiThreadDelay(java.lang.Runnable p0, long p1) {}
    public static java.lang.Object postOnUiThread(java.lang.Runnable p0) { return null; }
    public static java.lang.Object runOnUiThread(java.lang.Runnable p0) { return null; }
    public static boolean isInvalidUrl(java.lang.String p0) { return false; }
    public static void closeQuietly(java.nio.channels.SocketChannel p0) {}
}
