// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.utils.AsyncExecutor (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.utils;

public class AsyncExecutor {
    public AsyncExecutor() {
    }
    public static void execute(java.lang.Object a0) {
    }
    public static void execute(java.lang.Runnable a0) {
    }
    public static boolean isAsyncEnabled() {
        return false;
    }
    public static void post(java.lang.Object a0) {
    }
    public static java.lang.Object runAsync(java.lang.Object a0) {
        return null;
    }
    public static java.lang.Object submit(java.lang.Object a0) {
        return null;
    }
}
