// Stand-in for the Pangle SDK's com.bytedance.pangle.util.IoUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.util;

public class IoUtils {
    public IoUtils() {
    }
    public static void close(java.util.zip.ZipFile a0) {
    }
    public static void copy(java.io.InputStream a0, java.io.FileOutputStream a1) {
    }
    public static void copy(java.io.RandomAccessFile a0, java.io.RandomAccessFile a1, long a2, long a3, java.lang.String a4) {
    }
    public static void deleteFile(java.lang.String a0) {
    }
}
