// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.IoUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class IoUtils {
    public IoUtils() {}
    public static void runOnUiThreadDelay(java.lang.Object p0, java.lang.Object p1, long p2) {}
    public static void runOnUiThread(java.lang.Object p0) {}
    public static void postDelayed(java.lang.Runnable p0, java.lang.Object p1, long p2) {}
    public static void removeCallbacks(java.lang.Runnable p0) { sUiHandler.removeCallbacks(p0); }
    public static void runOnUiThread(com.kwad.sdk.utils.Task p0) { if (p0 == null) return; if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) p0.run(); else sUiHandler.post(p0); }
    public static void runDelayed(com.kwad.sdk.utils.Task p0, java.lang.Object p1, long p2) {}
    public static void runDelayed(java.lang.Runnable p0, java.lang.Object p1, long p2) {}
    public static void postOnUiThread(com.kwad.sdk.utils.Task p0) { if (p0 != null) sUiHandler.post(p0); }
    public static void runOnUiThreadDelay(com.kwad.sdk.utils.Task p0, int p1) { if (p0 != null) sUiHandler.postDelayed(p0, p1); }
    public static void runOnUiThreadDelay(java.lang.Runnable p0, int p1) { if (p0 != null) sUiHandler.postDelayed(p0, p1); }
    public static void removeRunnable(java.lang.Runnable p0) { sUiHandler.removeCallbacks(p0); }
    public static void runOnUiThreadDelay(java.lang.Runnable p0, long p1) { if (p0 != null) sUiHandler.postDelayed(p0, p1); }
    public static void postOnUiThread(java.lang.Runnable p0) { if (p0 != null) sUiHandler.post(p0); }
    public static void runOnUiThread(java.lang.Runnable p0) { if (p0 == null) return; if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) p0.run(); else sUiHandler.post(p0); }
    public static boolean isInvalidUrl(java.lang.String p0) { return false; }
    public static void closeQuietly(java.nio.channels.SocketChannel p0) {}
    private static final android.os.Handler sUiHandler = new android.os.Handler(android.os.Looper.getMainLooper());
}
