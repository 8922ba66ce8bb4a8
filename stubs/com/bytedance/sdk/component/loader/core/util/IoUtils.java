// Stand-in for the Pangle SDK's com.bytedance.sdk.component.loader.core.util.IoUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.loader.core.util;

public class IoUtils {
    public IoUtils() {
    }
    public static void closeQuietly(java.io.ByteArrayOutputStream a0) {
    }
    public static void closeQuietly(java.io.InputStream a0) {
    }
}
