package app.router.core.util;

import android.util.Log;

/** The router's log: each line is a format and its arguments, as {@link String#format} takes them. */
public final class DebugLog {

    private static final String TAG = "Router";

    public static final DebugLog logger = new DebugLog();

    private DebugLog() {
    }

    private static String format(String message, Object... args) {
        if (message == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        try {
            return String.format(message, args);
        } catch (RuntimeException e) {
            return message;
        }
    }

    public void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public void warn(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public void error(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    /** A step and the milliseconds it took. */
    public void timing(String message, long millis) {
        Log.d(TAG, format(message, millis));
    }
}
