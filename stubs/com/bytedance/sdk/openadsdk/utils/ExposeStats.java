// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.utils.ExposeStats (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.utils;

public class ExposeStats {
    public ExposeStats() {
    }
    public static int getExposeCount(java.lang.String a0) {
        return 0;
    }
    public static int getMaxExposeCount(java.lang.String a0) {
        return 0;
    }
    public static int getScreenHeight(java.lang.String a0) {
        return 0;
    }
    public static void record(java.lang.String a0) {
    }
}
