// Stand-in for the Pangle SDK's com.bytedance.sdk.component.executor.SafeExecutorBase (the SDK is not in this build): a plain ThreadPoolExecutor; only the members its callers use.
package com.bytedance.sdk.component.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SafeExecutorBase extends ThreadPoolExecutor {
    // ThreadPoolExecutor's default rejection policy (abort), as the callers read it from here.
    public static final RejectedExecutionHandler defaultHandler = new ThreadPoolExecutor.AbortPolicy();
    public static final RejectedExecutionHandler handler = defaultHandler;

    public SafeExecutorBase(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit,
                            BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    public SafeExecutorBase(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit,
                            BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory,
                            RejectedExecutionHandler handler) {
        super(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }

    @Override
    public void finalize() {
    }
}
