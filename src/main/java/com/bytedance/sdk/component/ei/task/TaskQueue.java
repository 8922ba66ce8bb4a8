/*
 * Schedules request items onto one MessageDispatcher per queue, created lazily for the queue's
 * config. enqueue stamps the create time, ensures the worker exists, counts the request in a
 * static counter shared by every queue, and hands the item on, with priority when its flag is 4.
 * When stats are enabled and the counter reaches 200, a stats item built from the counter is
 * queued with priority and the counter is reset. postCallback asks the worker to schedule message
 * 72, moving off the main thread through an executor first.
 */
package com.bytedance.sdk.component.ei.task;

import android.os.Handler;
import android.os.Looper;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.eventlog.api.AdSettings;
import com.bytedance.sdk.component.engine.api.RequestConfig;
import com.bytedance.sdk.component.eventlog.api.RequestItem;
import com.bytedance.sdk.component.eventlog.api.TaskScheduler;
import com.bytedance.sdk.component.engine.session.EngineRegistry;
import com.bytedance.sdk.component.ei.logging.LogHelper;
import com.bytedance.sdk.component.ei.logging.RequestTracker;
import com.bytedance.sdk.component.ei.request.PriorityTask;
import com.bytedance.sdk.component.dispatch.handler.MessageDispatcher;
import com.bytedance.sdk.component.stats.RequestStats;
import com.bytedance.sdk.component.utils.Logger2;

import app.crypto.Base64Decryptor;

import java.util.Comparator;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

public class TaskQueue implements TaskScheduler {

    // 任务统计数据，每进行一次请求，自增1
    public static final RequestStats counter = new RequestStats();

    public static final long startTime = System.currentTimeMillis();
    //上一次运行时间
    public static long lastRunTime = 0;

    /**
     * Volatile so the worker built inside startWorker's synchronized block is seen by threads that
     * read it without the lock.
     */
    private volatile MessageDispatcher worker;
    private volatile Handler handler;

    /**
     * isIdle treats 1 as idle and isRunning treats 2 as running; 0 is the initial value, and only
     * setState changes it.
     */
    public volatile int state = 0; // 状态


    private final Comparator<RequestItem> comparator = new Comparator<RequestItem>() {
        @Override
        public int compare(RequestItem o1, RequestItem o2) {
            return compareTasks(o1, o2);
        }
    };

    private RequestConfig config;

    public TaskQueue(RequestConfig config) {
        this.config = config;
    }

    public MessageDispatcher getWorker() {
        return worker;
    }

    /**
     * Nulls sort first. Different flags sort by their difference, so flag 2 against flag 4 gives
     * -2. Flags are bytes, so this cannot overflow. With equal flags, a missing policy or a zero
     * min count makes the items equal. Otherwise min counts decide, so 3 against 5 gives -2. On
     * equal min counts, max counts decide, so 10 against 7 gives 3.
     */
    private int compareTasks(RequestItem s1, RequestItem s2) {
        if (s1 == null) {
            return (s2 == null) ? 0 : -1;
        } else if (s2 == null) {
            return 1;
        }

        if (s1.getFlag() == s2.getFlag()) {
            long s1MinCount = 0;
            long s1MaxCount = 0;
            if (s1.getPolicy() != null) {
                s1MinCount = s1.getPolicy().getMinCount();
                s1MaxCount = s1.getPolicy().getMaxCount();
            }
            long s2MinCount = 0;
            long s2MaxCount = 0;
            if (s2.getPolicy() != null) {
                s2MinCount = s2.getPolicy().getMinCount();
                s2MaxCount = s2.getPolicy().getMaxCount();
            }

            // 有一个不符合就都返回0
            if (s1MinCount == 0 || s2MinCount == 0) {
                return 0;
            }

            long result = s1MinCount - s2MinCount;
            // Keeps the later int cast from turning a large difference into a value with the wrong
            // sign.
            if (Math.abs(result) > Integer.MAX_VALUE) {
                return 0;
            }

            // minCount相等再比较max
            if (result == 0) {
                if (s1MaxCount != 0 && s2MaxCount != 0) {
                    return (int) (s1MaxCount - s2MaxCount);
                }
                return 0;
            } else {
                return (int) result;
            }
        } else {
            return s1.getFlag() - s2.getFlag();
        }
    }

    @Override
    public void start() {
        if (config == null) {
            return;
        }

        startWorker(config.getConfigId());

        postCallback();
    }


    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void postCallback() {
        // Logs a warning and stops when there is no config or no settings.
        if (config == null || config.getSettings() == null) {
            LogHelper.logWarn(StringDecoder.decryptString(new byte[]{}, 66), config);
            return;
        }
        LogHelper.logWarn(StringDecoder.decryptString(new byte[]{}, 77), config);
        final AdSettings param = config.getSettings();

        // The worker is captured once, so the posted task uses the dispatcher that existed at
        // posting time. If it is null, nothing is scheduled.
        final MessageDispatcher dispatcher = worker;
        // On the main thread, the preferred executor is tried, then the default one. If neither
        // exists, the callback is dropped with a warning.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Executor executor = param.getPreferredExecutor();
            if (executor == null) {
                executor = param.getDefaultExecutor();
            }
            if (executor == null) {
                LogHelper.logWarn(StringDecoder.decryptString(new byte[]{}, 209), config);
                return;
            }
            executor.execute(new PriorityTask(StringDecoder.decryptString(new byte[]{}, 163)) {
                @Override
                public void run() {
                    if (dispatcher != null) {
                        dispatcher.scheduleMessage(72,
                                StringDecoder.decryptString(new byte[]{}, 146));
                    }
                }
            });
        } else {
            if (dispatcher != null) {
                dispatcher.scheduleMessage(72,
                        Base64Decryptor.decodeString(new byte[]{}, 87));
            }
        }
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isIdle() {
        return state == 1;
    }

    public boolean isRunning() {
        return state == 2;
    }

    /**
     * Double-checked creation: only the call that builds and starts the worker returns true. The
     * method returns false when a worker already exists, the registry reports the id unavailable,
     * there is no config, or construction throws, in which case the message is logged as an error.
     */
    public boolean startWorker(String configId) {
        try {
            if (worker == null &&
                    !EngineRegistry.isUnavailable(configId) && config != null) {
                synchronized (this) {
                    if (worker == null) {
                        worker = new MessageDispatcher(config, this);
                        worker.start();
                        return true;
                    }
                }
            }
        } catch (Throwable th){
            LogHelper.logError(th.getMessage(), config);
        }
        return false;
    }

    @Override
    public void enqueue(RequestItem item) {
        if (item == null || config == null) {
            LogHelper.logAlways(Base64Decryptor.decodeString(new byte[]{}, 87), config);
            return;
        }

        String configId = config.getConfigId();
        item.setCreateTime(System.currentTimeMillis());

        startWorker(configId);

        final AdSettings param = config.getSettings();
        final MessageDispatcher dispatcher = worker;
        if (dispatcher != null) {
            // Counting happens before the item reaches the dispatcher, so a stats flush triggered
            // here is enqueued ahead of this item.
            handleTask(param, item);
            dispatcher.enqueue(item, item.getFlag() == 4);
        }
    }

    /**
     * Skipped when settings are null or stats are disabled. The value held in minCount is the
     * policy's max count, or 0 without a policy, and it is passed on into the stats JSON.
     */
    private void handleTask(AdSettings param, RequestItem task) {
        try {
            if (param == null || !param.isStatsEnabled()) {
                return;
            }
            long minCount = 0;
            if (task != null && task.getPolicy() != null) {
                minCount = task.getPolicy().getMaxCount();
            }
            if (minCount == 1) {
                lastRunTime = System.currentTimeMillis();
            }

            AtomicLong httpCounter = counter.getRequestCount();
            RequestTracker.increment(httpCounter, 1, config);
            // Fires only on the increment that lands exactly on 200, and runTask resets the
            // counter afterward.
            if (httpCounter.get() == 200L) {
                final long count = minCount;
                // 符合数量时计算并执行
                final AdSettings temp = param;
                // On the main thread, the flush runs on an executor. If no executor exists, it is
                // skipped and the counter is not reset here.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    Executor executor = param.getPreferredExecutor();
                    if (executor == null) {
                        executor = param.getDefaultExecutor();
                    }
                    if (executor != null) {
                        executor.execute(new PriorityTask(StringDecoder.decryptString(new byte[]{}, 111)) {
                            @Override
                            public void run() {
                                runTask(temp, count);
                            }
                        });
                    }
                } else {
                    runTask(temp, count);
                }
            }
        } catch (Exception e){
            Logger2.logException(e);
        }

    }


    /**
     * Reads the worker again in case it changed after scheduling. When settings or worker are
     * missing, nothing is queued and the counter keeps its value. Otherwise the stats item is
     * queued with priority and the counter is reset.
     */
    private void runTask(AdSettings settings, long count){
        MessageDispatcher worker = this.worker;
        if (settings != null && worker != null) {
            worker.enqueue(settings.createRequestItem(counter.toJson(count, config)), true);
            counter.reset();
        }
    }
}
