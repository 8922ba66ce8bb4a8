/*
 * Submits an entry after its delay on one shared background thread.
 */
package app.group.state;

import android.os.Handler;
import android.os.HandlerThread;

import app.crypto.Base64Decryptor;
import app.router.util.DebugLog;
import com.strings.codec.runtime.StringDecoder;

public class DelayScheduler {
    public static Handler handler;

    public static void schedule(CacheEntry e) {
        long d = e.delay;
        // A delay of zero or less schedules nothing here.
        if (d > 0) {
            // Lazily create the shared background handler
            if (handler == null) {
                synchronized (DelayScheduler.class) {
                    // The check is repeated under the lock, so concurrent first calls start only
                    // one HandlerThread.
                    if (handler == null) {
                        HandlerThread t = new HandlerThread(Base64Decryptor.decodeString(new byte[]{}, 201));
                        t.start();
                        handler = new Handler(t.getLooper());
                    }
                }
            }
            DebugLog.logger.log(StringDecoder.decryptString(new byte[]{}, 128), e.id, d);
            // SubmitRunnable runs on that thread's looper after d milliseconds.
            handler.postDelayed(new SubmitRunnable(e), d);
        }
    }
}
