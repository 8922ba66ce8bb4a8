// Stand-in for the Pangle SDK's com.bytedance.sdk.component.executor.PriorityFutureTask (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.executor;

public class PriorityFutureTask<T0> {
    public PriorityFutureTask() {
    }
    public java.lang.String get(int a0, java.util.concurrent.TimeUnit a1) {
        return null;
    }
    public void run() {
    }
}
