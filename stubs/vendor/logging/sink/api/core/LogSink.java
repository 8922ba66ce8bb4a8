// Stand-in for the Pangle SDK's log sink (where the SDK's log facade hands its log lines and events): only the members its callers use.
package vendor.logging.sink.api.core;

public interface LogSink {
    void info(String tag, String msg);

    void error(String tag, String msg, Throwable e);

    void setLevel(int level);

    void warn(String tag, String msg);

    void event(String tag, String msg);

    void failure(String tag, String msg, Throwable e);

    void debug(String tag, String msg);

    void trace(String msg);

    void exception(String tag, Throwable e);

    void setContextTag(android.content.Context context, String key, String value);

    void flushLogs();

    void shutdown();

    void sendEvent(android.content.Context context, org.json.JSONObject object);

    void flush();
}
