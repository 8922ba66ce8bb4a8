/*
 * Turns itself into the process-wide uncaught-exception handler and forwards every crash on to
 * whatever handler was installed before it. The single shared instance is created on the first
 * getInstance call, and creating it also installs it. When a crash arrives, uncaughtException
 * first checks a 20 s window kept in lastReportTime. It then asks the SDK's crash filter whether
 * to report, and passes accepted crashes to the optional callback. Whatever happens along the way,
 * notifyHandlers runs last so the previous handlers still see the exception.
 */
package com.bytedance.crash.handler;

import android.os.SystemClock;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.core.config.CollectorType;
import com.bytedance.core.config.CrashFilter;
import com.bytedance.core.config.SdkState;
import com.bytedance.diagnostics.DebugLog;
import com.bytedance.diagnostics.StackTraces;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.HashSet;
import java.util.List;

import app.crypto.Base64Decryptor;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Optional; it is consulted only for crashes that pass shouldReport, and only when its own
     * shouldHandle also accepts the throwable.
     */
    private CrashCallback callback;
    /**
     * Extra handlers to forward to. install adds to this set only when defaultHandler is already
     * set, and install runs only from the constructor, so here it stays empty.
     */
    private HashSet<Thread.UncaughtExceptionHandler> handlers = new HashSet<>();
    /**
     * The handler that was the process default before this one took over; it may be null if none
     * was set.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private static CrashHandler instance;
    /**
     * Uptime stamp of the last crash that entered reporting. Starting at -1 means the first crash
     * passes the 20 s check once device uptime exceeds about 20 s.
     */
    private long lastReportTime = -1;

    /**
     * Each extra handler gets its own try so one failing handler does not stop the others. The
     * default handler runs last, and the outer catch also absorbs a null defaultHandler.
     */
    private void notifyHandlers(Thread thread, Throwable ex) {
        try {
            for (Thread.UncaughtExceptionHandler handler : this.handlers) {
                try {
                    handler.uncaughtException(thread, ex);
                } catch (Throwable ignored) {
                }
            }
            this.defaultHandler.uncaughtException(thread, ex);
        } catch (Throwable ignored) {
        }
    }

    private CrashHandler() {
        this.install();
    }

    /**
     * Returns early when already the default, so the handler never records itself as its own
     * predecessor and recurses forever.
     */
    private void install() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current == this) {
            return;
        }

        Thread.setDefaultUncaughtExceptionHandler(this);
        if (this.defaultHandler == null) {
            this.defaultHandler = current;
        } else {
            this.handlers.add(current);
        }

    }

    /**
     * The first call installs the handler as a side effect of construction.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }

        return instance;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Crashes within 20 seconds of the last handled one are not reported, only passed on
        long foreverNoReport = 20000L;
        // Uses uptimeMillis so wall-clock changes cannot open or close the window. Example: last
        // report at 100000 and a crash at 115000 gives a difference of 15000, which is under
        // 20000, so the crash is only forwarded.
        if ((SystemClock.uptimeMillis() - this.lastReportTime) < foreverNoReport) {
            this.notifyHandlers(t, e);
            return;
        }

        // Wall-clock start time, handed to the callback as the crash moment.
        long handleCrashStartTime = System.currentTimeMillis();

        try {
            // Stamped before filtering, so even a filtered or failing crash starts a new 20 s
            // window.
            this.lastReportTime = SystemClock.uptimeMillis();
            boolean shouldReport = this.shouldReport(t, e);
            if (shouldReport) {
                CollectorType collectorType = CollectorType.DEFAULT;
                this.reportToListeners(t, e);
            }

            if (shouldReport && this.callback != null && this.callback.shouldHandle(e)) {
                this.callback.onCrash(handleCrashStartTime, t, e);
                Logger2.log(Base64Decryptor.decrypt(new byte[]{}, 134), StringDecoder.decode(new byte[]{}, 147).concat(String.valueOf(e)));
            }
        } catch (Throwable throwable) {
            DebugLog.logThrowable(throwable);
        } finally {
            // Forwarding sits in finally so the earlier handlers still receive the crash even if
            // filtering or the callback threw.
            this.notifyHandlers(t, e);
        }

    }

    public void setCallback(CrashCallback callback) {
        this.callback = callback;
    }

    /**
     * A missing filter means report. A filter that throws is treated as accepting, because the
     * catch falls through to true.
     */
    private boolean shouldReport(Thread thread, Throwable e) {
        CrashFilter filter = SdkState.getParamStore().getCrashFilter();
        if (filter != null) {
            try {
                if (!filter.accept(e, thread)) {
                    return false;
                }
            } catch (Throwable ignored) {
            }
        }

        return true;
    }

    private void reportToListeners(Thread thread, Throwable e) {
        List<Object> listeners = SdkState.getParamStore().getCollectors();
        CollectorType collectorType = CollectorType.DEFAULT;

        for (Object listener : listeners) {
            try {
                StackTraces.getStackTraceString(e);
            } catch (Throwable throwable) {
                DebugLog.logError(throwable);
            }
        }

    }
}
