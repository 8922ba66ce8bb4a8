// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.utils.IoUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.utils;

public class IoUtils {
    public IoUtils() {
    }
    public static void closeQuietly(java.io.DataOutputStream a0) {
    }
    public static void writeFileTo(java.io.DataOutputStream a0, java.io.File a1) {
    }
}
