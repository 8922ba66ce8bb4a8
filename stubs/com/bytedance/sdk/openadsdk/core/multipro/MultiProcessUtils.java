// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.multipro.MultiProcessUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.multipro;

public class MultiProcessUtils {
    public MultiProcessUtils() {
    }
    public static java.lang.Object getProcessName() {
        return null;
    }
    public static boolean isEnabled() {
        return false;
    }
    public static boolean isMultiProcess() {
        return false;
    }
    public static boolean isMultiProcessEnabled() {
        return false;
    }
}
