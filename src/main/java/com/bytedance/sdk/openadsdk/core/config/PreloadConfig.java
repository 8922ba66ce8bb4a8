/*
 * Holds preload and cache settings parsed from a JSON object and serves them through static
 * getters that look the instance up from an AdModel. The constructor reads one nested settings
 * object and falls back to limits of 10 when it is absent. It also separately records whether a
 * second nested object carries a non-empty string. Each getter returns a fixed default when the
 * model or its config is null, and writeTo serializes the settings back into a nested object.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

import com.bytedance.sdk.component.utils.ErrorLogger;

public class PreloadConfig {
  private int preloadLimit;
  private int cacheLimit;
  private int minIntervalSeconds;
  private int maxRetryCount;
  private int waitSeconds;

  private boolean autoLoad;

  private int strategy;

  private boolean hasUrl;

  public PreloadConfig(JSONObject jsonObject) {
    // A null input leaves every field at its Java default, so both limits are 0 here; the limit
    // getters later turn those into 10.
    if (jsonObject == null) return;
    JSONObject model = jsonObject.optJSONObject(StringDecoder.decryptString(new byte[] {}, 180));
    if (model != null) {
      preloadLimit = model.optInt(Base64Decryptor.decodeString(new byte[] {}, 118), 10);
      cacheLimit = model.optInt(Base64Decryptor.decodeString(new byte[] {}, 80), 10);
      minIntervalSeconds = model.optInt(Base64Decryptor.decodeString(new byte[] {}, 37), 0);
      maxRetryCount = model.optInt(Base64Decryptor.decodeString(new byte[] {}, 241), 0);
      autoLoad = model.optBoolean(StringDecoder.decryptString(new byte[] {}, 218), false);
      strategy = model.optInt(StringDecoder.decryptString(new byte[] {}, 187), 0);
      waitSeconds = model.optInt(Base64Decryptor.decodeString(new byte[] {}, 135), 0);
    } else {
      // Only the two limits get explicit defaults; the other settings stay 0 or false.
      preloadLimit = 10;
      cacheLimit = 10;
    }
    JSONObject url = jsonObject.optJSONObject(StringDecoder.decryptString(new byte[] {}, 248));
    if (url != null) {
      // hasUrl stays false unless the second object exists and its string value is non-empty.
      hasUrl = !TextUtils.isEmpty(url.optString(Base64Decryptor.decodeString(new byte[] {}, 243)));
    }
  }

  public static int getMaxRetryCount(AdModel model) {
    PreloadConfig config = getConfig(model);
    return config == null ? 0 : config.maxRetryCount;
  }

  public static int getWaitSeconds(AdModel model) {
    PreloadConfig config = getConfig(model);
    // The default of 25 applies only when no config exists; a config parsed without this value
    // yields 0.
    return config == null ? 25 : config.waitSeconds;
  }

  public static int getCacheLimit(AdModel model) {
    PreloadConfig config = getConfig(model);
    // Non-positive values fall back to 10, so a stored 0 or -3 returns 10.
    return config == null ? 10 : (config.cacheLimit > 0 ? config.cacheLimit : 10);
  }

  public static int getMinIntervalSeconds(AdModel model) {
    PreloadConfig config = getConfig(model);
    return config == null ? 0 : config.minIntervalSeconds;
  }

  public static int getPreloadLimit(AdModel model) {
    PreloadConfig config = getConfig(model);
    return config == null ? 10 : (config.preloadLimit > 0 ? config.preloadLimit : 10);
  }

  // Strategy 1 uses the larger of video duration and cache limit, capped at 60.
  public static int getStrategyLimit(AdModel model) {
    PreloadConfig config = getConfig(model);
    if (config == null) return 10;
    if (config.strategy == 1) {
      // Example: duration 45 with cache limit 10 gives max 45, then min(45, 60) = 45; duration 90
      // is capped to 60.
      return Math.min((int) Math.max(VideoInfo.getVideoDuration(model), getCacheLimit(model)), 60);
    }
    // Any strategy value other than 1 uses the cache limit unchanged.
    return getCacheLimit(model);
  }

  private static PreloadConfig getConfig(AdModel model) {
    return model == null ? null : model.getPreloadConfig();
  }

  public static boolean isAutoLoad(AdModel model) {
    PreloadConfig config = getConfig(model);
    return config == null ? false : config.autoLoad;
  }

  public void writeTo(JSONObject jsonObject) {
    try {
      JSONObject model = new JSONObject();
      model.put(Base64Decryptor.decodeString(new byte[] {}, 112), preloadLimit);
      model.put(Base64Decryptor.decodeString(new byte[] {}, 116), cacheLimit);
      model.put(StringDecoder.decryptString(new byte[] {}, 76), minIntervalSeconds);
      model.put(StringDecoder.decryptString(new byte[] {}, 98), maxRetryCount);
      model.put(StringDecoder.decryptString(new byte[] {}, 241), autoLoad);
      model.put(StringDecoder.decryptString(new byte[] {}, 63), strategy);
      model.put(Base64Decryptor.decodeString(new byte[] {}, 231), waitSeconds);
      // hasUrl is not written, and if any put throws, the error is logged and the nested object is
      // never attached.
      jsonObject.put(StringDecoder.decryptString(new byte[] {}, 3), model);
    } catch (JSONException e) {
      ErrorLogger.logError(e);
    }
  }

  public static boolean hasUrl(AdModel model) {
    PreloadConfig config = getConfig(model);
    return config == null ? false : config.hasUrl;
  }
}
