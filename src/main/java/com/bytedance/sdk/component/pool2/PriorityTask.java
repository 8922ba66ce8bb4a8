/*
 * Wraps a Runnable so a thread pool can order it and run it at the wrapped task's own thread
 * priority. When monitoring is on, it also times the run and reports slow ones. compareTo defers
 * to the inner tasks' own ordering, setState keeps the current and previous state, and
 * markQueueStart records when queueing began. In a finally block, run restores the thread
 * priority, adjusts the shared running count and notifies the ScalableThreadPool listener. If a
 * threshold was crossed, it then sends timing and pool statistics to a ReportTracker found through
 * AutoService.
 */
package com.bytedance.sdk.component.pool2;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.monitor.ReportTracker;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.thread.ThreadPoolConfig;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.ats.AutoService;

import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class PriorityTask implements Comparable, Runnable {
    public static final int NONE = 0x00;
    public static final int CACHED = 2;

    /**
     * Shared by every instance; run decrements it only for tasks not counted that are in the
     * CACHED state.
     */
    public static final AtomicInteger runningCount = new AtomicInteger(0);
    public static boolean monitorEnabled = false;
    public final Runnable task;
    private final long createTime;
    private ScalableThreadPool listener;
    private boolean needsCount;
    private boolean enabled = true;

    private int state = NONE;

    private int previousState = NONE;

    /**
     * Holds the offset from createTime to markQueueStart, not a clock time; it stays 0 if
     * markQueueStart is never called.
     */
    private long queueStartTime;

    public PriorityTask(Runnable task) {
        this.task = task;
        this.createTime = System.currentTimeMillis();
        this.needsCount = true;
    }

    public PriorityTask(Runnable task, ScalableThreadPool listener) {
        this.task = task;
        this.createTime = System.currentTimeMillis();
        this.listener = listener;
        this.needsCount = true;
    }

    public void setNeedsCount(boolean needsCount) {
        this.needsCount = needsCount;
    }

    @Override
    public int compareTo(Object o) {
        PriorityTask priorityTask = (PriorityTask) o;
        return compareWith(priorityTask);
    }

    /**
     * Only tasks whose classes are related by assignment and that both implement Comparable are
     * compared; any other pair returns 0, so the two are treated as equal in order. For example,
     * two tasks of the same Comparable class use that class's compareTo, while tasks of unrelated
     * classes give 0.
     */
    public int compareWith(PriorityTask another) {
        Class<? extends Runnable> thisTaskClass = task.getClass();
        Class<? extends Runnable> anotherTaskClass = another.task.getClass();
        boolean thisAssignableFrom = thisTaskClass.isAssignableFrom(anotherTaskClass);
        boolean anotherAssignableFrom = anotherTaskClass.isAssignableFrom(thisTaskClass);
        if (thisAssignableFrom || anotherAssignableFrom) {
            if (task instanceof Comparable && another.task instanceof Comparable) {
                //noinspection unchecked
                return ((Comparable) task).compareTo(another.task);
            }
        }
        return 0;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        // On the first change away from NONE, both fields get the new value; later changes move
        // the old value into previousState. For example, NONE to 2 leaves state 2 and
        // previousState 2, and then setting 1 gives state 1 and previousState 2.
        if (this.state == NONE) {
            this.previousState = state;
        } else {
            this.previousState = this.state;
        }
        this.state = state;
    }


    @Override
    public void run() {

        Thread currentThread = Thread.currentThread();

        int originalPriority = currentThread.getPriority();

        int adjustedPriority = originalPriority;
        NamedRunnable namedTask = null;
        if (task instanceof NamedRunnable) {
            namedTask = (NamedRunnable) task;
            adjustedPriority = namedTask.getPriority();
            // Only the upper bound is clamped. A value below Thread.MIN_PRIORITY makes setPriority
            // throw, and the catch then resets adjustedPriority to the priority actually in
            // effect.
            if (adjustedPriority > Thread.MAX_PRIORITY) {
                adjustedPriority = Thread.MAX_PRIORITY;
            }
            try {
                currentThread.setPriority(adjustedPriority);
            } catch (Throwable e) {
                Logger2.e(Base64Decryptor.decodeString(new byte[]{}, 25), e);
                adjustedPriority = originalPriority;
            }
        }

        ThreadPoolConfig config = ThreadPoolConfig.INSTANCE;

        boolean monitoring = config.isMonitoring();
        int priorityActiveCount = 0;
        int cachedActiveCount = 0;
        long startTime = 0;
        long poolDuration = 0;
        if (monitoring) {
            priorityActiveCount = config.getPriorityExecutor().getActiveCount();
            cachedActiveCount = config.getCachedExecutor().getActiveCount();
            startTime = System.currentTimeMillis();
            // This works out to the time since markQueueStart. With createTime 1000,
            // markQueueStart at 1200 (queueStartTime 200) and start at 1500, it is (1500 - 200) -
            // 1000 = 300; without markQueueStart it is the time since creation.
            poolDuration = (startTime - queueStartTime) - createTime;
        }

        long runDuration;
        try {
            task.run();
        } finally {
            // The finally block runs even if the task throws, but the exception then propagates
            // and the slow-task report below is skipped.
            runDuration = (monitoring ? System.currentTimeMillis() - startTime : 0);

            if (!needsCount && state == CACHED) {
                runningCount.decrementAndGet();
            }

            try {
                currentThread.setPriority(originalPriority);
            } catch (Throwable e) {
                Logger2.e(StringDecoder.decryptString(new byte[]{}, 238), e);
            }

            // The listener is told the task finished normally rather than being discarded, even
            // when the task threw.
            notifyListener(false);
        }

        // A report is sent when the wait before running passed the threshold chosen by
        // isOverThreshold, or when the run itself took longer than getDelayMs.
        if (monitoring && (isOverThreshold(poolDuration) || runDuration > ThreadPoolConfig.INSTANCE.getDelayMs())) {
            ReportTracker tracker = AutoService.get(ReportTracker.class);
            if (tracker == null) {
                Logger2.e(Base64Decryptor.decodeString(new byte[]{}, 38), Base64Decryptor.decodeString(new byte[]{}, 90));
            } else {
                String taskName = namedTask != null ? namedTask.getName() : task.getClass().getName();
                reportStats(poolDuration, runDuration, taskName, adjustedPriority, priorityActiveCount,
                        cachedActiveCount, tracker);
            }
        }
    }

    private void notifyListener(boolean isDiscard) {
        if (listener != null) {
            listener.onTaskFinished(this, isDiscard);
        }
    }

    public void markQueueStart() {
        queueStartTime = System.currentTimeMillis() - createTime;
    }

    public void setListener(ScalableThreadPool listener) {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Runnable getTask() {
        return task;
    }

    private boolean isOverThreshold(long poolDuration) {
        // Tasks whose previous state was 1 are held to the task timeout; every other state uses
        // the schedule delay.
        if (previousState == 1) {
            return poolDuration > ThreadPoolConfig.INSTANCE.getTaskTimeoutMs();
        } else {
            return poolDuration > ThreadPoolConfig.INSTANCE.getScheduleDelayMs();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    private void reportStats(long poolDuration, long runDuration, String taskName, int priority, int priorityActiveCount, int cachedActiveCount, ReportTracker tracker) {
        JSONObject json = new JSONObject();
        // An exception while filling the object skips the remaining puts but is swallowed, so the
        // tracker still receives whatever was added.
        try {

            json.put(Base64Decryptor.decodeString(new byte[]{}, 135), createTime);
            // True only when the wrapped task is itself a PriorityTask.
            json.put(StringDecoder.decryptString(new byte[]{}, 38), task instanceof PriorityTask);
            json.put(StringDecoder.decryptString(new byte[]{}, 100), monitorEnabled);

            json.put(StringDecoder.decryptString(new byte[]{}, 129), poolDuration);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 48), priority);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 130), queueStartTime);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 59), state);
            json.put(StringDecoder.decryptString(new byte[]{}, 141), previousState);
            json.put(StringDecoder.decryptString(new byte[]{}, 217), runDuration);
            json.put(StringDecoder.decryptString(new byte[]{}, 108), taskName);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 60), Thread.currentThread().getName());
            ThreadPoolConfig config = ThreadPoolConfig.INSTANCE;
            json.put(Base64Decryptor.decodeString(new byte[]{}, 236), priorityActiveCount);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 47), cachedActiveCount);
            json.put(StringDecoder.decryptString(new byte[]{}, 35), config.isShutdown());
            json.put(StringDecoder.decryptString(new byte[]{}, 141), TaskExecutor.getTaskCount());
            json.put(Base64Decryptor.decodeString(new byte[]{}, 175), runningCount.get());
            json.put(StringDecoder.decryptString(new byte[]{}, 241), config.getCorePoolSize());
            json.put(StringDecoder.decryptString(new byte[]{}, 135), config.getMaxPoolSize());
            json.put(StringDecoder.decryptString(new byte[]{}, 49), config.isReuseEnabled());


        } catch (Exception ignored) {
        }

        tracker.report(Base64Decryptor.decodeString(new byte[]{}, 86), json);
    }
}
