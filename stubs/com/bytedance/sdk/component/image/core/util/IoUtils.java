// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.core.util.IoUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image.core.util;

public class IoUtils {
    public IoUtils() {
    }
    public static void close(java.io.ByteArrayOutputStream a0) {
    }
    public static void close(java.io.InputStream a0) {
    }
    public static void close(java.io.OutputStream a0) {
    }
}
