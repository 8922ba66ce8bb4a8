/*
 * Routes request items through a dedicated looper thread and decides, per message code, whether
 * each item is stored, batched, sent at once or retried. Callers hand items to enqueue, which
 * either sends them directly or posts message 74; items that arrive before startup message 1 is
 * handled are held in deferredList and flushed then. handleMessage passes codes to dispatchItem,
 * which stores the item in the chain handler, queries items back and hands them to processBatch.
 * processBatch either sends them through the RequestDispatcher or collects them in pendingList,
 * flushed by a delayed message 5 or once the batch size is reached. start must run before enqueue
 * or scheduleMessage can reach the handler.
 */
package com.bytedance.sdk.component.dispatch.handler;

import android.os.Handler;
import android.os.Message;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.ei.logging.LogHelper;
import com.bytedance.sdk.component.ei.logging.ReportHelper;
import com.bytedance.sdk.component.ei.logging.RequestTracker;
import com.bytedance.sdk.component.ei.chain.CacheResult;
import com.bytedance.sdk.component.ei.chain.ChainHandler;
import com.bytedance.sdk.component.ei.chain.ChainedLoader;
import com.bytedance.sdk.component.ei.task.TaskQueue;
import com.bytedance.sdk.component.eventlog.api.AdSettings;
import com.bytedance.sdk.component.engine.api.RequestConfig;
import com.bytedance.sdk.component.eventlog.api.RequestItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder;

public class MessageDispatcher extends BaseDispatcher implements Handler.Callback {
  /**
   * Cap for retryCount: when an increment reaches it, the counter resets and queued 72 retries are
   * dropped.
   */
  private static final int MAX_RETRY_COUNT = 50;
  /**
   * Static, so a size read from settings in addToBatch applies to every instance; 10 holds until a
   * batch config is present.
   */
  private static int maxBatchSize = 10;
  /**
   * Delay in milliseconds for flush message 5 when settings carry no batch config.
   */
  private static int defaultDelay = 200;
  private final AtomicInteger attemptCount = new AtomicInteger(0);
  private final long waitTimeout = 5000L;
  /**
   * Same five seconds as waitTimeout, in nanoseconds, so it can be compared with System.nanoTime
   * differences.
   */
  private final long waitTimeoutNanos = 5000000000L;
  /**
   * Items waiting for a batch flush; filled by addToBatch and drained either by message 5 or when
   * maxBatchSize is reached.
   */
  private final List<RequestItem> pendingList = new ArrayList<>();
  /**
   * Holds items enqueued before message 1 has run; read and cleared under the class lock in
   * handleMessage.
   */
  private final List<RequestItem> deferredList = new CopyOnWriteArrayList<>();
  /**
   * Monitor handed to submitRequests and waited on in waitAndRetry, so a notify on it ends that
   * wait early.
   */
  private final Object lock = new Object();
  private final String tagName = StringDecoder.decryptString(new byte[]{}, 149);
  private final String logTag = Base64Decryptor.decodeString(new byte[]{}, 120);
  private final HashMap<String, List<RequestItem>> errorCache;
  public ChainHandler requestManager;
  private CacheResult listener;
  /**
   * Volatile because start assigns it while enqueue and getHandler read it from other threads.
   */
  private volatile Handler handler;
  /**
   * Written in case 1 and read in enqueue under the same class lock, so an item is either deferred
   * before the flush or posted as message 74 after it, never dropped between the two.
   */
  private volatile boolean initialized = false;
  private RequestDispatcher scheduler;
  /**
   * Starts at 30, so before the first reset only 19 re-posts of 72 happen (31 to 49); after a send
   * of another type it is 0 and 49 re-posts are allowed.
   */
  private int retryCount = 30;
  /**
   * requestId and requestSuffix are joined with a decoded string to form the key passed to
   * requestManager.query.
   */
  private volatile int requestId = 0;
  private volatile String requestSuffix = StringDecoder.decryptString(new byte[]{}, 65);

  public MessageDispatcher(RequestConfig requestConfig, TaskQueue taskQueue) {
    super(requestConfig, taskQueue);
    this.errorCache = new HashMap<>();
    // The loader receives this dispatcher, and the scheduler shares the same config and task
    // queue.
    this.requestManager = new ChainedLoader(requestConfig, this);
    this.scheduler = new RequestDispatcher(configProvider, taskQueue);
  }

  /**
   * Reads whether settings are enabled once per message and passes that flag down. Any Throwable
   * is logged and swallowed, and true is always returned, so one failing item does not stop the
   * looper.
   */
  @Override
  public boolean handleMessage(Message msg) {
    int messageType = msg.what;
    try {
      AdSettings settings = configProvider.getSettings();
      boolean isEnabled = settings.isAvailable(configProvider.getContext());
      switch (messageType) {
        case 1:
          // Flush items that were queued before the handler was ready
          synchronized (MessageDispatcher.class) {
            if (!deferredList.isEmpty()) {
              // Size is read once; the copy-on-write list tolerates the index walk.
              for (int i = 0, size = deferredList.size(); i < size; i++) {
                RequestItem request = deferredList.get(i);
                dispatchSafely(request, 1, isEnabled);
              }
            }
            // Set before the clear and inside the lock, so later enqueue calls post message 74
            // instead of adding to a list that is about to be emptied.
            initialized = true;
            deferredList.clear();
          }
          break;

        case 3:
          sendTypeWhenReady(3, isEnabled);
          break;

        case 5:
          List<RequestItem> itemsToProcess = new ArrayList<>(pendingList);
          // Clearing before sendBatch matters: sendBatch ends in scheduleFlush, which would
          // otherwise re-post message 5 for the same items.
          pendingList.clear();

          sendBatch(itemsToProcess, false, Base64Decryptor.decodeString(new byte[]{}, 99), 5);
          break;

        // Codes 71 and 72 go to dispatchItem with no item; 72 is also what waitAndRetry re-posts.
        case 71:
          sendType(71, isEnabled);
          break;

        case 72:
          sendType(72, isEnabled);
          break;

        case 74:
          // Message 74 carries the item posted by enqueue in msg.obj.
          RequestItem request = (RequestItem) msg.obj;
          dispatchSafely(request, 74, isEnabled);
          break;
      }
    } catch (Throwable err) {
      LogHelper.logError(StringDecoder.decryptString(new byte[]{}, 17),
          StringDecoder.decryptString(new byte[]{}, 43) + err.getMessage(), configProvider);
    }
    return true;
  }

  /**
   * Creates the handler on this dispatcher's looper, shares it with the task queue, then posts
   * message 1 to flush deferred items and switch enqueue to direct posting.
   */
  @Override
  public void start() {
    super.start();
    handler = new Handler(getLooper(), this);
    taskQueue.setHandler(handler);
    handler.sendEmptyMessage(1);
  }

  public boolean isAvailable() {
    // dispatchItem stores this result as noDataPending and skips sending while it holds.
    return ReportHelper.isSimpleType(configProvider) && taskQueue.isIdle();
  }

  public Handler getHandler() {
    return handler;
  }

  public ChainHandler getRequestManager() {
    return requestManager;
  }

  /**
   * Both helpers forward a null item, so the chain handler sees only the message code.
   */
  private void sendTypeWhenReady(int messageType, boolean isEnabled) {
    dispatchItem(null, messageType, isEnabled);
  }

  private void sendType(int messageType, boolean isEnabled) {
    dispatchItem(null, messageType, isEnabled);
  }

  private boolean canDispatch(RequestItem request, boolean isEnabled) {
    return ReportHelper.isSimpleType(configProvider) && configProvider.isReady();
  }

  public boolean fetch(int type, String msg, RequestItem request) {
    // Without a configProvider nothing is stored and false is returned; otherwise the chain
    // handler's store decides.
    if (configProvider == null) {
      return false;
    }
    return requestManager.store(type, msg, request);
  }

  /**
   * Gates run in order: canDispatch, the available-and-reportable check, the settings flag, then
   * store and query; each earlier gate returns before anything is sent.
   */
  private void dispatchItem(RequestItem request, int messageType, boolean isEnabled) {
    if (canDispatch(request, isEnabled)) {
      LogHelper.logInfo(Base64Decryptor.decodeString(new byte[]{}, 28),
          Base64Decryptor.decodeString(new byte[]{}, 111) + ReportHelper.buildReportTag(request, configProvider), configProvider);
      return;
    }
    boolean noDataPending = isAvailable();
    boolean configPass = ReportHelper.isReportable(request, configProvider) || messageType == 3;
    boolean isDefault = ReportHelper.isDeferredCode(messageType);
    String tag = Base64Decryptor.decodeString(new byte[]{}, 117);
    StringBuilder builder = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 220));
    builder.append(noDataPending);
    ParamBuilder.appendFlag(new byte[]{}, 123, builder, configPass);
    LogHelper.logError(tag, ParamBuilder.appendFlagAndBuild(new byte[]{}, 193, builder, isDefault), configProvider);

    // While the dispatcher is available and the code is not deferred, nothing is sent now: code 3
    // escalates to 72, while 74 and 1 arrange a single message 3 with 15000 ms.
    if (noDataPending && !isDefault && configPass) {
      if (messageType == 3) {
        LogHelper.logError(StringDecoder.decryptString(new byte[]{}, 72),
            Base64Decryptor.decodeString(new byte[]{}, 92), configProvider);
        sendType(72, isEnabled);
      } else if (messageType == 74 || messageType == 1) {
        boolean hasRetry = handler.hasMessages(3);
        LogHelper.logError(StringDecoder.decryptString(new byte[]{}, 158),
            StringDecoder.decryptString(new byte[]{}, 25) + hasRetry, configProvider);
        // Checking for a queued 3 keeps a burst of items from stacking several retries.
        if (!hasRetry) {
          scheduler.scheduleRetry(3, 15000L, handler);
        }
      } else {
        LogHelper.logError(Base64Decryptor.decodeString(new byte[]{}, 156),
            Base64Decryptor.decodeString(new byte[]{}, 119), configProvider);
      }
      return;
    }

    if (!isEnabled) {
      LogHelper.logError(StringDecoder.decryptString(new byte[]{}, 54),
          StringDecoder.decryptString(new byte[]{}, 85), configProvider);
      return;
    }

    // fetch stores the item; only when the store accepts it does query return items to send.
    boolean result = fetch(messageType, Base64Decryptor.decodeString(new byte[]{}, 57), request);
    if (result) {
      List<RequestItem> values = requestManager.query(messageType, request, noDataPending,
          requestId + StringDecoder.decryptString(new byte[]{}, 60) + requestSuffix);
      // An empty result still flushes whatever is pending and reports result as false.
      if (values != null && values.size() != 0) {
        LogHelper.logWarn(Base64Decryptor.decodeString(new byte[]{}, 244),
            StringDecoder.decryptString(new byte[]{}, 162) + values.size(), configProvider);
        processBatch(values, messageType);
      } else {
        LogHelper.logWarn(Base64Decryptor.decodeString(new byte[]{}, 221),
            StringDecoder.decryptString(new byte[]{}, 40), configProvider);
        scheduleFlush(Base64Decryptor.decodeString(new byte[]{}, 7));
        result = false;
      }
    } else {
      LogHelper.logWarn(StringDecoder.decryptString(new byte[]{}, 92), Base64Decryptor.decodeString(new byte[]{}, 205), configProvider);
      // When the store refuses, errorCache is emptied and pending items are flushed.
      errorCache.clear();
      scheduleFlush(Base64Decryptor.decodeString(new byte[]{}, 101));
    }
    LogHelper.logInfo(Base64Decryptor.decodeString(new byte[]{}, 71),
        StringDecoder.decryptString(new byte[]{}, 136) + result, configProvider);
  }

  /**
   * bySelf sends the item at once as a one-item batch with requestConfig true, so waitAndRetry is
   * skipped; before start the handler is null and the item is only logged. Otherwise it is posted
   * as message 74 or deferred.
   */
  public void enqueue(RequestItem request, boolean bySelf) {
    if (request == null) {
      return;
    }
    if (bySelf) {
      if (handler != null) {
        List<RequestItem> items = new ArrayList<>(1);
        items.add(request);
        sendBatch(items, true, Base64Decryptor.decodeString(new byte[]{}, 166), -1);
      } else {
        LogHelper.logError(Base64Decryptor.decodeString(new byte[]{}, 221),
            StringDecoder.decryptString(new byte[]{}, 161), configProvider);
      }
    } else {
      synchronized (MessageDispatcher.class) {
        if (initialized) {
          Message msg = Message.obtain();
          msg.obj = request;
          msg.what = 74;
          handler.sendMessage(msg);
        } else {
          deferredList.add(request);
        }
      }
    }
  }

  /**
   * Stores the code with no item and posts it only if the store accepted it; a disabled setting or
   * any Throwable ends it quietly. It runs on the caller's thread.
   */
  public void scheduleMessage(int what, String source) {
    try {
      AdSettings settings = configProvider.getSettings();
      boolean isEnabled = settings.isAvailable(configProvider.getContext());
      if (!isEnabled) {
        LogHelper.logError(StringDecoder.decryptString(new byte[]{}, 89),
            Base64Decryptor.decodeString(new byte[]{}, 32), configProvider);
        return;
      }
      boolean result = fetch(what, source + Base64Decryptor.decodeString(new byte[]{}, 193), null);
      LogHelper.logWarn(StringDecoder.decryptString(new byte[]{}, 68),
          StringDecoder.decryptString(new byte[]{}, 19) + result, configProvider);
      if (result) {
        Message msg = Message.obtain();
        msg.what = what;
        handler.sendMessage(msg);
      }
    } catch (Throwable err) {
      LogHelper.logError(err.getMessage(), configProvider);
    }
  }

  /**
   * prepareItem must succeed before dispatch; a failure in either is logged and counted as an
   * error.
   */
  private void dispatchSafely(RequestItem request, int messageType, boolean isEnabled) {
    try {
      prepareItem(request);
      dispatchItem(request, messageType, isEnabled);
    } catch (Throwable err) {
      LogHelper.logError(StringDecoder.decryptString(new byte[]{}, 135),
          Base64Decryptor.decodeString(new byte[]{}, 188) + err.getMessage(), configProvider);
      RequestTracker.track(TaskQueue.counter.getErrorCount(), 1, configProvider);
    }
  }

  /**
   * Example with maxBatchSize 10: nine pending plus one new item reach 10, so any queued message 5
   * is removed and all ten are sent now; with nine in total, scheduleFlush re-arms message 5
   * instead.
   */
  private void addToBatch(List<RequestItem> requestList, String errorReason, int phaseCode) {
    pendingList.addAll(requestList);

    AdSettings settings = configProvider.getSettings();
    if (settings != null && settings.getBatchConfig() != null) {
      // Overwrites the static size for every instance whenever settings provide a batch config.
      maxBatchSize = settings.getBatchConfig().getMaxBatchSize();
    }

    if (pendingList.size() >= maxBatchSize) {
      if (handler.hasMessages(5)) {
        handler.removeMessages(5);
      }
      List<RequestItem> batchData = new ArrayList<>(pendingList);
      pendingList.clear();
      sendBatch(batchData, false, Base64Decryptor.decodeString(new byte[]{}, 69), phaseCode);
    } else {
      scheduleFlush(errorReason);
    }
  }

  /**
   * Counts the item in the total, puts it into the chain handler, and attaches result and timing
   * info before dispatchItem runs.
   */
  private void prepareItem(RequestItem request) {
    attemptCount.set(0);
    RequestTracker.track(TaskQueue.counter.getTotalCount(), 1, configProvider);
    requestManager.put(request);
    ReportHelper.reportResultItem(request, configProvider, Base64Decryptor.decodeString(new byte[]{}, 228));
    ReportHelper.attachTimingInfo(request, configProvider);
  }

  private void scheduleFlush(String errorReason) {
    int pendingSize = pendingList.size();
    if (pendingSize != 0) {
      AdSettings settings = configProvider.getSettings();
      // Removing the queued flush first restarts the delay from the latest call: with 200 ms,
      // calls at 0 and 150 ms flush once, at 350 ms.
      if (handler.hasMessages(5)) {
        handler.removeMessages(5);
      }
      long delay = defaultDelay;
      if (settings != null && settings.getBatchConfig() != null) {
        delay = settings.getBatchConfig().getDefaultDelay();
      }
      handler.sendEmptyMessageDelayed(5, delay);
    } else {
      LogHelper.logInfo(Base64Decryptor.decodeString(new byte[]{}, 36), Base64Decryptor.decodeString(new byte[]{}, 230), configProvider);
    }
  }

  /**
   * Passes requestConfig false, so every batch sent this way goes through waitAndRetry.
   */
  private void dispatchBatch(List<RequestItem> requestList, String errorReason, int phaseCode) {
    sendBatch(requestList, false, errorReason, phaseCode);
  }

  /**
   * Routing is decided by the first item alone; dispatchItem only calls this with a non-empty
   * list.
   */
  private void processBatch(List<RequestItem> items, int phaseCode) {
    ReportHelper.recordBatchMetrics(items, configProvider);
    RequestItem first = items.get(0);
    if (first == null) {
      LogHelper.logError(StringDecoder.decryptString(new byte[]{}, 249), Base64Decryptor.decodeString(new byte[]{}, 76), configProvider);
      return;
    }
    // For a lone item whose type is neither excluded nor tracked, only event type 2 with priority
    // 0 off channel 3 is batched; other known combinations are sent now and anything else is
    // logged.
    if (items.size() <= 1 && !ReportHelper.isExcludedType(configProvider) && !ReportHelper.isTrackedType(configProvider)) {
      if (first.getEventType() == 1) {
        dispatchBatch(items, StringDecoder.decryptString(new byte[]{}, 74), phaseCode);
      } else if (first.getPriority() == 0 && first.getEventType() == 2) {
        if (first.getChannel() == 3) {
          dispatchBatch(items, StringDecoder.decryptString(new byte[]{}, 111), phaseCode);
        } else {
          addToBatch(items, Base64Decryptor.decodeString(new byte[]{}, 164), phaseCode);
        }

      } else if (first.getPriority() == 1) {
        dispatchBatch(items, StringDecoder.decryptString(new byte[]{}, 252), phaseCode);
      } else if (first.getPriority() == 3) {
        dispatchBatch(items, StringDecoder.decryptString(new byte[]{}, 24), phaseCode);
      } else if (first.getPriority() == 2) {
        dispatchBatch(items, Base64Decryptor.decodeString(new byte[]{}, 240), phaseCode);
      } else {
        LogHelper.logError(StringDecoder.decryptString(new byte[]{}, 82),
            StringDecoder.decryptString(new byte[]{}, 246), configProvider);
      }
      return;
    }

    // Larger or excluded/tracked lists are batched only for priority 0, event type 2 arriving as
    // message 74 off channel 3.
    if (first.getPriority() == 0 && first.getEventType() == 2 && phaseCode == 74) {
      if (first.getChannel() == 3) {
        dispatchBatch(items, Base64Decryptor.decodeString(new byte[]{}, 14), phaseCode);
      } else {
        addToBatch(items, StringDecoder.decryptString(new byte[]{}, 247), phaseCode);
      }

    } else {
      dispatchBatch(items, Base64Decryptor.decodeString(new byte[]{}, 219), phaseCode);
    }

  }

  /**
   * requestConfig true marks an immediate self-send, for which the wait and retry step is skipped.
   */
  private void sendBatch(List<RequestItem> requestList, boolean requestConfig, String batchId, int requestType) {
    scheduler.submitRequests(requestList, requestConfig, batchId, requestType, lock, listener);
    if (!requestConfig) {
      waitAndRetry(requestType);
    }
  }

  /**
   * Runs on the calling thread; for type 72 it blocks that thread on lock for up to five seconds.
   */
  private void waitAndRetry(int requestType) {
    scheduleFlush(Base64Decryptor.decodeString(new byte[]{}, 12));
    ReportHelper.getEventName(requestType);

    // Any other type resets the retry count and cancels queued 72 retries.
    if (requestType != 72) {
      retryCount = 0;
      if (handler.hasMessages(72)) {
        handler.removeMessages(72);
      }
      return;
    }

    synchronized (lock) {
      try {
        long waitStartTime = System.nanoTime();

        lock.wait(waitTimeout);

        // wait returns on notify, timeout or spuriously, so the measured time is what tells them
        // apart.
        long waitDuration = System.nanoTime() - waitStartTime;

        // A wait that ran out (or came within 50 ms of the timeout) counts as not notified
        if (waitDuration >= waitTimeoutNanos || (waitTimeoutNanos - waitDuration) < 50000000L) {
          LogHelper.logError(StringDecoder.decryptString(new byte[]{}, 92),
              Base64Decryptor.decodeString(new byte[]{}, 132), configProvider);
          return;
        }

        // No retry while the dispatcher is available or the task queue is still running.
        if (isAvailable()) {
          LogHelper.logError(Base64Decryptor.decodeString(new byte[]{}, 157),
              StringDecoder.decryptString(new byte[]{}, 191), configProvider);
          return;
        }

        if (taskQueue.isRunning()) {
          LogHelper.logError(StringDecoder.decryptString(new byte[]{}, 39),
              StringDecoder.decryptString(new byte[]{}, 212), configProvider);
          return;
        }

        RequestTracker.track(TaskQueue.counter.getRetryCount(), 1, configProvider);
        retryCount++;

        // Example: from 30 the counter reaches 31, below 50, so 72 is stored and re-posted through
        // scheduleMessage.
        if (retryCount < MAX_RETRY_COUNT) {
          LogHelper.logWarn(Base64Decryptor.decodeString(new byte[]{}, 127),
              StringDecoder.decryptString(new byte[]{}, 95) + retryCount, configProvider);
          scheduleMessage(72, Base64Decryptor.decodeString(new byte[]{}, 247));
        } else {
          retryCount = 0;
          if (handler.hasMessages(72)) {
            handler.removeMessages(72);
          }
          LogHelper.logError(Base64Decryptor.decodeString(new byte[]{}, 29),
              Base64Decryptor.decodeString(new byte[]{}, 49) + retryCount, configProvider);
        }
      } catch (InterruptedException e) {
        LogHelper.logError(Base64Decryptor.decodeString(new byte[]{}, 104),
            StringDecoder.decryptString(new byte[]{}, 192) + e.getMessage(), configProvider);
      }
    }

  }

}
