/*
 * Schedules HttpCall work: asynchronous calls are submitted to a thread pool until maxRequests of
 * them are running (64 by default), and later ones wait in a first-in-first-out ready deque.
 * Synchronous calls are only recorded while they run and never count toward the cap. enqueue,
 * executed and finish synchronize on the dispatcher, so the three deques change only under that
 * lock. When an async call reports through finishedAsync, it is removed and waiting calls are
 * promoted into the freed slots. A call that never reports finishing keeps its slot.
 */
package com.bytedance.sdk.component.net.call;

import app.crypto.Base64Decryptor;
import com.bytedance.sdk.component.executor.FallbackThreadPool;
import com.bytedance.sdk.component.executor.ManagedThread;
import com.bytedance.sdk.component.net.request.BaseDispatcher;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class CallDispatcher extends BaseDispatcher {
    private ExecutorService executorService;
    /**
     * Async calls waiting for a free slot, in arrival order.
     */
    private final Deque<HttpCall.AsyncCall> readyAsyncCalls = new ArrayDeque();
    /**
     * Async calls submitted and not yet finished; its size is what gets compared with maxRequests.
     */
    private final Deque<HttpCall.AsyncCall> runningAsyncCalls = new ArrayDeque();
    /**
     * Calls running through HttpCall.execute on the caller's thread; they are tracked only and
     * never limit anything.
     */
    private final Deque<HttpCall> runningSyncCalls = new ArrayDeque();
    /**
     * Atomic so it can be read and set without the dispatcher lock.
     */
    private AtomicInteger maxRequests = new AtomicInteger(64);

    public CallDispatcher() {
        // The field is still null here, so the pool is always built: zero core size,
        // Integer.MAX_VALUE maximum, a 20-second keep-alive and a SynchronousQueue. The running
        // cap comes from the deques, not from the pool.
        if (this.executorService == null) {
            this.executorService = new FallbackThreadPool(0, Integer.MAX_VALUE, 20L, TimeUnit.SECONDS, new SynchronousQueue(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    ManagedThread managedThread = new ManagedThread(runnable, Base64Decryptor.decodeString(new byte[]{}, 106));
                    // Non-daemon threads at priority 10 (Thread.MAX_PRIORITY), so threads that are
                    // still running keep the process alive.
                    managedThread.setDaemon(false);
                    managedThread.setPriority(10);
                    return managedThread;
                }
            });
        }
    }

    // moves waiting calls to the running set while below the request limit
    private void promoteCalls() {
        // Example: with the cap at 64 and 64 calls running this returns at once. After one finish
        // drops the count to 63, the loop promotes exactly one waiting call and then stops.
        if (this.runningAsyncCalls.size() >= getMaxRequests()) {
            return;
        }
        if (this.readyAsyncCalls.isEmpty()) {
            return;
        }
        Iterator<HttpCall.AsyncCall> it = this.readyAsyncCalls.iterator();
        while (it.hasNext()) {
            HttpCall.AsyncCall next = it.next();
            // Removing through the iterator keeps the loop valid while the deque shrinks.
            it.remove();
            this.runningAsyncCalls.add(next);
            // The null check guards only the timing mark; the element is still added and
            // submitted.
            if (next != null) {
                next.markEnqueued();
            }
            executorService().submit(next);
            // Lowering maxRequests below the running count cancels nothing; it only stops further
            // promotion.
            if (this.runningAsyncCalls.size() >= getMaxRequests()) {
                return;
            }
        }
    }

    /**
     * The size check and the add happen under one lock with finish, so two threads cannot both
     * take the last slot. Any Throwable, including one from submit, is swallowed here and never
     * reaches the caller.
     */
    public synchronized void enqueue(HttpCall.AsyncCall asyncCall) {
        try {
            if (this.runningAsyncCalls.size() < getMaxRequests()) {
                this.runningAsyncCalls.add(asyncCall);
                if (asyncCall != null) {
                    asyncCall.markEnqueued();
                }
                executorService().submit(asyncCall);
            } else {
                this.readyAsyncCalls.add(asyncCall);
            }
        } catch (Throwable unused) {
        }
    }

    public synchronized void executed(HttpCall httpCall) {
        this.runningSyncCalls.add(httpCall);
    }

    @Override
    public void setMaxRequestsPerHost(int i) {
    }

    @Override
    public ExecutorService executorService() {
        return this.executorService;
    }

    /**
     * The flag chooses whether freeing this entry should start waiting calls; only async finishes
     * pass true. Removing a call that is not in the deque changes nothing.
     */
    private <T> void finish(Deque<T> deque, T t, boolean z) {
        synchronized (this) {
            deque.remove(t);
            if (z) {
                promoteCalls();
            }
        }
    }

    public void finishedAsync(HttpCall.AsyncCall asyncCall) {
        finish(this.runningAsyncCalls, asyncCall, true);
    }

    public void finishedSync(HttpCall httpCall) {
        finish(this.runningSyncCalls, httpCall, false);
    }

    @Override
    public int getMaxRequests() {
        return this.maxRequests.get();
    }

    @Override
    public void setMaxRequests(int i) {
        // The new limit takes effect at the next enqueue or finish; raising it does not start
        // waiting calls right away.
        this.maxRequests.set(i);
    }
}
