/*
 * Passes events straight to EventReporter.reportEvent, which adds the key into the given map.
 */
package app.bitmap;

import android.content.Context;

import java.util.HashMap;

public class ReportForwarder {

    public static void report(Context context, String key, HashMap<String, String> params) {
        EventReporter.reportEvent(context, key, params);
    }
}
