/*
 * Runs submitted tasks using a packed control word. execute wraps each command in a PriorityTask,
 * and enqueue then does one of three things: it reserves a slot and dispatches the task to the
 * fallback executor from ThreadPoolConfig, or it queues the task, or it rejects it through the
 * handler. processQueue later drains the queue. It runs PriorityTasks inline on the calling thread
 * when allowsWorker permits, hands any other task to the fallback executor, and gives back one
 * slot when the queue runs dry. Every change to the control word is made by compare-and-set.
 * shutdown and shutdownNow advance the run state under mainLock, and tryTerminate reaches the
 * final state once no slots are held, which wakes awaitTermination.
 */
package com.bytedance.sdk.component.pool2;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.pool.DynamicPoolExecutor;
import com.bytedance.sdk.component.thread.ThreadPoolApi;
import com.bytedance.sdk.component.thread.ThreadPoolConfig;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class ScalableThreadPool implements ThreadPoolApi {

    /**
     * Highest slot count seen, updated by addWorker under mainLock after each successful dispatch.
     */
    private int largestPoolSize;
    /**
     * Only consulted by setKeepAliveTime, which refuses a zero keep-alive while this is set.
     */
    private boolean coreTimeOutAllowed;
    // Upper 3 bits hold the run state, lower 29 bits the worker count.
    private final AtomicInteger controlState = new AtomicInteger(combineState(-536870912, 0));
    /**
     * Filled lazily by getFallbackExecutor on first use; addWorker and processQueue hand tasks to
     * it.
     */
    private ThreadPoolExecutor fallbackExecutor;
    private final BlockingQueue<Runnable> workQueue;
    private volatile int corePoolSize;
    private volatile int maximumPoolSize;
    private volatile RejectedExecutionHandler handler;
    private final ReentrantLock mainLock = new ReentrantLock();
    /**
     * Signalled by tryTerminate after the final state is written; awaitTermination waits on it.
     */
    private final Condition terminationCondition = mainLock.newCondition();
    private volatile ThreadFactory threadFactory;
    /**
     * Passed as the executor argument to the rejection handler; the constructor does not check it
     * for null.
     */
    private final ThreadPoolExecutor executor;
    private volatile long keepAliveNanos;

    /**
     * Empties the queue while the state is running or shut down (below 536870912), using the
     * priority state carried by r to decide how each polled task runs.
     */
    public void processQueue(Runnable r, boolean flag) {
        int runStateWorkerCount = controlState.get();
        int stateCounter = getTaskCounter(r);
        if (isBelow(runStateWorkerCount, 536870912)) {
            while (true) {
                Runnable task = workQueue.poll();
                if (task == null) {
                    break;
                }
                // A non-PriorityTask, or a state that allowsWorker refuses, goes to the fallback
                // executor and ends the drain without giving back the slot.
                if (allowsWorker(stateCounter) && (task instanceof PriorityTask)) {
                    PriorityTask wrapper = (PriorityTask) task;
                    wrapper.markQueueStart();
                    wrapper.setState(stateCounter);
                    // The listener is cleared before the task runs inline on this thread.
                    wrapper.setListener((ScalableThreadPool) null);
                    task.run();
                    // Compares the snapshot read on entry, not a fresh read of the control word.
                    if (isBelow(runStateWorkerCount, 536870912)) {
                        continue;
                    }
                    tryTerminate();
                    return;
                } else {
                    getFallbackExecutor().execute(task);
                    return;
                }
            }
            // Queue is empty, so one slot is given back before returning.
            drainCount();
            return;
        }
        tryTerminate();
    }

    public ScalableThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                              BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory,
                              RejectedExecutionHandler handler, ThreadPoolExecutor executor) {
        // The limits must satisfy 0 <= core <= max with max > 0, and keep-alive must not be
        // negative.
        if (corePoolSize < 0 || maximumPoolSize <= 0 || maximumPoolSize < corePoolSize || keepAliveTime < 0L) {
            throw new IllegalArgumentException();
        } else if (workQueue == null || threadFactory == null || handler == null) {
            // Throwing null raises a NullPointerException.
            throw null;
        } else {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.workQueue = workQueue;
            this.keepAliveNanos = unit.toNanos(keepAliveTime);
            this.threadFactory = threadFactory;
            this.handler = handler;
            this.executor = executor;
        }
    }

    @Override
    public void setKeepAliveTime(long time, TimeUnit unit) {
        if (time < 0L) {
            throw new IllegalArgumentException();
        } else if (time == 0L && allowsCoreThreadTimeOut()) {
            throw new IllegalArgumentException(Base64Decryptor.decodeString(new byte[]{}, 99));
        } else {
            keepAliveNanos = unit.toNanos(time);
        }
    }

    @Override
    public long getKeepAliveTime(TimeUnit timeUnit) {
        return timeUnit.convert(keepAliveNanos, TimeUnit.NANOSECONDS);
    }

    @Override
    public void allowCoreThreadTimeOut(boolean value) {
        coreTimeOutAllowed = value;
    }

    @Override
    public boolean allowsCoreThreadTimeOut() {
        return coreTimeOutAllowed;
    }

    @Override
    public int getCorePoolSize() {
        return corePoolSize;
    }

    @Override
    public boolean awaitTermination(long l, TimeUnit timeUnit) throws InterruptedException {
        // awaitNanos returns the remaining budget, so the loop ends with false once it reaches
        // zero or below. For example, a 5 ms wait that is woken after 2 ms carries on with about 3
        // ms left.
        long timeout = timeUnit.toNanos(l);
        ReentrantLock mainLock = this.mainLock;
        mainLock.lock();
        boolean terminated;
        try {
            // Termination is reached once the word is at or above 1610612736, the value
            // tryTerminate writes last.
            while (!isAtLeast(controlState.get(), 1610612736)) {
                if (timeout <= 0L) {
                    terminated = false;
                    return terminated;
                }

                timeout = terminationCondition.awaitNanos(timeout);
            }

            terminated = true;
        } finally {
            mainLock.unlock();
        }

        return terminated;
    }

    @Override
    public void execute(Runnable command) {
        // A null command is ignored rather than rejected.
        if (command == null) {
            return;
        }
        PriorityTask task;
        // An existing PriorityTask is reused and rebound to this pool, so it is not wrapped twice.
        if (command instanceof PriorityTask) {
            task = (PriorityTask) command;
            task.setListener(this);
        } else {
            task = new PriorityTask(command, this);
        }
        enqueue(task);
    }

    @Override
    public void finalize() {
        shutdown();
    }

    @Override
    public int getActiveCount() {
        return workerCountOf(controlState.get());
    }

    @Override
    public long getCompletedTaskCount() {
        return 0;
    }

    @Override
    public int getLargestPoolSize() {
        return 0;
    }

    @Override
    public int getMaximumPoolSize() {
        return maximumPoolSize;
    }

    @Override
    public int getPoolSize() {
        // Reports zero once tryTerminate has begun the final transition (1073741824 or above).
        return isAtLeast(controlState.get(), 1073741824) ? 0 : workerCountOf(controlState.get());
    }

    @Override
    public BlockingQueue<Runnable> getQueue() {
        return workQueue;
    }

    @Override
    public RejectedExecutionHandler getRejectedExecutionHandler() {
        return handler;
    }

    @Override
    public long getTaskCount() {
        return 0;
    }

    @Override
    public ThreadFactory getThreadFactory() {
        return threadFactory;
    }

    @Override
    public boolean isShutdown() {
        return !isRunning(controlState.get());
    }

    @Override
    public boolean isTerminated() {
        return isAtLeast(controlState.get(), 1610612736);
    }

    @Override
    public boolean isTerminating() {
        int runState = controlState.get();
        // True between shutdown or shutdownNow and the final state.
        return !isRunning(runState) && isBelow(runState, 1610612736);
    }

    @Override
    public void purge() {
        BlockingQueue queue = workQueue;

        try {
            Iterator iterator = queue.iterator();

            while (iterator.hasNext()) {
                Runnable runnable = (Runnable) iterator.next();
                if (runnable instanceof Future) {
                    Future future = (Future) runnable;
                    if (future.isCancelled()) {
                        iterator.remove();
                    }
                }
            }
        } catch (ConcurrentModificationException ex) {
            Object[] array = queue.toArray();
            Object[] items = array;
            int length = array.length;

            for (int i = 0; i < length; ++i) {
                Object e = items[i];
                if (e instanceof Future) {
                    Future future = (Future) e;
                    if (future.isCancelled()) {
                        queue.remove(e);
                    }
                }
            }
        }

        // Removing entries can leave a shut-down pool with an empty queue, so termination is
        // rechecked.
        tryTerminate();
    }

    @Override
    public boolean remove(Runnable task) {
        boolean result = workQueue.remove(task);
        tryTerminate();
        return result;
    }

    @Override
    public int prestartAllCoreThreads() {
        return 0;
    }

    @Override
    public boolean prestartCoreThread() {
        return false;
    }

    /**
     * Acts only when the pool is not running, the final transition has not begun, and the queue is
     * empty or the state is past shutdown (runStateOf nonzero).
     */
    public final void tryTerminate() {
        ReentrantLock mainLock;
        while (true) {
            int runState = controlState.get();
            if (!isRunning(runState) && !isAtLeast(runState, 1073741824) && (runStateOf(runState) != 0 || workQueue.isEmpty())) {
                // Slots still held means a later slot release must finish termination.
                if (workerCountOf(runState) != 0) {
                    break;
                }

                mainLock = this.mainLock;
                mainLock.lock();

                try {
                    // Any concurrent change to the word since the read makes this fail and
                    // restarts the checks. A win moves to 1073741824 with zero slots, then to
                    // 1610612736.
                    if (!controlState.compareAndSet(runState, combineState(1073741824, 0))) {
                        continue;
                    }

                    controlState.set(combineState(1610612736, 0));
                    terminationCondition.signalAll();
                } finally {
                    mainLock.unlock();
                }

                return;
            }

            return;
        }
    }

    @Override
    public void setCorePoolSize(int core) {
    }

    @Override
    public void setMaximumPoolSize(int max) {
        // The maximum may not fall below the core size or reach zero.
        if (max > 0 && max >= corePoolSize) {
            maximumPoolSize = max;
            controlState.get();
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void setRejectedExecutionHandler(RejectedExecutionHandler handler) {
        Objects.requireNonNull(handler);
        this.handler = handler;
    }

    @Override
    public void setThreadFactory(ThreadFactory threadFactory) {
        Objects.requireNonNull(threadFactory);
        this.threadFactory = threadFactory;
    }

    @Override
    public void shutdown() {
        ReentrantLock lock = this.mainLock;
        lock.lock();

        try {
            // advanceState never moves backward, so calling shutdown after shutdownNow leaves the
            // later state in place.
            this.advanceState(0);
        } finally {
            lock.unlock();
        }

        this.tryTerminate();
    }

    @Override
    public List<Runnable> shutdownNow() {
        ReentrantLock lock = this.mainLock;
        lock.lock();

        List tasks;
        try {
            this.advanceState(536870912);
            // Drained under mainLock, after the state has advanced, so enqueue cannot add more
            // through its running check.
            tasks = this.drainQueue();
        } finally {
            lock.unlock();
        }

        this.tryTerminate();
        return tasks;
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        if (runnable == null) {
            return null;
        }
        // The FutureTask is itself wrapped in a PriorityTask by execute; a null runnable yields
        // null instead of an exception.
        FutureTask futureTask = new FutureTask(runnable, null);
        execute(futureTask);
        return futureTask;
    }

    @Override
    public String toString() {
        int state = this.controlState.get();
        // The label depends on three cases: the running state (negative word), the final state, or
        // anything between them.
        String runState = isBelow(state, 0) ? StringDecoder.decryptString(new byte[]{}, 184) : (isAtLeast(state, 1610612736) ? StringDecoder.decryptString(new byte[]{}, 95) : Base64Decryptor.decodeString(new byte[]{}, 136));
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append(StringDecoder.decryptString(new byte[]{}, 51));
        builder.append(Integer.toHexString(this.hashCode()));
        StringBuilderHelper.appendDecoded(new byte[]{}, 190, builder, runState);
        StringBuilder result = builder.append(Base64Decryptor.decodeString(new byte[]{}, 65)).append(
                        this.corePoolSize).append(Base64Decryptor.decodeString(new byte[]{}, 212)).append(this.maximumPoolSize).append(StringDecoder.decryptString(new byte[]{}, 111)).append(workerCountOf(state)).append(StringDecoder.decryptString(new byte[]{}, 151)).append(this.workQueue.size());
        return StringBuilderHelper.toDecodedString(new byte[]{}, 167, result);
    }

    /**
     * Not guarded by a lock, so concurrent first calls may each fetch the executor from
     * ThreadPoolConfig.
     */
    public ThreadPoolExecutor getFallbackExecutor() {
        if (fallbackExecutor == null) {
            fallbackExecutor = ThreadPoolConfig.INSTANCE.getCachedExecutor();
        }
        return fallbackExecutor;
    }

    /**
     * Decrements the worker count under the main lock and then tries to terminate.
     */
    private void terminateLocked() {
        final ReentrantLock mainLock = this.mainLock;
        mainLock.lock();
        try {
            drainCount();
            tryTerminate();
        } finally {
            mainLock.unlock();
        }
    }

    /**
     * Gives back exactly one slot, retrying the compare-and-set until no other thread changed the
     * word in between.
     */
    private void drainCount() {
        while (!decrementCount(controlState.get())) {
        }
    }

    private List<Runnable> drainQueue() {
        BlockingQueue<Runnable> q = workQueue;
        ArrayList<Runnable> taskList = new ArrayList<>();
        // drainTo moves items as they are, so PriorityTask wrappers come out unchanged on this
        // path.
        q.drainTo(taskList);
        // Items that drainTo left behind are removed individually, and PriorityTasks are unwrapped
        // to their inner task.
        if (!q.isEmpty()) {
            for (Runnable r : q.toArray(new Runnable[0])) {
                if (q.remove(r)) {
                    if (r instanceof PriorityTask) {
                        taskList.add(((PriorityTask) r).task);
                    } else {
                        taskList.add(r);
                    }
                }
            }
        }
        return taskList;
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        if (task == null) {
            return null;
        }
        FutureTask<T> futureTask = new FutureTask(task);
        execute(futureTask);
        return futureTask;
    }

    public final void rejectTask(Runnable task) {
        // The rejected task is reported against the executor given to the constructor, not against
        // this pool.
        handler.rejectedExecution(task, executor);
    }

    /**
     * Anything other than a PriorityTask yields 0, which allowsWorker refuses.
     */
    private int getTaskCounter(Runnable task) {
        if (task instanceof PriorityTask) {
            return ((PriorityTask) task).getState();
        }
        return 0;
    }

    /**
     * Only the running state has its sign bit set.
     */
    private static boolean isRunning(int c) {
        return c < 0;
    }

    private static boolean isAtLeast(int c, int s) {
        return c >= s;
    }

    private boolean incrementCount(int expect) {
        return controlState.compareAndSet(expect, expect + 1);
    }

    private boolean decrementCount(int expect) {
        return controlState.compareAndSet(expect, expect - 1);
    }

    /**
     * Tries, in order, a core slot, then a first slot when none are held, then the queue, and then
     * a slot up to the maximum. If all of these fail, the inner task is rejected. recordExecute is
     * called on every path except the one where a queued task is then removed without rejection.
     */
    private void enqueue(PriorityTask task) {
        int state = controlState.get();
        if (workerCountOf(state) < corePoolSize) {
            if (addWorker(task, true)) {
                ThreadPoolConfig.INSTANCE.recordExecute();
                return;
            }
            // addWorker can fail after a concurrent change, so the word is reread before the next
            // check.
            state = controlState.get();
        }

        if (workerCountOf(state) == 0) {
            if (addWorker(task, false)) {
                ThreadPoolConfig.INSTANCE.recordExecute();
                return;
            }
            state = controlState.get();
        }

        if (isRunning(state) && workQueue.offer(task)) {
            state = controlState.get();
            // When shutdown happened after the offer, the task is pulled back out and rejected. If
            // it was already taken, it stays accepted.
            if (!isRunning(state) && remove(task)) {
                rejectTask(task.getTask());
                ThreadPoolConfig.INSTANCE.recordExecute();
                return;
            }
            ThreadPoolConfig.INSTANCE.recordExecute();
        } else if (workerCountOf(state) < maximumPoolSize && addWorker(task, false)) {
            ThreadPoolConfig.INSTANCE.recordExecute();
            return;
        } else {
            rejectTask(task.getTask());
            ThreadPoolConfig.INSTANCE.recordExecute();
        }
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        if (task == null) return null;
        FutureTask<T> futureTask = new FutureTask(task, result);
        execute(futureTask);
        return futureTask;
    }

    // Reserves a worker slot and hands the task to the fallback executor.
    private boolean addWorker(Runnable rh, boolean core) {
        ReentrantLock lock;
        for (int state = this.controlState.get(); ; state = this.controlState.get()) {
            int rs = runStateOf(state);

            // Once not running, a slot may only be taken with a null task in the shutdown state
            // while the queue still has work.
            if (rs >= 0 && (rs != 0 || rh != null || workQueue.isEmpty())) {
                return false;
            }

            while (true) {
                // 536870911 is the largest count that the 29 low bits can hold.
                if (workerCountOf(state) >= 536870911 || workerCountOf(state) >= (core ? corePoolSize : maximumPoolSize)) {
                    return false;
                }

                if (incrementCount(state)) {
                    boolean workerStarted = false;
                    try {
                        lock = this.mainLock;
                        lock.lock();
                        try {
                            int rs2 = runStateOf(this.controlState.get());
                            // Rechecked under the lock because the state may have changed since
                            // the compare-and-set. The slot is only kept if the pool is still
                            // running, or shut down with a null task.
                            if (rs2 < 0 || rs2 == 0 && rh == null) {
                                getFallbackExecutor().execute(rh);
                                int s = workerCountOf(this.controlState.get());
                                if (s > this.largestPoolSize) {
                                    this.largestPoolSize = s;
                                }
                                workerStarted = true;
                            }
                        } finally {
                            lock.unlock();
                        }
                    } catch (Throwable e) {
                        // Undoes the slot increment before rethrowing, so a failing dispatch does
                        // not leak a slot.
                        this.terminateLocked();
                        throw e;
                    }

                    if (!workerStarted) {
                        this.terminateLocked();
                    }

                    return workerStarted;
                }

                state = this.controlState.get();
                // A change of run state restarts the outer loop so its shutdown checks run again;
                // a change only in the count just retries the limit check.
                if (runStateOf(state) != rs) {
                    break;
                }
            }
        }
    }

    /**
     * State 2 depends on DynamicPoolExecutor reporting idle capacity, state 1 is always allowed,
     * and any other value sends the task to the fallback executor.
     */
    private boolean allowsWorker(int state) {
        boolean success = true;
        switch (state) {
            case 2:
                success = DynamicPoolExecutor.hasIdleCapacity();
                break;
            case 1:
                success = true;
                break;
            default:
                success = false;
        }

        return success;
    }

    private static int workerCountOf(int c) {
        // Keeps the low 29 bits. For example, running with 3 slots is -536870912 | 3 = -536870909,
        // which gives 3 here.
        return c & (1 << 29) - 1;
    }

    private static boolean isBelow(int c, int s) {
        return c < s;
    }

    private static int runStateOf(int c) {
        // Keeps the top 3 bits. The same word -536870909 gives -536870912 here, which is the
        // running state.
        return c & -(1 << 29);
    }

    private static int combineState(int state, int state2) {
        return state | state2;
    }

    /**
     * Loops until the word is at or past targetState or a compare-and-set installs targetState
     * while keeping the current slot count.
     */
    private void advanceState(int targetState) {
        int c;
        do {
            c = this.controlState.get();
        } while (!isAtLeast(c, targetState) && !this.controlState.compareAndSet(c, combineState(targetState, workerCountOf(c))));
    }
}
