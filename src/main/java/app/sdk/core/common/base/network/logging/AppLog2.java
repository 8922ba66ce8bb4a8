package app.sdk.core.common.base.network.logging;

import android.util.Log;

/**
 * Prints the lines of {@link GroupList} to the Android log.
 */
public class AppLog2 {

    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
