/*
 * Starts the log sink from a ReportConfig and drops log calls until that start has succeeded. The
 * first reportConfig calls go to startLogging. It builds a JSON parameter object from plugin
 * directories and config values and sends it through LogFacade.sendEvent. When that succeeds it
 * sets a provider, a context tag and a trace line, then marks the class initialized and flushes.
 * Once initialized, a null or disabled config only flushes. Any other config sets the sink level
 * and, five seconds later, calls init, which shuts the sink down on a background task.
 */
package com.bytedance.sdk.openadsdk.core.log;

import android.content.Context;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.ProcessUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.AdManagerProvider;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.tools.LogAdapter;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class LogInitializer {
  /**
   * Set only after a successful sendEvent in startLogging and never reset here; volatile so the
   * log methods on other threads see the change.
   */
  private static volatile boolean initialized = false;

  public LogInitializer() {}

  public static void logInfo(String tag, String msg) {
    if (!initialized) {
      return;
    }
    LogFacade.logInfo(tag, msg);
  }

  public static void logError(String tag, String msg, Throwable e) {
    if (!initialized) {
      return;
    }
    LogFacade.logError(tag, msg, e);
  }

  public static void logWarn(String tag, String msg) {
    if (!initialized) {
      return;
    }
    LogFacade.logWarn(tag, msg);
  }

  public static void logEvent(String tag, String msg) {
    if (!initialized) {
      return;
    }
    LogFacade.logEvent(tag, msg);
  }

  public static void logEvent(String tag, String msg, Throwable e) {
    if (!initialized) {
      return;
    }
    LogFacade.logEvent(tag, msg, e);
  }

  public static void logDebug(String tag, String msg) {
    if (!initialized) {
      return;
    }
    LogFacade.logDebug(tag, msg);
  }

  public static void logException(String tag, Throwable e) {
    if (!initialized) {
      return;
    }
    LogFacade.logException(tag, e);
  }

  /**
   * Any failed precondition returns silently with initialized still false, so a later reportConfig
   * call can try again.
   */
  private static void startLogging(Context context, ReportConfig report) {
    if (report == null) {
      return;
    }
    // An existing log writer means logging was already set up elsewhere, so no second setup is
    // attempted.
    if (LogAdapter.logWriter != null) {
      return;
    }
    // Checks the process through SdkContext rather than the passed context; non-main processes
    // never start logging.
    if (!ProcessUtils.isMainProcess(SdkContext.getContext())) {
      return;
    }
    if (!report.isEnabled()) {
      return;
    }
    String dir = PluginDirs.getRootDir(context).getPath();
    String downloadFileDir = PluginDirs.getFileDir(context).toString();
    try {
      JSONObject params = new JSONObject();
      params.putOpt(
          StringDecoder.decryptString(new byte[]{}, 173),
          dir + Base64Decryptor.decodeString(new byte[]{}, 126));
      params.putOpt(
              StringDecoder.decryptString(new byte[]{}, 200),
              downloadFileDir + StringDecoder.decryptString(new byte[]{}, 64));
      params.putOpt(StringDecoder.decryptString(new byte[]{}, 189), Boolean.TRUE);
      params.putOpt(Base64Decryptor.decodeString(new byte[]{}, 75), Boolean.TRUE);
      params.putOpt(Base64Decryptor.decodeString(new byte[]{}, 43), report.getMode());
      params.putOpt(StringDecoder.decryptString(new byte[]{}, 62), report.getLevel());
      // The config limit is treated as megabytes and converted to bytes, e.g. 5 gives 5 * 1024 *
      // 1024 = 5242880; the product is int, so it is exact only for limits up to 2047.
      params.putOpt(Base64Decryptor.decodeString(new byte[]{}, 76), report.getLimit() * 1024 * 1024);
      // A fixed 2 * 1024 * 1024 = 2097152 bytes, independent of the config.
      params.putOpt(StringDecoder.decryptString(new byte[]{}, 101), 2 * 1024 * 1024);
      params.putOpt(Base64Decryptor.decodeString(new byte[]{}, 112), Boolean.TRUE);
      if (LogFacade.sendEvent(context, params)) {
        Logger2.setProvider(new ConfigProvider());
        LogFacade.setContextTag(
            context,
            Base64Decryptor.decodeString(new byte[]{}, 228),
            AdManagerProvider.getInstance().getTagValue());
        LogFacade.logTrace(StringDecoder.decryptString(new byte[]{}, 48));
        // The tag and trace calls go straight to LogFacade, so they run even though the flag is
        // still false here.
        initialized = true;

        LogFacade.flushLogs();
      } else {
        // Reached when no sink exists; the flag stays false and the next reportConfig retries
        // startLogging.
        Logger2.error(StringDecoder.decryptString(new byte[]{}, 113), Base64Decryptor.decodeString(new byte[]{}, 17));
      }
    } catch (JSONException e) {
      // A JSONException from putOpt is only logged; setup is abandoned with the flag still false.
      Logger2.error(
          StringDecoder.decryptString(new byte[]{}, 34),
          Base64Decryptor.decodeString(new byte[]{}, 181) + e.getMessage());
    }
  }

  public static void reportConfig(ReportConfig config) {
    if (!initialized) {
      startLogging(SdkContext.getContext(), config);
    } else {
      // After startup, a null or disabled config only flushes; it neither shuts down nor clears
      // initialized.
      if (config == null || !config.isEnabled()) {
        LogFacade.flush();

        return;
      }
      // The level is set from getMode, not getLevel.
      LogFacade.setLogLevel(config.getMode());
      // Posted to the handler from HandlerUtils with a 5000 ms delay, so the shutdown in init
      // happens about five seconds after the level change.
      HandlerUtils.getHandler()
          .postDelayed(
              new Runnable() {
                @Override
                public void run() {
                  LogInitializer.init();
                }
              },
              5000);
    }
  }

  public static void init() {
    initCore();
  }

  /**
   * Runs LogFacade.shutdown on a TaskExecutor thread via a NamedRunnable rather than on the
   * calling thread.
   */
  private static void initCore() {
    TaskExecutor.execute(
        new NamedRunnable(Base64Decryptor.decodeString(new byte[]{}, 248)) {
          @Override
          public void run() {
            LogFacade.shutdown();
          }
        });
  }
}
