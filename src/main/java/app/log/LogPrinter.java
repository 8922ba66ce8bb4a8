/*
 * Declares the one println method every printer implements, plus level constants equal to
 * android.util.Log's priority values.
 */
package app.log;

/**
 * 功能：定义统一的日志打印接口
 */
public interface LogPrinter {

    int LEVEL_ASSERT = 7;

    int LEVEL_DEBUG = 3;

    int LEVEL_ERROR = 6;

    int LEVEL_INFO = 4;

    int LEVEL_VERBOSE = 2;

    int LEVEL_WARN = 5;

    /**
     * 打印日志
     */
    void println(int level, String tag, String msg, Throwable tr);

}
