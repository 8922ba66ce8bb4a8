// Stand-in for the Pangle SDK's com.bytedance.diagnostics.IoUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.diagnostics;

public class IoUtils {
    public IoUtils() {
    }
    public static void closeQuietly(java.io.BufferedReader a0) {
    }
    public static void closeQuietly(java.io.FileOutputStream a0) {
    }
}
