/*
 * Hooks the main looper's message logging to time each message dispatch and to run registered
 * tasks at set offsets from its start on a background handler. The installed printer sends lines
 * with one prefix to onLoopStart and lines with another to onLoopEnd, then forwards each line to
 * the printer that was set before. onLoopStart records the time and posts message 0; handleMessage
 * then runs the tasks keyed 0 and schedules message 2 for each later key in turn. onLoopEnd
 * cancels pending 2s and posts 1, which runs the tasks keyed Integer.MAX_VALUE.
 */
package com.bytedance.vf.s.cache;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Printer;
import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.diagnostics.DebugLog;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

import app.crypto.Base64Decryptor;

/**
 * This class is target to notify some event when the loop runs finished, include message dispatch
 * start and dispatch finished.
 */
public class LooperMonitor implements Handler.Callback {

    private long startTime;
    private long endTime;
    /**
     * Maps a delay in ms from dispatch start to the tasks due then; key Integer.MAX_VALUE holds
     * tasks that run at dispatch end. SparseArray keeps keys sorted ascending, so index walks the
     * delays from smallest to largest.
     */
    private final SparseArray<List<Runnable>> delayedTasks;
    /**
     * Extra printers given the raw log line at dispatch start and at dispatch end.
     */
    private final List<Printer> startPrinters;
    private final List<Printer> endPrinters;
    private boolean initialized;
    private Handler handler;
    /**
     * Position in delayedTasks of the next key to schedule; reset to 0 at each dispatch start.
     */
    private int index = 0;
    private boolean traceStarted;
    private static LooperMonitor instance = null;

    private LooperMonitor() {
        this.delayedTasks = new SparseArray<>();
        this.startPrinters = new LinkedList<>();
        this.endPrinters = new LinkedList<>();
        this.initialized = false;

        HandlerThread handlerThread = BackgroundHandler.getHandlerThread();
        // The handler uses the shared BackgroundHandler thread, so the tasks run there and not on
        // the main thread.
        this.handler = new Handler(handlerThread.getLooper(), this);

        // Installing in the constructor means the first getInstance call replaces the main
        // looper's printer.
        install();
    }

    private static Printer originalPrinter = null;

    // Reads the printer currently set on the main looper via reflection
    private Printer readMainLooperPrinter() {
        try {
            // Reads a field, looked up by name, from the main looper; any failure is logged and
            // gives null, so no earlier printer is chained.
            Class<?> looperClass = Class.forName(Base64Decryptor.decodeString(new byte[]{}, 57));
            Field looperField = looperClass.getDeclaredField(Base64Decryptor.decodeString(new byte[]{}, 150));
            looperField.setAccessible(true);
            return (Printer) looperField.get(Looper.getMainLooper());
        } catch (Exception e) {
            DebugLog.logError(e);
            return null;
        }
    }

    public static Printer getOriginalPrinter() {
        return originalPrinter;
    }

    public static Printer getLoggingPrinter() {
        return loggingPrinter;
    }

    public static LooperMonitor getInstance() {
        // Created on the first call; the lock keeps two threads from both constructing and
        // installing.
        if (instance == null) {
            synchronized (LooperMonitor.class) {
                if (instance == null) {
                    instance = new LooperMonitor();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Everything below sits inside one catch of Throwable, and every message is reported as
        // handled.
        try {
            // A pending start message means a newer dispatch has begun, so this message is dropped
            // and the newer one does the scheduling.
            if (handler.hasMessages(0)) {
                return true;
            }

            switch (msg.what) {
                // Start loop, check delayedTasks
                case 0:
                    index = 0;
                    // Only a key of exactly 0 runs at once; with no such key, index stays 0 and
                    // the first key is scheduled below.
                    if (delayedTasks.size() != 0 && delayedTasks.keyAt(index) == 0) {
                        runTasks(delayedTasks.valueAt(index++));
                    }
                    break;

                // Execute delayed tasks
                case 2:
                    // Runs the group that was scheduled and moves on to the next key.
                    runTasks(delayedTasks.valueAt(index++));
                    break;

                // Notify end of message dispatch
                case 1:
                    // Offsets not yet reached are cancelled, because the dispatch they belonged to
                    // is over.
                    handler.removeMessages(2);
                    if (delayedTasks.size() != 0 && delayedTasks.keyAt(delayedTasks.size() - 1) == Integer.MAX_VALUE) {
                        runTasks(delayedTasks.get(Integer.MAX_VALUE));
                    }
                    // Returning here skips the scheduling below, so nothing more happens until the
                    // next start.
                    return true;
            }

            // Example: keys 0, 100 and MAX with a start at 5000: message 0 runs key 0 and posts 2
            // at 5100; that run moves index to 2, whose MAX key is not posted and waits for the
            // end message.
            if (index < delayedTasks.size()) {
                long timeToPost = delayedTasks.keyAt(index);
                if (timeToPost != Integer.MAX_VALUE) {
                    handler.sendEmptyMessageAtTime(2, startTime + timeToPost);
                }
            }
        } catch (Throwable e) {
        }

        return true;
    }

    public void install() {
        // The flag stops a second call from reading back its own printer and saving it as the
        // original.
        if (initialized) {
            return;
        }
        initialized = true;

        originalPrinter = readMainLooperPrinter();
        // If this printer is already installed, saving it as the original would make each line
        // forward to itself.
        if (originalPrinter == loggingPrinter) {
            originalPrinter = null;
        }
        // Replaces the current printer; the saved one is still called from loggingPrinter.
        Looper.getMainLooper().setMessageLogging(loggingPrinter);
    }

    public void onLoopEnd(String log) {
        endTime = SystemClock.uptimeMillis();
        try {
            // Pending offset tasks are cancelled as soon as the end line arrives, before the end
            // printers run.
            handler.removeMessages(2);
            notifyPrinters(endPrinters, log);
            handler.sendEmptyMessage(1);
        } catch (Exception e) {
            DebugLog.logError(e);
        }
    }

    // Add task to handle on loop, delay is relative to the start of message dispatching
    public void addTask(long delay, Runnable runnable) {
        // A single run: count is 1, so the interval is never applied.
        addRepeatedTask(delay, runnable, 1, 0);
    }

    public void addRepeatedTask(long delay, Runnable runnable, int count, long duration) {
        // Negative delays are ignored; the map key is the delay cast to int.
        if (delay < 0) {
            return;
        }

        long timeToPost = delay;
        // Example: delay 100, count 3 and duration 50 add the runnable under keys 100, 150 and
        // 200; the same runnable added twice under one key runs twice.
        for (int i = 0; i < count; i++) {
            List<Runnable> tasks = delayedTasks.get((int) timeToPost);
            if (tasks == null) {
                // The second lookup inside the lock keeps two threads from each creating a list
                // for the same key.
                synchronized (delayedTasks) {
                    tasks = delayedTasks.get((int) timeToPost);
                    if (tasks == null) {
                        tasks = new LinkedList<>();
                        delayedTasks.put((int) timeToPost, tasks);
                    }
                }
            }
            tasks.add(runnable);
            timeToPost += duration;
        }
    }

    public void onLoopStart(String log) {
        // LooperTrace.warmUp(32L) is called only on the first dispatch start.
        if (!traceStarted) {
            LooperTrace.warmUp(32L);
            traceStarted = true;
        }
        // The uptime clock is the base sendEmptyMessageAtTime uses, so startTime plus a delay
        // gives the right post time.
        startTime = SystemClock.uptimeMillis();
        try {
            notifyPrinters(startPrinters, log);
            handler.sendEmptyMessage(0);
        } catch (Exception e) {
            DebugLog.logThrowable(e);
        }
    }

    private final static Printer loggingPrinter = new Printer() {
        @Override
        public void println(final String x) {
            // A null line is neither handled nor forwarded.
            if (x == null) {
                return;
            }

            if (x.startsWith(StringDecoder.decryptString(new byte[]{}, 158))) {
                LooperMonitor.getInstance().onLoopStart(x);
            } else if (x.startsWith(StringDecoder.decryptString(new byte[]{}, 59))) {
                LooperMonitor.getInstance().onLoopEnd(x);
            }

            // Forwarding keeps any earlier printer working, and the identity check stops a loop
            // back into this printer.
            if (getOriginalPrinter() != null && getOriginalPrinter() != getLoggingPrinter()) {
                getOriginalPrinter().println(x);
            }
        }
    };

    private static void runTasks(List<? extends Runnable> delayedTasks) {
        if ((delayedTasks != null) && !delayedTasks.isEmpty()) {
            try {
                // A task that throws stops the rest of its group; the error is logged.
                for (Runnable task : delayedTasks) {
                    task.run();
                }
            } catch (Exception e) {
                DebugLog.logThrowable(e);
            }
        }
    }

    /**
     * Synchronized on this monitor, so calls from different threads notify one at a time.
     */
    private synchronized void notifyPrinters(List<? extends Printer> printers, String x) {
        if ((printers != null) && !printers.isEmpty()) {
            try {
                for (Printer printer : printers) {
                    // A printer that throws stops the rest of the same list.
                    printer.println(x);
                }
            } catch (Exception e) {
                DebugLog.logThrowable(e);
            }
        }
    }
}
