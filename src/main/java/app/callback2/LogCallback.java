package app.callback2;

/**
 * 日志回调。
 * <p>
 * 由实现方决定如何处理收到的日志内容。
 * </p>
 */
public interface LogCallback {

    /**
     * 输出一条日志。
     *
     * @param debugMode 是否处于调试模式
     * @param message   日志内容
     */
    void onLog(boolean debugMode, String message);

}
