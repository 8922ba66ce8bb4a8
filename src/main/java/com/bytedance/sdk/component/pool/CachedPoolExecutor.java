/*
 * A cached-style pool with a SynchronousQueue that shares work with the ThreadPoolConfig priority
 * executor in both directions. On execute, a task goes to the priority executor when that executor
 * has idle capacity or when this pool's active threads reach its maximum; otherwise it runs
 * through BasePoolExecutor. After each task, a worker may pull waiting tasks from the priority
 * executor's queue and run them inline. RedirectedTask marks tasks already moved, and
 * activeDrainers bounds how many workers drain at once.
 */
package com.bytedance.sdk.component.pool;

import com.bytedance.sdk.component.thread.ThreadPoolConfig;
import com.bytedance.sdk.component.pool2.PriorityTask;
import com.bytedance.sdk.component.utils.Logger2;
import com.strings.codec.runtime.StringDecoder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class CachedPoolExecutor extends BasePoolExecutor {
    /**
     * Counts workers currently inside the drain loop of afterExecute. It is raised and lowered
     * around that loop in try/finally.
     */
    private AtomicInteger activeDrainers = new AtomicInteger(0);

    public CachedPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, new SynchronousQueue(), threadFactory);
    }

    @Override
    public void afterExecute(Runnable runnable, Throwable th) {
        super.afterExecute(runnable, th);
        BlockingQueue<Runnable> queue = ThreadPoolConfig.INSTANCE.getPriorityExecutor().getQueue();
        if (queue.size() == 0) {
            return;
        }
        int maximumPoolSize = getMaximumPoolSize();
        // The limit on concurrent drainers is max(core, max/4). For example, core 2 and max 64
        // allows 16.
        if (this.activeDrainers.get() >= Math.max(getCorePoolSize(), maximumPoolSize / 4)) {
            return;
        }
        // Run tasks waiting in the priority executor on this worker while it has spare capacity
        try {
            this.activeDrainers.getAndIncrement();
            int activeCount = getActiveCount();
            while (true) {
                // Stops once half the maximum is active (e.g. 32 of 64) or the pool is shutting
                // down, which leaves threads free for direct submissions.
                if (activeCount >= maximumPoolSize / 2 || isShutdown() || isTerminated() || isTerminating()) {
                    break;
                }
                Runnable queued = queue.poll();
                if (queued == null) {
                    break;
                }
                if (queued instanceof PriorityTask) {
                    PriorityTask priorityTask = (PriorityTask) queued;
                    // Stamps the pulled task with this pool's state, 1, and a fresh queue start.
                    priorityTask.setState(getPriority());
                    priorityTask.markQueueStart();
                }
                queued.run();
                activeCount = getActiveCount();
            }
        } finally {
            this.activeDrainers.getAndDecrement();
        }
    }

    @Override
    public void execute(Runnable runnable) {
        // Tasks already redirected skip the routing below and always take the base path, so a task
        // is not sent back to the priority executor.
        if (runnable instanceof RedirectedTask) {
            super.execute(runnable);
        } else if (executeWrapped(runnable)) {
        } else {
            if (isOverloaded()) {
                // An existing PriorityTask is sent as it is with counting turned off. A plain
                // runnable is wrapped in a RedirectedTask.
                if (runnable instanceof PriorityTask) {
                    ((PriorityTask) runnable).setNeedsCount(false);
                } else {
                    runnable = new RedirectedTask(runnable);
                }
                ThreadPoolConfig.INSTANCE.getPriorityExecutor().execute(runnable);
                return;
            }
            super.execute(runnable);
        }
    }

    @Override
    public void onOutOfMemory(Runnable runnable, OutOfMemoryError outOfMemoryError) {
        super.onOutOfMemory(runnable, outOfMemoryError);
        // The task that failed to start is moved to the priority executor, then core thread
        // timeout is turned off. A null task, which comes from setCorePoolSize, only gets the
        // second step.
        if (runnable != null) {
            if (runnable instanceof PriorityTask) {
                ((PriorityTask) runnable).setNeedsCount(false);
            } else {
                runnable = new RedirectedTask(runnable);
            }
            ThreadPoolConfig.INSTANCE.getPriorityExecutor().execute(runnable);
        }
        try {
            allowCoreThreadTimeOut(false);
        } catch (Exception e) {
            Logger2.logException(StringDecoder.decryptString(new byte[]{}, 113), e);
        }
    }

    @Override
    public boolean isOverloaded() {
        // A SynchronousQueue never holds a backlog, so load is judged by active threads reaching
        // the maximum.
        return getActiveCount() >= getMaximumPoolSize();
    }

    /**
     * Returns true only when the task was handed to the priority executor. A PriorityTask whose
     * isEnabled is false is never moved here and falls through to the other paths.
     */
    private boolean executeWrapped(Runnable runnable) {
        if (DynamicPoolExecutor.hasIdleCapacity()) {
            PriorityTask priorityTask;
            if (runnable instanceof PriorityTask) {
                priorityTask = (PriorityTask) runnable;
                if (!priorityTask.isEnabled()) {
                    return false;
                }
            } else {
                priorityTask = new RedirectedTask(runnable);
            }
            // Raises the shared runningCount, which hasIdleCapacity compares against half the
            // priority pool's core size.
            PriorityTask.runningCount.incrementAndGet();
            priorityTask.setNeedsCount(false);
            ThreadPoolConfig.INSTANCE.getPriorityExecutor().execute(priorityTask);
            return true;
        }
        return false;
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
