/*
 * Parses an optional nested settings object from an ad's JSON into this instance, and serves
 * per-ad answers through static helpers that fetch the instance with AdModel.getAdInteraction().
 * Each static getter returns a fixed default when the ad or its config is null, so callers never
 * need a null check. shouldShow and reportImpression apply the same gates: the ad is not closed,
 * its layout is not 2, the nested object was present, and today's count in a key-value store is
 * under SdkContext's daily limit. hasValidMaterial checks the ad's own landing, banner, source and
 * placement or tracker data, and writeToJson and writeTo turn the instance back into JSON.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.util.NetworkHelper;

import java.util.Calendar;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class AdDisplayConfig {
    private boolean autoPlay;
    private String description;
    /**
     * Set only when the nested object was found; writeToJson and both show gates depend on it.
     */
    private boolean hasConfig;
    private int maxCount;
    private String text;
    private int styleType;
    private int displayMode;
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

    /**
     * A null json or a missing nested object leaves every field at its Java default and hasConfig
     * false. Otherwise absent keys fall back to autoPlay false, maxCount 5, displayMode 2 and
     * styleType 0.
     */
    public AdDisplayConfig(JSONObject json) {
        if (json == null) return;
        JSONObject cfg = json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 7));
        if (cfg != null) {
            this.hasConfig = true;
            this.autoPlay = cfg.optBoolean(StringDecoder.decryptString(new byte[]{}, 116), false);
            this.maxCount = cfg.optInt(Base64Decryptor.decodeString(new byte[]{}, 13), 5);
            this.displayMode = cfg.optInt(StringDecoder.decryptString(new byte[]{}, 81), 2);
            this.text = cfg.optString(Base64Decryptor.decodeString(new byte[]{}, 98), StringDecoder.decryptString(new byte[]{}, 126));
            this.styleType = cfg.optInt(Base64Decryptor.decodeString(new byte[]{}, 22), 0);
            // Style 1 reads its description from a different key and fallback than the other
            // styles, and getDescription splits its fallbacks the same way.
            if (this.styleType == 1) {
                this.description = cfg.optString(Base64Decryptor.decodeString(new byte[]{}, 252), StringDecoder.decryptString(new byte[]{}, 56));
            } else {
                this.description = cfg.optString(StringDecoder.decryptString(new byte[]{}, 137), StringDecoder.decryptString(new byte[]{}, 160));
            }
        }
    }

    /**
     * Every static helper goes through here, so a null ad and an ad without a config both come
     * back as null.
     */
    private static AdDisplayConfig getConfig(AdModel ad) {
        return ad == null ? null : ad.getAdInteraction();
    }

    public static int getStyleType(AdModel ad) {
        AdDisplayConfig config = getConfig(ad);
        if (config == null) {
            return 0;
        }
        return config.styleType;
    }

    public static boolean isAutoPlay(AdModel ad) {
        AdDisplayConfig config = getConfig(ad);
        if (config == null) {
            // With no config at all autoPlay counts as on, while a config built without the nested
            // object reports false.
            return true;
        }
        return config.autoPlay;
    }

    public static String getText(AdModel ad) {
        AdDisplayConfig config = getConfig(ad);
        if (config == null) {
            return StringDecoder.decryptString(new byte[]{}, 246);
        }
        // A null or empty stored text is replaced by a fixed fallback string rather than returned.
        return TextUtils.isEmpty(config.text) ? Base64Decryptor.decodeString(new byte[]{}, 36) : config.text;
    }

    public static String getDescription(AdModel ad) {
        AdDisplayConfig config = getConfig(ad);
        if (config == null) {
            return Base64Decryptor.decodeString(new byte[]{}, 182);
        }
        // getStyleType looks the same config up again; style 1 and all other styles get different
        // fallbacks when the description is empty.
        if (getStyleType(ad) == 1) {
            return TextUtils.isEmpty(config.description) ? StringDecoder.decryptString(new byte[]{}, 92) : config.description;
        }
        return TextUtils.isEmpty(config.description) ? StringDecoder.decryptString(new byte[]{}, 78) : config.description;
    }

    /**
     * Runs the shouldShow gates except the material check. Once they pass, the first event is
     * always sent, and a second one follows only when the material is invalid. The daily counter
     * is not incremented here.
     */
    public static void reportImpression(AdModel ad) {
        AdDisplayConfig config = getConfig(ad);
        // The null-config test comes first and also covers a null ad, because getConfig returns
        // null for it.
        if (config == null || ad.isClosed()) {
            return;
        }
        if (ad.getAdLayout() == 2 || !config.hasConfig) {
            return;
        }
        // For example, with a daily limit of 3 and a stored count of 3 for today, nothing is
        // reported.
        if (getTodayCount() >= SdkContext.getInstance().getMaxDailyShows()) {
            return;
        }
        AdReporter.reportSimpleEvent(ad, Base64Decryptor.decodeString(new byte[]{}, 209), StringDecoder.decryptString(new byte[]{}, 162));
        if (!hasValidMaterial(ad)) {
            AdReporter.reportSimpleEvent(ad, StringDecoder.decryptString(new byte[]{}, 183), StringDecoder.decryptString(new byte[]{}, 23));
        }
    }

    public static boolean isModeOne(AdModel ad) {
        AdDisplayConfig config = getConfig(ad);
        if (config == null) {
            return true;
        }
        // The parsed default displayMode is 2, so a config lacking the key answers false, while no
        // config answers true.
        return config.displayMode == 1;
    }

    public static boolean hasValidMaterial(AdModel ad) {
        if (ad == null) {
            return false;
        }
        // Every part must hold: valid landing info, a non-empty banner list whose first entry is
        // valid, and a non-empty source name. On top of that, either a placement or a tracker URL
        // must be present. Only the first banner is checked.
        boolean valid =
                ad.getLandingInfo() != null && ad.getLandingInfo().isValid() && ad.getBannerList() != null && !ad.getBannerList().isEmpty()
                        && ad.getBannerList().get(0).isValid() && !TextUtils.isEmpty(ad.getSourceName())
                        && (!TextUtils.isEmpty(ad.getPlacement())
                        || (ad.getAdTrackerInfo() != null && !TextUtils.isEmpty(ad.getAdTrackerInfo().getUrl())));
        return valid;
    }

    public static int getMaxCount(AdModel ad) {
        AdDisplayConfig config = getConfig(ad);
        if (config == null) {
            return 5;
        }
        // Clamps out-of-range values to 5: 0 gives 5, 7 gives 5, 3 gives 3.
        return (config.maxCount <= 0 || config.maxCount > 5) ? 5 : config.maxCount;
    }

    public void writeToJson(JSONObject json) {
        try {
            // Nothing is written without the nested object. The new object is attached to json
            // only after all six puts, so a JSONException leaves json untouched.
            if (this.hasConfig) {
                JSONObject configJson = new JSONObject();
                configJson.put(StringDecoder.decryptString(new byte[]{}, 59), this.autoPlay);
                configJson.put(Base64Decryptor.decodeString(new byte[]{}, 243), this.maxCount);
                configJson.put(Base64Decryptor.decodeString(new byte[]{}, 79), this.displayMode);
                configJson.put(Base64Decryptor.decodeString(new byte[]{}, 48), this.text);
                configJson.put(StringDecoder.decryptString(new byte[]{}, 70), this.description);
                configJson.put(StringDecoder.decryptString(new byte[]{}, 123), this.styleType);
                json.put(StringDecoder.decryptString(new byte[]{}, 147), configJson);
            }
        } catch (JSONException e) {
            Logger2.printStackTrace(e);
        }
    }

    public static int getTodayCount() {
        // Calendar field 7 is DAY_OF_WEEK, 1 to 7. The stored count applies only when the stored
        // day equals today: saved day 3 with count 4 on day 3 gives 4, and on day 2 gives 0.
        int today = Calendar.getInstance().get(7);
        KeyValueStore cacheKv = NetworkHelper.newRequest(null);
        int savedDay = cacheKv.getInt(StringDecoder.decryptString(new byte[]{}, 81), -1);
        int count = cacheKv.getInt(StringDecoder.decryptString(new byte[]{}, 78), 0);
        return savedDay == today ? count : 0;
    }

    /**
     * Checks run cheapest first and end with the material check; the final return is true at that
     * point because hasConfig was already tested.
     */
    public static boolean shouldShow(AdModel adContext) {
        AdDisplayConfig config = getConfig(adContext);
        if (config == null) {
            return false;
        }
        if (adContext.isClosed()) {
            return false;
        }
        if (adContext.getAdLayout() == 2) {
            return false;
        }
        if (!config.hasConfig) {
            return false;
        }
        if (getTodayCount() >= SdkContext.getInstance().getMaxDailyShows()) {
            return false;
        }
        if (!hasValidMaterial(adContext)) {
            return false;
        }
        return config.hasConfig;
    }

    public static void incrementDailyCount() {
        int today = Calendar.getInstance().get(7);
        KeyValueStore cacheKv = NetworkHelper.newRequest(null);
        int savedDay = cacheKv.getInt(StringDecoder.decryptString(new byte[]{}, 38), -1);
        int count = cacheKv.getInt(StringDecoder.decryptString(new byte[]{}, 108), 0);
        // The counter restarts when the stored day differs from today
        if (savedDay != today) {
            count = 0;
        }
        // For example, a stored day 5 and count 2 on day 5 writes day 5 and count 3, and on day 6
        // writes day 6 and count 1.
        int count2 = count + 1;
        cacheKv.putInt(StringDecoder.decryptString(new byte[]{}, 146), today);
        cacheKv.putInt(Base64Decryptor.decodeString(new byte[]{}, 217), count2);
    }

  /**
   * These per-ad getters return 0 or an empty string when there is no config; otherwise they
   * return the stored field.
   */
  public static int getMaxRetries(AdModel model) {
    AdDisplayConfig config = getConfig(model);
    return config == null ? 0 : config.maxRetries;
  }

  public static int getRetryCount(AdModel model) {
    AdDisplayConfig config = getConfig(model);
    return config == null ? 0 : config.retryCount;
  }

  /**
   * Only a missing config yields the empty string; a config whose field was never assigned yields
   * null.
   */
  public static String getSource(AdModel model) {
    AdDisplayConfig config = getConfig(model);
    return config == null ? "" : config.source;
  }

  public static int getLoadTimeout(AdModel model) {
    AdDisplayConfig config = getConfig(model);
    return config == null ? 0 : config.loadTimeout;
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

  /**
   * Skipped unless enabled. JSONObject.put with a null value removes the key, so null string
   * fields do not appear. The nested object is attached last and any exception is swallowed, which
   * leaves jsonObject unchanged on failure.
   */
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

  /**
   * False both for a missing config and for a config with enabled unset.
   */
  public static boolean isEnabled(AdModel model) {
    AdDisplayConfig config = getConfig(model);
    return config != null && config.enabled;
  }

  // Values outside 1..300 fall back to 60.
  public void setTimeoutSeconds(int timeoutSeconds) {
    this.timeoutSeconds = timeoutSeconds <= 0 || timeoutSeconds > 300 ? 60 : timeoutSeconds;
  }
}
