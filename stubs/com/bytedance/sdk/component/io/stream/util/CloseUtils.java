// Stand-in for the Pangle SDK's com.bytedance.sdk.component.io.stream.util.CloseUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.io.stream.util;

public class CloseUtils {
    public CloseUtils() {
    }
    public static void closeQuietly(java.io.FileOutputStream a0) {
    }
    public static void closeQuietly(java.io.InputStream a0) {
    }
    public static void closeQuietly(java.io.OutputStream a0) {
    }
}
