/*
 * Forwards static logging calls to a LogSink fetched lazily from AdSessionCounter. Each method
 * gets the sink through getLogger and does nothing when none is available. sendEvent returns false
 * in that case, so callers may log before the sink exists. A non-null sink is cached in the static
 * field and never fetched again, while a null result is retried on the next call. reportConfig
 * uses only the sink's presence as a gate before passing the config to LogInitializer.
 */
package com.bytedance.sdk.openadsdk.core.log;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.AdSessionCounter;

import vendor.logging.sink.api.core.LogSink;

import org.json.JSONObject;

/** 日志上报入口 */
public class LogFacade {
  /**
   * Cached sink shared by all methods; access is not synchronized, so concurrent first calls may
   * each fetch from AdSessionCounter.
   */
  private static LogSink logger;

  public LogFacade() {}

  public static void logInfo(String tag, String msg) {
    LogSink logger = getLogger();
    if (logger == null) {
      return;
    }
    logger.info(tag, msg);
  }

  public static void logError(String tag, String msg, Throwable e) {
    LogSink logger = getLogger();
    if (logger == null) {
      return;
    }
    logger.error(tag, msg, e);
  }

  public static void setLogLevel(int level) {
    LogSink logger = getLogger();
    if (logger == null) {
      return;
    }
    logger.setLevel(level);
  }

  public static void logWarn(String tag, String msg) {
    LogSink logger = getLogger();
    if (logger == null) {
      return;
    }
    logger.warn(tag, msg);
  }

  public static void logEvent(String tag, String msg) {
    LogSink logger = getLogger();
    if (logger == null) {
      return;
    }
    logger.event(tag, msg);
  }

  /**
   * This overload, the one with a throwable, routes to the sink's failure method rather than
   * event.
   */
  public static void logEvent(String tag, String msg, Throwable e) {
    LogSink logger = getLogger();
    if (logger == null) {
      return;
    }
    logger.failure(tag, msg, e);
  }

  public static void logDebug(String tag, String msg) {
    LogSink logger = getLogger();
    if (logger == null) {
      return;
    }
    logger.debug(tag, msg);
  }

  public static void logTrace(String msg) {
    LogSink logger = getLogger();
    if (logger == null) {
      return;
    }
    logger.trace(msg);
  }

  public static void logException(String tag, Throwable e) {
    LogSink logger = getLogger();
    if (logger == null) {
      return;
    }
    logger.exception(tag, e);
  }

  public static void setContextTag(Context context, String key, String value) {
    LogSink logger = getLogger();
    if (logger == null) {
      return;
    }
    logger.setContextTag(context, key, value);
  }

  public static void flushLogs() {
    LogSink logger = getLogger();
    if (logger == null) {
      return;
    }
    logger.flushLogs();
  }

  public static void shutdown() {
    LogSink logger = getLogger();
    if (logger == null) {
      return;
    }
    logger.shutdown();
  }

  /**
   * Caches only a non-null result, so a missing sink is looked up again on every call until one
   * appears.
   */
  private static LogSink getLogger() {
    if (logger == null) {
      logger = AdSessionCounter.getInstance().getLogSink();
    }
    return logger;
  }

  /**
   * True means only that a sink existed and received the call; the sink's own outcome is not
   * reported. LogInitializer treats true as successful startup.
   */
  public static boolean sendEvent(Context context, JSONObject object) {
    LogSink logger = getLogger();
    if (logger == null) {
      return false;
    }
    logger.sendEvent(context, object);
    return true;
  }

  /**
   * Does nothing without a sink, so LogInitializer.reportConfig never runs and logging cannot
   * start before the sink is available.
   */
  public static void reportConfig(ReportConfig config) {
    if (getLogger() == null) {
      return;
    }
    LogInitializer.reportConfig(config);
  }

  public static void flush() {
    LogSink logger = getLogger();
    if (logger == null) {
      return;
    }
    logger.flush();
  }
}
