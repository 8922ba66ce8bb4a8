// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.DebugLogger (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class DebugLogger {
    public DebugLogger() {
    }
    public static void error(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) {
    }
    public static void info(java.lang.String a0, java.lang.String a1) {
    }
    public static boolean isEnabled() {
        return false;
    }
    public static void warn(java.lang.String a0, java.lang.String a1) {
    }
}
