/*
 * Sends batches of request items and turns each outcome into queue state changes and follow-up
 * messages. submitRequests reports the batch, then either hands it to an executor from the
 * settings or takes the external-sender branch. On the executor, processRequest sends it as a
 * batch or as one JSON array. handleResponse folds the reply into one status code, and
 * handleStatusCode, holding the caller's priority object lock, reports it, sets the task queue's
 * state and asks the worker for message 72 or a delayed retry of message 3. pendingCount counts
 * sends in flight, while retryCount and lastRetryTime pace retries.
 */
package com.bytedance.sdk.component.dispatch.handler;

import android.os.Handler;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.ei.request.PriorityTask;
import com.bytedance.sdk.component.engine.session.EngineRegistry;
import com.bytedance.sdk.component.engine.session.ResponseBody2;
import com.bytedance.sdk.component.ei.logging.LogHelper;
import com.bytedance.sdk.component.ei.logging.ReportHelper;
import com.bytedance.sdk.component.ei.logging.RequestTracker;
import com.bytedance.sdk.component.ei.task.TaskQueue;
import com.bytedance.sdk.component.ei.chain.CacheResult;
import com.bytedance.sdk.component.eventlog.api.AdSettings;
import com.bytedance.sdk.component.engine.api.RequestConfig;
import com.bytedance.sdk.component.eventlog.api.RequestItem;
import com.bytedance.sdk.component.eventlog.api.ResultListener;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.Base64Decryptor;
import app.text.StringAppender;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请求分发器
 */
public class RequestDispatcher {

    /**
     * Millis of the last rate-limit retry scheduled from the 509 branch; 0 lets the 15-second gap
     * check pass at once. It is volatile because executor threads read and write it.
     */
    private volatile long lastRetryTime = 0;

    /**
     * Counts retries made by scheduleRetry and sets their backoff multiplier. It goes back to 0
     * when resetRetryState acts.
     */
    public final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Raised before a send is handed to an executor and lowered when processRequest finishes
     * sending or fails.
     */
    public final AtomicInteger pendingCount = new AtomicInteger(0);
    /**
     * Worker taken from the task queue on each submit; handleStatusCode uses its handler and
     * request manager and does nothing if it is null.
     */
    private MessageDispatcher callbackState;
    private final RequestConfig requestConfig;
    private final TaskQueue requestEngine;

    public RequestDispatcher(RequestConfig requestConfig, TaskQueue requestEngine) {
        this.requestConfig = requestConfig;
        this.requestEngine = requestEngine;
    }

    /**
     * The first item's type picks the send path: type 0 goes through sendBatch and the success
     * listeners, and any other type is sent with sendJson as one array. The list must be
     * non-empty; an empty one throws, and the throw is logged and counted as a failure.
     */
    private void processRequest(List<RequestItem> requestItems, boolean lifecycleStatus, long startTime, int delay, Object schedulingPriority) {
        try {
            RequestItem firstItem = requestItems.get(0);
            
            // 统计任务开始执行
            RequestTracker.record(TaskQueue.counter.getRequestCount(), 1, requestConfig);
            
            ErrorInfo errorInfo;
            if (firstItem.getType() == 0) {
                errorInfo = ResponseBody2.getInstance().sendBatch(requestItems);
                notifyListeners(errorInfo, requestItems);
                if (errorInfo != null) {
                    // Any non-null result goes to reportBatchFailure with its detail; a null
                    // result is handled later as status -1.
                    ReportHelper.reportBatchFailure(requestItems, errorInfo.detail, requestConfig);
                }
            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    JSONArray jsonArray = new JSONArray();
                    for (RequestItem requestItem : requestItems) {
                        jsonArray.put(requestItem.toJson());
                    }
                    // Items are serialized in list order into one array stored under a single key.
                    jsonObject.put(StringDecoder.decryptString(new byte[]{115, 7, 100, 29, 102, 7, 121, -69, -24, -16}, 168), jsonArray);
                } catch (Exception e) {
                    LogHelper.logError(
                            Base64Decryptor.decodeString(new byte[]{}, 94),
                            new StringBuilder(StringDecoder.decryptString(new byte[]{}, 48)).append(e.getMessage()).toString(),
                            requestConfig
                    );
                }
                errorInfo = ResponseBody2.getInstance().sendJson(jsonObject);
            }
            // 请求执行完成
            pendingCount.decrementAndGet();
            handleResponse(lifecycleStatus, errorInfo, requestItems, startTime, schedulingPriority, delay);
            
        } catch (Throwable throwable) {
            LogHelper.logError(
                StringDecoder.decryptString(new byte[]{}, 78), 
                new StringBuilder(StringDecoder.decryptString(new byte[]{}, 247)).append(throwable.getMessage()).toString(), requestConfig
            );
            // 统计任务被拒绝和失败
            RequestTracker.record(TaskQueue.counter.getFailCount(), 1, requestConfig);
            pendingCount.decrementAndGet();
        }
    }

    /**
     * Static bridge that lets the anonymous task in scheduleExecution reach the private
     * processRequest.
     */
    public static void forwardRequest(RequestDispatcher dispatcher, List requestItems, boolean lifecycleStatus, long startTime, int delay, Object schedulingPriority) {
        dispatcher.processRequest(requestItems, lifecycleStatus, startTime, delay, schedulingPriority);
    }

    /**
     * Fires only for a non-null result marked success. Each item with priority 1 sends its payload
     * and raw response to every non-null registered listener, and other items are skipped.
     */
    private void notifyListeners(ErrorInfo errorInfo, List<RequestItem> list) {
        if (errorInfo != null && errorInfo.success) {
            List<ResultListener> listeners = EngineRegistry.getListeners();
            if (list != null && listeners != null && listeners.size() != 0) {
                for (RequestItem requestItem : list) {
                    if (requestItem.getPriority() == 1) {
                        final String reportKey = ReportHelper.getRequestPayload(requestItem, this.requestConfig);
                        final String reportValue = ReportHelper.getRawResponse(requestItem, requestConfig);
                        for (ResultListener resultListener : listeners) {
                            if (resultListener != null) {
                                resultListener.onReport(reportKey, reportValue);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The worker is captured first, so handleStatusCode later sees the worker of the latest
     * submit. With no external sender, the batch gets callback info and is scheduled on an
     * executor; otherwise it goes to startRequest.
     */
    public void submitRequests(List<RequestItem> requestItems, boolean returnResult, String changeTabTime, int delay, Object schedulingPriority, CacheResult requestResult) {
        callbackState = requestEngine.getWorker();
        long startTime = System.currentTimeMillis();
        ReportHelper.reportBatchResult(requestItems, delay, changeTabTime, requestConfig);
        if (requestConfig.getExternalSender() == null) {
            ReportHelper.attachCallbackInfo(requestItems, changeTabTime, requestResult);
            scheduleExecution(requestItems, returnResult, startTime, delay, schedulingPriority);
        } else {
            startRequest(requestItems, returnResult, startTime, schedulingPriority, delay);
        }
    }

    /**
     * The first item's priority picks the executor: 1 uses the priority executor, any other value
     * the default one. With no settings or a null executor the batch is dropped and pendingCount
     * is left unchanged.
     */
    private void scheduleExecution(final List<RequestItem> requestItems, final boolean lifecycleStatus, final long startTime, final int delay, final Object schedulingPriority) {
        AdSettings callback = requestConfig.getSettings();
        if (callback != null) {
            Executor defaultExecutor = callback.getDefaultExecutor();
            Executor executor;
           if (requestItems.get(0).getPriority() == 1) {
                executor = callback.getPriorityExecutor();
            } else {
                executor = defaultExecutor;
            }
            
            if (executor == null) {
                return;
            }
            
            final Executor finalExecutor = executor;
            // Raised before execute, so the task's decrement in processRequest cannot run first.
            pendingCount.incrementAndGet();
            
            finalExecutor.execute(new PriorityTask(Base64Decryptor.decodeString(new byte[]{}, 237)) {
                @Override
                public void run() {
                    forwardRequest(RequestDispatcher.this, requestItems, lifecycleStatus, startTime, delay, schedulingPriority);
                }
            });
        }
    }

    private void startRequest(List<RequestItem> requestItems, boolean lifecycleStatus, long startTime, Object schedulingPriority, int delay) {
        // 统计任务开始执行
        pendingCount.incrementAndGet();
        RequestTracker.record(TaskQueue.counter.getRequestCount(), 1, requestConfig);
        
        try {
            new Object(){};
        } catch (Exception e) {
            LogHelper.logError(
                Base64Decryptor.decodeString(new byte[]{}, 86), 
                new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 168)).append(e.getMessage()).toString(), 
                requestConfig
            );
            // 统计任务被拒绝和失败
            RequestTracker.record(TaskQueue.counter.getFailCount(), 1, requestConfig);
            pendingCount.decrementAndGet();
        }
    }

    /**
     * A true lifecycleStatus returns at once, with nothing reported and no state changed.
     * Otherwise the reply becomes one code: null or a network error gives -1. Negative codes, 510
     * and 511 give -2, and so do 500 to 508 or anything above 513 on a failed reply. Other codes
     * pass through, so a failed 503 becomes -2 while a failed 509 stays 509.
     */
    private void handleResponse(boolean lifecycleStatus, ErrorInfo errorInfo, List<RequestItem> requestItems, long startTime, Object schedulingPriority, int delay) {
        if (lifecycleStatus) {
            return;
        }
        
        int statusCode;
        if (errorInfo == null) {
            // A null result is reported as status -1 with no ErrorInfo.
            handleStatusCode(-1, requestItems, startTime, schedulingPriority, delay, null);
            return;
        }
        
        statusCode = errorInfo.statusCode;

        if (errorInfo.networkError) {
            statusCode = -1;
        } else if (statusCode < 0) {
            statusCode = -2;
        }
        if (statusCode == 510 || statusCode == 511) {
            statusCode = -2;
        }
        if (!errorInfo.success && ((statusCode >= 500 && statusCode < 509) || statusCode > 513)) {
            statusCode = -2;
        }

        int size = requestItems != null ? requestItems.size() : 0;
        int pendingCount = this.pendingCount.get();

        handleStatusCode(statusCode, requestItems, startTime, schedulingPriority, delay, errorInfo);
    }

    /**
     * Runs under the monitor of schedulingPriority, which must be non-null. Every code is reported
     * and passed to the request manager's onResult before the switch, and then the code picks the
     * next queue state.
     */
    private void handleStatusCode(int statusCode, List<RequestItem> requestItems, long startTime, Object schedulingPriority, int delay, ErrorInfo errorInfo) {
        MessageDispatcher lifecycleStatus;
        
        lifecycleStatus = callbackState;
        
        synchronized (schedulingPriority) {
            // Without items or a worker nothing is reported, and the notify at the end is skipped
            // as well.
            if (requestItems == null || lifecycleStatus == null) {
                return;
            }
            
            Handler retryHandler = lifecycleStatus.getHandler();
            
            // 先调用统一统计接口
            ReportHelper.reportFetchResult(statusCode, requestItems, startTime, this.requestConfig, errorInfo);
            
            // 然后调用上报接口
            lifecycleStatus.getRequestManager().onResult(statusCode, requestItems, delay);
            
            AdSettings callback = this.requestConfig.getSettings();
            if (callback != null) {
                callback.onRequestComplete();
            }
            
            // Handle status code logic
            switch (statusCode) {
                // If the queue is still running, another round is asked for with message 72.
                // Otherwise the state returns to 0 and resetRetryState may clear pending retries.
                case 200:
                    // Success case - reset retry state
                    if (requestEngine.isRunning()) {
                        LogHelper.logError(Base64Decryptor.decodeString(new byte[]{}, 244), 
                                StringDecoder.decryptString(new byte[]{}, 163), this.requestConfig);
                        lifecycleStatus.scheduleMessage(72, Base64Decryptor.decodeString(new byte[]{}, 252));
                    } else {
                        this.requestEngine.setState(0);
                        resetRetryState(retryHandler, requestItems, lifecycleStatus);
                    }
                    break;
                // A network error follows exactly the same path as 200.
                case -1:
                    // Network error
                    if (requestEngine.isRunning()) {
                        LogHelper.logError(Base64Decryptor.decodeString(new byte[]{}, 244), 
                                StringDecoder.decryptString(new byte[]{}, 163), this.requestConfig);
                        lifecycleStatus.scheduleMessage(72, Base64Decryptor.decodeString(new byte[]{}, 252));
                    } else {
                        this.requestEngine.setState(0);
                        resetRetryState(retryHandler, requestItems, lifecycleStatus);
                    }
                    break;
                // Status 0 and -2 set state 2 and then try the same reset; status info is logged
                // only when settings exist.
                case 0:
                case -2:
                    // Server error or status 0 - log and update state
                    if (callback != null) {
                        LogHelper.logError(Base64Decryptor.decodeString(new byte[]{}, 176), 
                                new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 125))
                                        .append(callback.getStatusInfo(this.requestConfig.getContext()))
                                        .append(StringDecoder.decryptString(new byte[]{}, 96))
                                        .append(statusCode).toString(), this.requestConfig);
                    }
                    this.requestEngine.setState(2);
                    resetRetryState(retryHandler, requestItems, lifecycleStatus);
                    break;
                // Only when the first item is ready, the state becomes 1 and a retry of message 3
                // is scheduled. It is skipped if one is already queued or the last was under 15000
                // ms ago, so a second 509 arriving 10 s after the first schedules nothing.
                case 509:
                    // Rate limit error
                    if (ReportHelper.isFirstItemReady(requestItems, this.requestConfig)) {
                        this.requestEngine.setState(1);
                        // Add minimum interval protection for rate limit retry
                        if (!retryHandler.hasMessages(3) && (System.currentTimeMillis() - lastRetryTime) >= 15000) {
                            lastRetryTime = System.currentTimeMillis();
                            scheduleRetry(3, 15000L, retryHandler);
                        }
                    }
                    break;
                // Other codes, such as 512 or 513, leave the state unchanged.
                default:
                    break;
            }
            // Delay 72 marks a caller waiting on schedulingPriority. notify wakes one waiter and
            // is allowed here because this thread holds the monitor.
            if (delay == 72) {
                schedulingPriority.notify();
            }
        }
    }

    /**
     * Resets the retry state and schedules message 72 when allowed
     */
    private void resetRetryState(Handler retryHandler, List<RequestItem> retryMessages, MessageDispatcher callback) {
        boolean isNetworkConnected = callback.isNetworkConnected();
        boolean shouldRetry = ReportHelper.isFirstItemReady(retryMessages, this.requestConfig);
        
        if (isNetworkConnected && shouldRetry) {
            // 只有当有有效的重试消息时才打印这些日志
            if (retryHandler.hasMessages(3)) {
                retryHandler.removeMessages(3);
            }
            retryCount.set(0);
            lastRetryTime = 0L; // Reset last retry time to allow immediate execution
            LogHelper.logError(Base64Decryptor.decodeString(new byte[]{}, 84), 
                    Base64Decryptor.decodeString(new byte[]{}, 57), this.requestConfig);
            
            // 统计任务恢复
            RequestTracker.record(TaskQueue.counter.getSuccessCount(), 1, this.requestConfig);
            
            callback.scheduleMessage(72, Base64Decryptor.decodeString(new byte[]{}, 186));
        }
    }

    /**
     * Only message type 3 is scheduled; a null handler or any other type is only logged. Any
     * queued message 3 is replaced, so at most one is pending at a time.
     */
    public void scheduleRetry(int messageType, long delay, Handler retryHandler) {
        if (retryHandler == null) {
            LogHelper.logError(Base64Decryptor.decodeString(new byte[]{}, 100), 
                    Base64Decryptor.decodeString(new byte[]{}, 13), this.requestConfig);
            return;
        }
        if (messageType == 3) {
            if (retryHandler.hasMessages(messageType)) {
                retryHandler.removeMessages(messageType);
            }
            int currentRetry = this.retryCount.incrementAndGet();
            // The multiplier cycles through 1 to 4 with the retry count. With a 15000 ms delay,
            // retries 1 to 4 wait 15, 30, 45 and 60 s, and retry 5 waits 15 s again.
            long adjustedDelay = (delay * (((currentRetry - 1) % 4) + 1));
            String tag = StringDecoder.decryptString(new byte[]{}, 96);
            StringBuilder builder = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 185));
            builder.append(messageType);
            StringAppender.appendDecoded(new byte[]{}, 119, builder, currentRetry);
            LogHelper.logError(tag, 
                    builder.append(StringDecoder.decryptString(new byte[]{}, 102))
                            .append(adjustedDelay / 1000)
                            .toString(), this.requestConfig);
            // The handler's callback receives message 3 after adjustedDelay ms.
            retryHandler.sendEmptyMessageDelayed(messageType, adjustedDelay);
            return;
        }
        LogHelper.logError(StringDecoder.decryptString(new byte[]{}, 101), 
                StringDecoder.decryptString(new byte[]{}, 133), this.requestConfig);
    }
}
