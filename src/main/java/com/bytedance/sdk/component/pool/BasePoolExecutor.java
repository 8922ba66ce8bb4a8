/*
 * Base ThreadPoolExecutor for the pool family. Every execute wraps the task in a PriorityTask and
 * stamps its queue start and state. The task then either runs here or, when ThreadPoolConfig
 * reports shutdown and no idle core thread is free, is sent to the config's scheduled executor. An
 * OutOfMemoryError during submission or setCorePoolSize is routed to onOutOfMemory, which each
 * subclass override shown extends after calling this one. getPriority and isOverloaded are hooks
 * for subclasses.
 */
package com.bytedance.sdk.component.pool;

import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.thread.ThreadPoolConfig;
import com.bytedance.sdk.component.executor.SafeExecutorBase;
import com.bytedance.sdk.component.pool2.PriorityTask;
import com.bytedance.sdk.component.utils.Logger2;
import com.strings.codec.runtime.StringDecoder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import guard.strings.cipher.core.impl.StringCipher;

public abstract class BasePoolExecutor extends ThreadPoolExecutor {
    public BasePoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue blockingQueue, ThreadFactory threadFactory) {
        // The rejection handler defaults to SafeExecutorBase.defaultHandler.
        this(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, blockingQueue, threadFactory, SafeExecutorBase.defaultHandler);
    }

    private void executeWrapped(Runnable runnable) {
        try {
            PriorityTask priorityTask;
            // Tasks that are already PriorityTasks are reused rather than wrapped again.
            if (runnable instanceof PriorityTask) {
                priorityTask = (PriorityTask) runnable;
            } else {
                priorityTask = new PriorityTask(runnable);
            }
            priorityTask.markQueueStart();
            ThreadPoolConfig instance = ThreadPoolConfig.INSTANCE;
            // Sends the task away unless a core thread is idle and the queue is empty. Example:
            // core 4, active 2 and an empty queue stays here; core 4 with active 4 is sent to the
            // scheduled executor with state 3.
            if (instance.isShutdown() && !(getCorePoolSize() > getActiveCount() && getQueue().size() <= 0)) {
                Logger2.logInfo(StringDecoder.decryptString(new byte[]{}, 117), StringCipher.decryptString(new byte[]{}, 120) + runnable);
                priorityTask.setState(3);
                instance.getScheduledExecutor().submit(priorityTask);
                return;
            }
            // The state is this executor's getPriority value: 0 here, 1 in CachedPoolExecutor, 2
            // in DynamicPoolExecutor. State 3 is used only for the tasks sent away above.
            priorityTask.setState(getPriority());
            super.execute(priorityTask);
        } catch (OutOfMemoryError e) {
            if (ThreadPoolConfig.INSTANCE.isCheckEnabled()) {
                // When checking is enabled, an OutOfMemoryError also switches TaskExecutor off
                // before the subclass hook runs.
                TaskExecutor.setEnabled(false);
            }
            onOutOfMemory(runnable, e);
        }
    }

    @Override
    public void execute(Runnable runnable) {
        executeWrapped(runnable);
    }

    @Override
    public void setCorePoolSize(int corePoolSize) {
        try {
            super.setCorePoolSize(corePoolSize);
        } catch (Exception e) {
            Logger2.logError(StringCipher.decryptString(new byte[]{}, 39), e.getMessage());
        } catch (OutOfMemoryError e2) {
            onOutOfMemory(null, e2);
        }
    }

    public BasePoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue<Runnable> blockingQueue, ThreadFactory threadFactory, RejectedExecutionHandler rejectedExecutionHandler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, blockingQueue, threadFactory, rejectedExecutionHandler);
    }

    public void onOutOfMemory(Runnable runnable, OutOfMemoryError outOfMemoryError) {
        // Each override shown calls this first, so the flag is set whichever executor hit the
        // error.
        PriorityTask.monitorEnabled = true;
    }

    public int getPriority() {
        return 0;
    }

    public boolean isOverloaded() {
        return false;
    }
}
