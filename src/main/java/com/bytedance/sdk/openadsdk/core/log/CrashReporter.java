/*
 * Writes a crash report through the shared writer in LogAdapter.logWriter. The fluent setters keep
 * a network type, a scene type and a session model. reportCrash builds a tag from the crashed
 * thread's name and id. It then writes several labelled lines, the session as JSON, the throwable
 * and a closing line, and flushes the writer's client. Every public method first re-reads
 * LogAdapter.logWriter, so nothing is stored or written while that writer is null.
 */
package com.bytedance.sdk.openadsdk.core.log;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.LogWriter;
import com.bytedance.sdk.component.utils.JsonUtils;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.tools.LogAdapter;

import app.crypto.Base64Decryptor;

/** 上传信息 */
public class CrashReporter {

  private int networkType;
  private int sceneType;
  private AdModel sessionInfo;

  /**
   * Not kept from one call to the next: initLogAdapter overwrites it from LogAdapter.logWriter at
   * the start of every public method.
   */
  private volatile LogWriter logAdapter;
  /**
   * Created eagerly when the class loads, so getInstance never returns null.
   */
  private static CrashReporter instance = new CrashReporter();

  public static CrashReporter getInstance() {
    return instance;
  }

  /**
   * Returns this for chaining even when no writer exists, in which case the value is silently
   * dropped and the old session stays.
   */
  public CrashReporter setSessionInfo(AdModel sessionInfo) {
    if (!initLogAdapter()) {
      return this;
    }
    this.sessionInfo = sessionInfo;
    return this;
  }

  public CrashReporter setNetworkType(int networkType) {
    if (!initLogAdapter()) {
      return this;
    }
    this.networkType = networkType;
    return this;
  }

  public CrashReporter setSceneType(int sceneType) {
    if (!initLogAdapter()) {
      return this;
    }
    this.sceneType = sceneType;
    return this;
  }

  public void reportCrash(Thread crashedThread, Throwable e) {
    if (!initLogAdapter()) {
      return;
    }
    // Stays empty when crashedThread is null, so every line below is then written with an empty
    // tag.
    String result = "";
    if (crashedThread != null) {
      result =
          crashedThread.getName()
              + StringDecoder.decryptString(new byte[]{}, 207)
              + crashedThread.getId();
    }
    this.logAdapter.log(result, Base64Decryptor.decodeString(new byte[]{}, 232));
    this.logAdapter.log(result, StringDecoder.decryptString(new byte[]{}, 47) + networkType);
    this.logAdapter.log(result, Base64Decryptor.decodeString(new byte[]{}, 80) + this.sceneType);
    this.logAdapter.log(result, getExtraInfo());

    // The throwable goes after the context lines, so the network, scene and session details come
    // before the stack trace.
    this.logAdapter.log(result, e);
    this.logAdapter.log(result, StringDecoder.decryptString(new byte[]{}, 47));
    // Flushes through LogAdapter.logWriter directly rather than the cached field.
    LogAdapter.logWriter.getClient().flush();
  }

  private String getExtraInfo() {
    if (this.sessionInfo != null) {
      // With no session set, the extra-info line is an empty string rather than being skipped.
      return JsonUtils.format(this.sessionInfo.toJson()).toString();
    }
    return "";
  }

  private boolean initLogAdapter() {
    this.logAdapter = LogAdapter.logWriter;
    return this.logAdapter != null;
  }
}
