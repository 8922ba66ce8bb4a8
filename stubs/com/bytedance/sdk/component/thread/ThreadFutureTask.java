// Stand-in for the Pangle SDK's com.bytedance.sdk.component.thread.ThreadFutureTask: a FutureTask carrying a priority and a level.
package com.bytedance.sdk.component.thread;

public class ThreadFutureTask<T0> extends java.util.concurrent.FutureTask<T0> {
    private final int priority;
    private final int level;
    public ThreadFutureTask(java.util.concurrent.Callable<T0> callable, int priority, int level) {
        super(callable);
        this.priority = priority;
        this.level = level;
    }
}
