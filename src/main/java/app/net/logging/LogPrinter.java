/*
 * Sink for log lines; the DEFAULT instance forwards the message to OkHttp's Platform logger at the
 * given level and drops the tag.
 */
package app.net.logging;

import okhttp3.internal.platform.Platform;

public interface LogPrinter {
    public static final LogPrinter DEFAULT = new LogPrinter() {
        @Override // app.net.logging.LogPrinter
        public void print(int logType, String tag, String info) {
            Platform.get().log(info, logType, null);
        }
    };

    void print(int level, String tag, String msg);
}
