// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.ProcessUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ProcessUtils {
    public ProcessUtils() {
    }
    public static java.lang.String getCurrentProcessName(android.content.Context a0) {
        return null;
    }
    public static java.lang.String getProcessName(android.content.Context a0) {
        return null;
    }
    public static boolean isMainProcess(android.content.Context a0) {
        return false;
    }
}
