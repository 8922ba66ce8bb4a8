/*
 * Runs a Runnable on the main thread, inline if already there, else through
 * MainThreadHelper.post2.
 */
package app.bitmap;

import android.os.Looper;

public class MainThreadRunner {

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MainThreadHelper.post2(runnable);
        }
    }
}
