// Formats a throwable's stack trace for the Kuaishou SDK parts' log lines, as the app's Logger2 does.
package support.diagnostics.errors.format.trace.text;

import app.logging2.Logger2;

public class ThrowableFormatter {
    public static String stackTraceToString(Throwable throwable) {
        return Logger2.stackTraceToString(throwable);
    }
}
