// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.FileUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class FileUtils {
    public FileUtils() {}
    public static boolean isExists(java.io.File p0) { return false; }
    public static void delete(java.io.File p0) {}
    public static void mkdirs(java.io.File p0) {}
    public static void ensureDirectory(java.io.File p0) {}
    public static void deleteFile(java.io.File p0) {}
    public static void copyFile(java.io.File p0, java.io.File p1) {}
    public static boolean isFileExists(java.lang.String p0) { return false; }
    public static void delete(java.lang.String p0) {}
    public static boolean exists(java.lang.String p0) { return false; }
    public static void copyToPlugin(android.content.Context p0, java.lang.String p1, java.io.File p2) {}
    public static boolean exists(java.io.File p0) { return false; }
    public static boolean pathExists(java.lang.String p0) { return false; }
    public static java.lang.String getDirPath(android.content.Context p0, java.lang.String p1) { return ""; }
    public static java.io.BufferedInputStream getBufferedInputStream(java.lang.Object p0) { return null; }
}
