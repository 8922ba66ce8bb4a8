/*
 * Holds the four values that control log reporting: level, limit, mode and an enabled flag.
 * toString writes them as a JSON object. fromJsonString and fromJson read a config back, and each
 * returns null for empty text, null input or unparsable JSON. Reading uses optInt and optBoolean,
 * so missing or unusable keys give 0 or false instead of an error. LogInitializer reads the
 * enabled flag, the mode and the level, and reads the limit as megabytes.
 */
package com.bytedance.sdk.openadsdk.core.log;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportConfig {
  private int level;

  /**
   * Multiplied by 1024 * 1024 in LogInitializer, so it acts as a size in megabytes.
   */
  private int limit;

  /**
   * Sent as a startup parameter and, after startup, also passed to LogFacade.setLogLevel.
   */
  private int mode;

  /**
   * Defaults to false; a disabled config stops startLogging and, after startup, leads only to a
   * flush.
   */
  private boolean enabled;

  public ReportConfig() {}

  public int getLevel() {
    return level;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public int getMode() {
    return mode;
  }

  public int getLimit() {
    return limit;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setLimit(int limit) {
    this.limit = limit;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  @Override
  public String toString() {
    // If a put throws, the values already added are kept and the partial JSON is still returned.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 77), getLevel());
      jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 105), getMode());
      jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 96), getLimit());
      jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 166), isEnabled());
    } catch (JSONException e) {
      Logger2.printStackTrace(e);
    }
    return jsonObject.toString();
  }

  public static ReportConfig fromJsonString(String s) {
    // Null or empty text returns null without trying to parse.
    if (TextUtils.isEmpty(s)) {
      return null;
    }
    try {
      JSONObject info = new JSONObject(s);
      return fromJson(info);
    } catch (JSONException e) {
      // A parse failure is logged at info level and falls through to return null.
      String key = Base64Decryptor.decodeString(new byte[]{}, 194);
      String val = Base64Decryptor.decodeString(new byte[]{}, 84) + e;
      Logger2.info(key, val);
    }
    return null;
  }

  public static ReportConfig fromJson(JSONObject info) {
    if (info == null) {
      return null;
    }
    // optInt and optBoolean give 0 and false for absent keys, so an input of {} yields a disabled
    // config with all numbers zero.
    ReportConfig result = new ReportConfig();
    result.setLevel(info.optInt(StringDecoder.decryptString(new byte[]{}, 112)));
    result.setMode(info.optInt(StringDecoder.decryptString(new byte[]{}, 201)));
    result.setLimit(info.optInt(Base64Decryptor.decodeString(new byte[]{}, 218)));
    result.setEnabled(info.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 158)));
    return result;
  }
}
