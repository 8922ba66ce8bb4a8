/*
 * A queue-backed pool that, while TaskExecutor's dynamic core sizing is on, grows its core size
 * under backlog and restores it when idle. Each execute first calls expandCorePool. Each finished
 * task runs syncCorePoolSize, which restores the core size configured in ThreadPoolConfig once the
 * queue is empty. The static hasIdleCapacity reads the ThreadPoolConfig priority executor, and
 * CachedPoolExecutor uses it to decide whether to hand tasks over. On OutOfMemoryError the task is
 * put back on this pool's queue, and the error is rethrown only if that fails.
 */
package com.bytedance.sdk.component.pool;

import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.thread.ThreadPoolConfig;
import com.bytedance.sdk.component.pool2.PriorityTask;
import com.bytedance.sdk.component.utils.Logger2;
import com.strings.codec.runtime.StringDecoder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DynamicPoolExecutor extends BasePoolExecutor {
    private ScheduledFuture<?> scheduledFuture;

    public DynamicPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue blockingQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, blockingQueue, threadFactory);
    }

    private void syncCorePoolSize() {
        BlockingQueue<Runnable> queue = getQueue();
        int corePoolSize = ThreadPoolConfig.INSTANCE.getCorePoolSize();
        // Acts only on an empty queue, so a core size raised by expandCorePool holds while a
        // backlog remains. Example: configured 4, grown to 8, back to 4 after the queue drains.
        if (getCorePoolSize() != corePoolSize && queue != null && queue.size() == 0) {
            setCorePoolSize(corePoolSize);
        }
    }

    public static boolean hasIdleCapacity() {
        ThreadPoolExecutor priorityExecutor = ThreadPoolConfig.INSTANCE.getPriorityExecutor();
        if (priorityExecutor.getQueue().size() == 0 && !priorityExecutor.isShutdown() && !priorityExecutor.isTerminated()) {
            int activeCount = priorityExecutor.getActiveCount();
            int corePoolSize = priorityExecutor.getCorePoolSize();
            // Requires at least two idle core threads and fewer counted running tasks than half
            // the core. Example: with core 8, it accepts when active is 6 or less and runningCount
            // is 3 or less.
            return activeCount < corePoolSize - 1 && PriorityTask.runningCount.get() < corePoolSize / 2;
        }
        return false;
    }

    private boolean expandCorePool() {
        BlockingQueue<Runnable> queue = getQueue();
        int corePoolSize = getCorePoolSize();
        // Grows in steps of 4, capped at TaskExecutor.maxCorePoolSize, and only when the queue
        // holds at least twice the current core. Example: core 4 with a cap of 16 becomes 8 once 8
        // tasks wait; at core 16 the target is also 16, so nothing changes.
        int min = Math.min(corePoolSize + 4, TaskExecutor.maxCorePoolSize);
        if (corePoolSize >= min || queue == null || queue.size() < corePoolSize * 2) {
            return false;
        }
        try {
            setCorePoolSize(min);
            return true;
        } catch (Exception e) {
            Logger2.logError(StringDecoder.decryptString(new byte[]{}, 182), e.getMessage());
            return false;
        }
    }

    @Override
    public void afterExecute(Runnable runnable, Throwable th) {
        super.afterExecute(runnable, th);
        if (!TaskExecutor.isDynamicCoreSizeEnabled()) {
            return;
        }
        syncCorePoolSize();
    }

    @Override
    public void execute(Runnable runnable) {
        if (!TaskExecutor.isDynamicCoreSizeEnabled()) {
            super.execute(runnable);
            return;
        }
        // The result is not needed here; the task is submitted whether or not the core grew.
        expandCorePool();
        super.execute(runnable);
    }

    public void cancelScheduled() {
        if (this.scheduledFuture != null) {
            this.scheduledFuture.cancel(true);
        }
    }

    @Override
    public void onOutOfMemory(Runnable runnable, OutOfMemoryError outOfMemoryError) {
        super.onOutOfMemory(runnable, outOfMemoryError);
        boolean handled = false;
        try {
            if (runnable != null) {
                // The error counts as handled only if the queue accepts the task again. A full
                // queue rejects the offer, and the error is rethrown below.
                handled = getQueue().offer(runnable);
            } else {
                // A null task comes from setCorePoolSize. TaskExecutor is switched off instead,
                // and the error is not rethrown.
                handled = true;
                TaskExecutor.setEnabled(false);
            }
            // Only reached when re-queueing or disabling did not fail
            allowCoreThreadTimeOut(false);
        } catch (Throwable ignored) {
        }
        if (!handled) {
            throw outOfMemoryError;
        }
    }

    @Override
    public boolean isOverloaded() {
        BlockingQueue<Runnable> queue = getQueue();
        // Counts as overloaded when more than twice the core size is waiting. For example, core 4
        // with 9 queued tasks.
        return queue != null && queue.size() > getCorePoolSize() * 2;
    }

    @Override
    public int getPriority() {
        return 2;
    }
}
