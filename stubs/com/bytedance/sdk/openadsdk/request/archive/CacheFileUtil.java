// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.request.archive.CacheFileUtil (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.request.archive;

public class CacheFileUtil {
    public CacheFileUtil() {
    }
    public static void clearDirectory(java.lang.String a0) {
    }
    public static void deleteFile(java.lang.String a0) {
    }
    public static byte[] readFile(java.lang.String a0) {
        return null;
    }
    public static boolean uploadStream(java.io.InputStream a0, java.lang.String a1, java.lang.String a2, int a3) {
        return false;
    }
}
