// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.device.LogUtil (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.device;

public class LogUtil {
    public LogUtil() {
    }
    public static void printError(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {
    }
}
