// Stand-in for the Pangle SDK's com.bytedance.sdk.component.thread.ThreadPool (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.thread;

public class ThreadPool {
    public ThreadPool() {
    }
    public static java.util.concurrent.ScheduledExecutorService newScheduledPool(int a0, java.lang.Object a1) {
        return null;
    }
}
