// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.crash.utils.CloseableUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.crash.utils;

public class CloseableUtils {
    public CloseableUtils() {}
    public static void closeQuietly(java.io.ByteArrayOutputStream p0) {}
    public static void closeQuietly(java.io.ByteArrayInputStream p0) {}
    public static void closeQuietly(java.util.zip.GZIPOutputStream p0) {}
    public static void closeQuietly(java.util.zip.GZIPInputStream p0) {}
    public static void closeQuietly(java.io.BufferedReader p0) {}
    public static void closeQuietly(java.io.InputStreamReader p0) {}
    public static void closeQuietly(java.io.InputStream p0) {}
    public static void closeQuietly(java.io.BufferedInputStream p0) {}
    public static void closeQuietly(java.io.BufferedOutputStream p0) {}
}
