/*
 * Hands out Worker objects backed by HandlerThreads and takes them back through recycle. A pooled
 * worker is reused when the ObjectPool has one; otherwise a new thread is started. A process-wide
 * instance comes from InstanceHolder, and the primary and secondary handlers are created lazily on
 * first request while holding a lock on the class. A reused worker is renamed by a task posted to
 * its own thread, so the new name takes effect once its queue reaches that task.
 */
package com.bytedance.sdk.component.looper;

import android.os.Handler;
import android.os.HandlerThread;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Worker;

import app.crypto.Base64Decryptor;

public class HandlerPool {

  private final ObjectPool<HandlerWorker> pool = ObjectPool.create(2);

  private Handler primaryHandler;
  private Handler secondaryHandler;

  public static class InstanceHolder {

    private static final HandlerPool INSTANCE = new HandlerPool();

    public static HandlerPool getInstance() {
      return INSTANCE;
    }
  }

  private HandlerPool() {
  }

  public static HandlerPool getInstance() {
    return InstanceHolder.getInstance();
  }

  public Handler getPrimaryHandler() {
    if (primaryHandler == null) {
      synchronized (HandlerPool.class) {
        if (primaryHandler == null) {
          // The second null check inside the lock stops two callers racing past the first check
          // from each starting a thread.
          primaryHandler = obtainThread(Base64Decryptor.decodeString(new byte[] { }, 33));
        }
      }
    }
    return primaryHandler;
  }

  public Handler getSecondaryHandler() {
    if (secondaryHandler == null) {
      synchronized (HandlerPool.class) {
        if (secondaryHandler == null) {
          secondaryHandler = obtainThread(StringDecoder.decryptString(new byte[] { }, 5));
        }
      }
    }
    return secondaryHandler;
  }

  public Worker obtainThread(Worker.Listener listener, String threadName) {
    // A null result means no pooled worker was available, so a fresh thread is created below.
    HandlerWorker worker = pool.acquire();
    if (worker != null) {
      worker.setListener(listener);
      worker.post(new Runnable() {
        @Override
        public void run() {
          Thread.currentThread().setName(threadName);
        }
      });
    } else {
      worker = createWorker(listener, threadName);
    }
    return worker;
  }

  public Worker obtainThread(String threadName) {
    return obtainThread(null, threadName);
  }

  public boolean recycle(Worker worker) {
    if (worker instanceof HandlerWorker) {
      HandlerWorker handlerWorker = (HandlerWorker) worker;
      // A worker the pool will not take back has its thread quit. Any HandlerWorker counts as
      // handled and returns true; other Worker types return false and are left untouched.
      if (!pool.release(handlerWorker)) {
        handlerWorker.quit();
      }
      return true;
    }
    return false;
  }

  private HandlerWorker createWorker(Worker.Listener listener, String threadName) {
    final HandlerThread ht = new HandlerThread(threadName);
    // The thread is started before it is wrapped, so its looper is being prepared for the
    // HandlerWorker.
    ht.start();
    return new HandlerWorker(ht, listener);
  }

  // Quits the handler's looper once its queue is idle, re-checking every second otherwise.
  private void checkIdle(final Handler handler, final Handler poster) {
    if (handler.getLooper().getQueue().isIdle()) {
      // All pending callbacks and messages are dropped first, so nothing still queued runs once
      // quitting is decided.
      handler.removeCallbacksAndMessages(null);
      handler.getLooper().quit();
    } else {
      poster.postDelayed(new Runnable() {
        @Override
        public void run() {
          checkIdle(handler, poster);
        }
      }, 1000);
    }
  }
}
