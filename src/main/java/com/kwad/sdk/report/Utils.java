/*
 * Shared helpers for the reporting package. They include a single-thread executor that runs Tasks
 * in submission order on named non-daemon threads, a ratio-to-count conversion, a null-tolerant
 * list emptiness check, quiet close and disconnect, and tagged logging. The executor has one
 * thread and an unbounded queue, so dispatch work never runs concurrently and submissions are not
 * rejected for lack of capacity.
 */
package com.kwad.sdk.report;

import com.kwad.sdk.utils.Task;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.OO.oO.o.OoO;

import java.io.Closeable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.logging2.Logger2;
import generated.support.text.builder.StringBuilderHelper;

public final class Utils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Core and maximum sizes are both 1, and the LinkedBlockingQueue is unbounded. Tasks therefore
     * queue up behind one another instead of spawning extra threads.
     */
    private static final ExecutorService executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
        @Override
        public final Thread newThread(Runnable r) {
            ThreadGroup group = Thread.currentThread().getThreadGroup();
            // threadCounter is declared after the executor, but the factory first runs at the
            // first execute, after class initialization has finished, so the counter already
            // exists. Thread names get suffixes counting up from 1.
            Thread t = new Thread(group, r, OoO.oOoo0O00(new byte[]{}, 137) + Utils.getThreadCounter().getAndIncrement(), 0);
            // A new thread inherits the daemon status of the thread that creates it, so this
            // forces a non-daemon worker even when the first task comes from a daemon thread.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            return t;
        }
    });
    private static final AtomicInteger threadCounter = new AtomicInteger(1);

    public static AtomicInteger getThreadCounter() {
        return threadCounter;
    }

    public static double invertRatio(double d) {
        // Going through Double.toString avoids the long binary expansion of the double. Scale 0
        // with HALF_UP rounds to a whole number: 0.4 gives 2.5, which rounds to 3, and 2.0 gives
        // 0.5, which rounds to 1.
        return new BigDecimal(Double.toString(1.0d)).divide(new BigDecimal(Double.toString(d)), 0, RoundingMode.HALF_UP).doubleValue();
    }

    public static boolean isEmpty(@Nullable List<?> list) {
        return list == null || list.isEmpty();
    }

    public static void execute(Task task) {
        executor.execute(task);
    }

    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                // Any Throwable from close is swallowed, runtime exceptions included.
                c.close();
            } catch (Throwable th) {
            }
        }
    }

    public static void log(String tag, String message) {
        Logger2.logNoticeLegacy(buildTag(tag), buildMessage(message));
    }

    private static String getEmptySuffix() {
        return "";
    }

    public static void logError() {
    }

    public static void logDebug() {
    }

    public static void disconnectQuietly(URLConnection urlConnection) {
        try {
            // Connections that are not HTTP are left untouched.
            if (urlConnection instanceof HttpURLConnection) {
                ((HttpURLConnection) urlConnection).disconnect();
            }
        } catch (Throwable th) {
        }
    }

    private static String buildMessage(String s) {
        // The message gets a fixed suffix string and then getEmptySuffix, which adds nothing.
        return StringBuilderHelper.newBuilder(s).append(OoO.oOoo0O00(new byte[]{}, 211)).append(getEmptySuffix()).toString();
    }

    private static String buildTag(String tag) {
        // The caller's tag is placed after a fixed prefix string.
        return new StringBuilder(app.crypto.oOoo0O00.oOoo0O00(new byte[]{}, 222)).append(tag).toString();
    }

}
