package app.net.logging;

import logging.core.output.LogDispatcher;

public interface LogPrinter {
    public static final LogPrinter DEFAULT = new LogPrinter() {
        @Override // app.net.logging.LogPrinter
        public void print(int logType, String tag, String info) {
            LogDispatcher.INSTANCE.log(info, logType, null);
        }
    };

    void print(int level, String tag, String msg);
}
