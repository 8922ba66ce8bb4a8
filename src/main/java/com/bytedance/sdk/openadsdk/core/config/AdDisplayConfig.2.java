package com.bytedance.sdk.openadsdk.core.config;

import com.obfuscation.strings.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class AdDisplayConfig {
  private boolean enabled;
  private int timeoutSeconds;
  private String appId;
  private int loadTimeout;
  private int retryCount;
  private int maxRetries;
  private int priority;
  private int sortIndex;
  private String source;
  private String channel;
  private String name;
  private int intervalMs;
  private String token;

  public AdDisplayConfig(JSONObject jsonObject) {
    if (jsonObject == null) return;
    JSONObject model = jsonObject.optJSONObject(StringDecoder.decryptString(new byte[] {}, 88));
    if (model != null) {
      enabled = true;
      setTimeoutSeconds(model.optInt(Base64Decryptor.decodeString(new byte[] {}, 143), 60));
      name = model.optString(Base64Decryptor.decodeString(new byte[] {}, 228));
      intervalMs = model.optInt(StringDecoder.decryptString(new byte[] {}, 24), -1);
      retryCount = model.optInt(StringDecoder.decryptString(new byte[] {}, 141), -1);
      token = model.optString(Base64Decryptor.decodeString(new byte[] {}, 162));
      appId = model.optString(StringDecoder.decryptString(new byte[] {}, 119));
      source = model.optString(Base64Decryptor.decodeString(new byte[] {}, 140));
      channel = model.optString(Base64Decryptor.decodeString(new byte[] {}, 121));
      maxRetries = model.optInt(Base64Decryptor.decodeString(new byte[] {}, 216));
      loadTimeout = model.optInt(StringDecoder.decryptString(new byte[] {}, 41));
      priority = model.optInt(Base64Decryptor.decodeString(new byte[] {}, 92));
      sortIndex = model.optInt(Base64Decryptor.decodeString(new byte[] {}, 228));
    }
  }

  public static int getMaxRetries(AdModel model) {
    AdDisplayConfig config = getConfig(model);
    return config == null ? 0 : config.maxRetries;
  }

  public static int getRetryCount(AdModel model) {
    AdDisplayConfig config = getConfig(model);
    return config == null ? 0 : config.retryCount;
  }

  public static String getSource(AdModel model) {
    AdDisplayConfig config = getConfig(model);
    return config == null ? "" : config.source;
  }

  public static int getLoadTimeout(AdModel model) {
    AdDisplayConfig config = getConfig(model);
    return config == null ? 0 : config.loadTimeout;
  }

  private static AdDisplayConfig getConfig(AdModel model) {
    return model == null ? null : model.getAdDisplayInfo();
  }

  public static String getName(AdModel model) {
    AdDisplayConfig config = getConfig(model);
    return config == null ? "" : config.name;
  }

  public static int getPriority(AdModel model) {
    AdDisplayConfig config = getConfig(model);
    return config == null ? 0 : config.priority;
  }

  public static int getSortIndex(AdModel model) {
    AdDisplayConfig config = getConfig(model);
    return config == null ? 0 : config.sortIndex;
  }

  public static int getIntervalMs(AdModel model) {
    AdDisplayConfig config = getConfig(model);
    return config == null ? 0 : config.intervalMs;
  }

  public static int getTimeoutSeconds(AdModel model) {
    AdDisplayConfig config = getConfig(model);
    return config == null ? 0 : config.timeoutSeconds;
  }

  public static String getAppId(AdModel model) {
    AdDisplayConfig config = getConfig(model);
    return config == null ? "" : config.appId;
  }

  public static String getChannel(AdModel model) {
    AdDisplayConfig config = getConfig(model);
    return config == null ? "" : config.channel;
  }

  public static String getToken(AdModel model) {
    AdDisplayConfig config = getConfig(model);
    return config == null ? "" : config.token;
  }

  public boolean isEnabled() {
    return this.enabled;
  }

  public void writeTo(JSONObject jsonObject) {
    if (!enabled) return;
    try {
      JSONObject model = new JSONObject();

      model.put(StringDecoder.decryptString(new byte[] {}, 149), timeoutSeconds);
      model.put(StringDecoder.decryptString(new byte[] {}, 237), name);
      model.put(Base64Decryptor.decodeString(new byte[] {},200), intervalMs);
      model.put(StringDecoder.decryptString(new byte[] {}, 39), retryCount);
      model.put(Base64Decryptor.decodeString(new byte[] {}, 63), token);
      model.put(StringDecoder.decryptString(new byte[] {}, 130), appId);
      model.put(Base64Decryptor.decodeString(new byte[] {}, 207), source);
      model.put(StringDecoder.decryptString(new byte[] {}, 160), channel);
      model.put(StringDecoder.decryptString(new byte[] {}, 29), priority);
      model.put(Base64Decryptor.decodeString(new byte[] {}, 230), sortIndex);
      model.put(Base64Decryptor.decodeString(new byte[] {}, 51), maxRetries);
      model.put(StringDecoder.decryptString(new byte[] {}, 44), loadTimeout);

      jsonObject.put(StringDecoder.decryptString(new byte[] {}, 124), model);
    } catch (Exception ignored) {
    }
  }

  public static boolean isEnabled(AdModel model) {
    AdDisplayConfig config = getConfig(model);
    return config != null && config.enabled;
  }

  // Values outside 1..300 fall back to 60.
  public void setTimeoutSeconds(int timeoutSeconds) {
    this.timeoutSeconds = timeoutSeconds <= 0 || timeoutSeconds > 300 ? 60 : timeoutSeconds;
  }
}
