package ad.sdk.common.util.log;

import android.util.Log;

import app.log.LogManager;

/** Log lines of the ad views, written through the app's log manager. */
public final class AdLog {
    private AdLog() {
    }

    public static void logDebug(String tag, String content) {
        LogManager.getInstance().log(Log.DEBUG, tag, content, null);
    }

    /** A debug line as {@link app.bitmap.AppLog2#logDebugTraced} writes it (with the call stack for its traced tag). */
    public static void logDebugTraced(String tag, String content) {
        app.bitmap.AppLog2.logDebugTraced(tag, content);
    }

    public static void logInfo(String tag, String content) {
        LogManager.getInstance().log(Log.INFO, tag, content, null);
    }

    public static void logError(String tag, String content, Throwable tr) {
        LogManager.getInstance().log(Log.ERROR, tag, content, tr);
    }
}
