package app.core.common.base.util;

import app.logging2.Logger2;

/** Debug lines of the app's common code, written through the app's logger. */
public final class AppLogger {
    private AppLogger() {
    }

    public static void debug(String tag, String message) {
        Logger2.logDebug(tag, message);
    }
}
