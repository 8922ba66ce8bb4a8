// Stand-in for the Pangle SDK's com.bytedance.sdk.component.thread.uv (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.thread;

public class uv {
    private static final java.util.concurrent.ExecutorService EXECUTOR = java.util.concurrent.Executors.newSingleThreadExecutor();

    public uv() {
    }
    // Runs the task on a background thread.
    public static void s(Runnable task) {
        EXECUTOR.execute(task);
    }
}
