/*
 * Checks that CrashHandler passes both of two quick crashes on to the default handler that was set
 * before it. A recording lambda becomes the default uncaught-exception handler, both crashes go
 * straight to uncaughtException, and the recorder must hold two. The saved default handler is put
 * back in every case so later tests are not affected.
 */
package com.bytedance.crash.handler;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A second crash within twenty seconds still reaches the handler that was installed before. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class CrashHandlerTest {

    @Test
    public void secondCrashSoonAfterStillReachesPreviousHandler() {
        Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> seen = new ArrayList<>();
        // Set before getInstance, so the recorder is already the default handler when the crash
        // handler is fetched.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> seen.add(e));
        try {
            CrashHandler handler = CrashHandler.getInstance();
            // Lets 30 seconds pass on the system clock before the first crash; the second then
            // follows it at once, well inside twenty seconds.
            SystemClock.sleep(30000L);
            handler.uncaughtException(Thread.currentThread(), new RuntimeException("first"));
            handler.uncaughtException(Thread.currentThread(), new RuntimeException("second"));
            assertEquals(2, seen.size());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(saved);
        }
    }
}
