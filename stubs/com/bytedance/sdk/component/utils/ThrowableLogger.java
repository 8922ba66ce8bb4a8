// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.ThrowableLogger (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ThrowableLogger {
    public ThrowableLogger() {
    }
    public static void log(java.lang.Throwable a0) {
    }
}
