/*
 * Keeps task submission going after an OutOfMemoryError. The given queue and thread factory are
 * wrapped in SafeQueue and ConditionalThreadFactory, and when the ThreadPoolConfig switch is on,
 * any execute or submit that fails with OutOfMemoryError is retried on an executor obtained from
 * ThreadPoolManager. Both constructors end in configureKeepAlive, which, under the same switch,
 * shortens the keep-alive, lets core threads time out and registers the pool with
 * ThreadPoolManager. shutdown, shutdownNow and finalize unregister it again. The public
 * allowCoreThreadTimeOut does nothing, so callers cannot change the timeout policy set at
 * construction.
 */
package com.bytedance.sdk.component.executor;

import com.bytedance.sdk.component.thread.ThreadPoolConfig;
import com.bytedance.sdk.component.thread.ThreadPoolManager;
import com.bytedance.sdk.component.pool2.ConditionalThreadFactory;
import com.bytedance.sdk.component.pool2.SafeQueue;
import com.strings.codec.runtime.StringDecoder;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class FallbackThreadPool extends SafeExecutorBase {
    public FallbackThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue workQueue, ThreadFactory threadFactory) {
        // The factory given here and any later one passed to setThreadFactory get the same
        // ConditionalThreadFactory wrapping with argument 2.
        super(corePoolSize, maxPoolSize, keepAliveTime, unit, new SafeQueue(workQueue), new ConditionalThreadFactory(threadFactory, 2));
        configureKeepAlive();
    }

    /**
     * Looks up the retry executor by a fixed encoded key plus a description of this pool's queue.
     * The result may be null, and every caller then rethrows the original error.
     */
    private ExecutorService getFallbackExecutor() {
        ThreadPoolManager instance = ThreadPoolManager.INSTANCE;
        String describeQueue = instance.describeQueue(getQueue());
        return instance.obtainExecutor(StringDecoder.decryptString(new byte[]{}, 165), describeQueue);
    }

    private void configureKeepAlive() {
        if (!ThreadPoolConfig.INSTANCE.isEnabled()) {
            return;
        }
        // Only pools whose core threads cannot yet time out are changed. The keep-alive is set
        // first because ThreadPoolExecutor.allowCoreThreadTimeOut(true) throws when the keep-alive
        // is not positive, and clampKeepAlive keeps it at one second or more.
        if (!allowsCoreThreadTimeOut()) {
            setKeepAliveTime(clampKeepAlive(20L), TimeUnit.SECONDS);
            try {
                // Calls the superclass directly because this class's own allowCoreThreadTimeOut
                // ignores its argument.
                super.allowCoreThreadTimeOut(true);
            } catch (Throwable ignored) {
            }
        }
        ThreadPoolManager.INSTANCE.register(this);
    }

    @Override
    public void execute(Runnable command) {
        // With the switch off, the call goes to the superclass with no OutOfMemoryError handling.
        // Each submit overload below makes the same split.
        if (!ThreadPoolConfig.INSTANCE.isEnabled()) {
            super.execute(command);
            return;
        }
        try {
            super.execute(command);
        } catch (OutOfMemoryError e) {
            ExecutorService executorService = getFallbackExecutor();
            if (executorService == null) {
                // When there is no fallback executor, the original error propagates unchanged.
                throw e;
            }
            executorService.execute(command);
        }
    }

    @Override
    public void finalize() {
        super.finalize();
        shutdown();
        ThreadPoolManager.INSTANCE.unregister(this);
    }

    @Override
    public void setThreadFactory(ThreadFactory threadFactory) {
        super.setThreadFactory(new ConditionalThreadFactory(threadFactory, 2));
    }

    @Override
    public void shutdown() {
        super.shutdown();
        ThreadPoolManager.INSTANCE.unregister(this);
    }

    @Override
    public List<Runnable> shutdownNow() {
        ThreadPoolManager.INSTANCE.unregister(this);
        return super.shutdownNow();
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        if (!ThreadPoolConfig.INSTANCE.isEnabled()) {
            return super.submit(task);
        }
        try {
            return super.submit(task);
        } catch (OutOfMemoryError e) {
            ExecutorService executorService = getFallbackExecutor();
            if (executorService == null) {
                throw e;
            }
            return executorService.submit(task);
        }
    }

    public FallbackThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue workQueue, ThreadFactory threadFactory, RejectedExecutionHandler rejectedExecutionHandler) {
        super(corePoolSize, maxPoolSize, keepAliveTime, unit, new SafeQueue(workQueue), new ConditionalThreadFactory(threadFactory, 2), rejectedExecutionHandler);
        configureKeepAlive();
    }

    /**
     * Caps the candidate at the current keep-alive and sets a floor of 1 second. Example: a pool
     * built with 3 ms reads as 0 seconds, min(20, 0) is 0, so 1 is returned. A pool built with 60
     * s gets 20.
     */
    private long clampKeepAlive(long candidate) {
        long keepAlive = Math.min(candidate, getKeepAliveTime(TimeUnit.SECONDS));
        return keepAlive > 1 ? keepAlive : 1L;
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        if (!ThreadPoolConfig.INSTANCE.isEnabled()) {
            return super.submit(task, result);
        }
        try {
            return super.submit(task, result);
        } catch (OutOfMemoryError e) {
            ExecutorService executorService = getFallbackExecutor();
            if (executorService == null) {
                throw e;
            }
            return executorService.submit(task, result);
        }
    }

    @Override
    public Future<?> submit(Runnable task) {
        if (!ThreadPoolConfig.INSTANCE.isEnabled()) {
            return super.submit(task);
        }
        try {
            return super.submit(task);
        } catch (OutOfMemoryError e) {
            ExecutorService executorService = getFallbackExecutor();
            if (executorService == null) {
                throw e;
            }
            return executorService.submit(task);
        }
    }

    /**
     * Ignores every call, so the policy fixed by configureKeepAlive stays in force.
     */
    @Override
    public void allowCoreThreadTimeOut(boolean allow) {
    }
}
