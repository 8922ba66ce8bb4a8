// Stand-in for the Pangle SDK's com.bytedance.sdk.component.executor.PriorityFutureTask (the SDK is not in this build): a FutureTask that carries a priority; only the members its callers use.
package com.bytedance.sdk.component.executor;

public class PriorityFutureTask<T0> extends java.util.concurrent.FutureTask<T0> {
    private final int priority;

    public PriorityFutureTask(java.util.concurrent.Callable<T0> callable, int priority, int type) {
        super(callable);
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
