// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.crash.utils.IoUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.crash.utils;

public class IoUtils {
    public IoUtils() {}
    public static void closeQuietly(android.database.Cursor p0) {}
    public static void disconnect(java.net.HttpURLConnection p0) {}
    public static void closeQuietly(java.io.InputStream p0) {}
    public static void closeQuietly(java.io.BufferedOutputStream p0) {}
    public static void closeQuietly(java.io.BufferedInputStream p0) {}
    public static void closeQuietly(java.io.OutputStream p0) {}
    public static void closeQuietly(java.io.FileOutputStream p0) {}
    public static void closeQuietly(java.util.zip.ZipInputStream p0) {}
    public static void closeQuietly(java.io.FileInputStream p0) {}
    public static void closeQuietly(java.io.InputStreamReader p0) {}
}
