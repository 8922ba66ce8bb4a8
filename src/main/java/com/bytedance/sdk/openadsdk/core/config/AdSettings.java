/*
 * Holds per-ad display, click, close, reward and timing settings parsed from a settings JSON
 * object, plus three process-wide values kept in static fields. The constructor reads a config
 * section (tracking list, extra config, force-show flag), a native section with nested display
 * subsections, and several top-level values; any missing section leaves Java defaults. Callers
 * reach the values through static accessors that take an AdModel, fetch its AdSettings through
 * getSettings, and fall back to a fixed default when either is null, with several accessors
 * clamping raw values into ranges. toJson writes the instance into a JSON object, while the static
 * fields are filled by parseGlobalParams or loadRemoteParams and stored by saveRemoteParams.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.utils.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdSettings {
    /**
     * Starts as an empty list, so an instance built from null or from input without a tracking
     * list still hands out a non-null list.
     */
    private ArrayList<TrackingInfo> itemList = new ArrayList<>();
    private ExtraConfig extraConfig;
    private boolean forceShow;
    private String configUrl;
    private int frequency = 0;
    private boolean autoPlay;
    private int skipType;
    private int closeType;
    /**
     * Stays 0 when the native section is absent; limitAdCount treats 0 or below as no limit, the
     * same outcome as the Integer.MAX_VALUE default used when only the key is missing.
     */
    private int maxCount;
    private int clickType;
    private boolean clickable;
    private boolean videoEnabled;
    private double videoAspectRatio;
    private boolean muted;
    private double threshold;
    private String landingText;
    private int duration;
    private boolean closeButtonEnabled;
    private double closeDelay;
    private boolean rewardEnabled;
    private double rewardAmount;
    /**
     * Defaults to 5 when the key is missing but stays 0 when the reward section is absent;
     * getRewardWaitSeconds raises either case to at least 5.
     */
    private int rewardWaitSeconds;
    /**
     * Raw value; getRefreshSeconds keeps it only inside 10 to 60.
     */
    private int refreshSeconds;
    private int interactionType = 0;
    private boolean layoutEnabled = false;
    private int layoutType;
    private boolean splashEnabled = false;
    private boolean autoPreloadEnabled = false;

    // 全局数据，静态变量
    private static long requestTimeout = 27000L;
    /**
     * Shared by every instance and written only by parseGlobalParams and loadRemoteParams, so
     * these read 0 (and the timeout 27000) until one of them runs.
     */
    private static int reportLevel;
    private static int debugMode;

    public AdSettings(JSONObject adSettings) {
        // A null input returns before any parsing, leaving every field at its initializer or Java
        // default.
        if (adSettings == null) return;

        JSONObject config = adSettings.optJSONObject(Base64Decryptor.decodeString(new byte[]{},146));

        if (config != null) {

            JSONArray trackList = config.optJSONArray(StringDecoder.decryptString(new byte[]{},229));
            if (trackList != null) {
                // Replaces the initial list; entries that are not JSON objects are skipped, so the
                // list can be shorter than the array.
                itemList = new ArrayList<>();
                for (int trackIndex = 0; trackIndex < trackList.length(); trackIndex++) {
                    JSONObject trackJson = trackList.optJSONObject(trackIndex);
                    if (trackJson != null) {
                        itemList.add(new TrackingInfo(trackJson));
                    }
                }
            }
            // ExtraConfig reads from the same config object as the tracking list, so both share
            // one section.
            extraConfig = new ExtraConfig(config);
            forceShow = config.optBoolean(Base64Decryptor.decodeString(new byte[]{},211), false);

        }



        // The native section holds click, close and count settings plus a nested display object
        // with video, mute, close and reward subsections.
        JSONObject native_st = adSettings.optJSONObject(StringDecoder.decryptString(new byte[]{},83));
        if (native_st != null) {
            frequency = native_st.optInt(StringDecoder.decryptString(new byte[]{},5), 0);
            configUrl = native_st.optString(Base64Decryptor.decodeString(new byte[]{},22), "");
            autoPlay = native_st.optBoolean(StringDecoder.decryptString(new byte[]{},25), false);
            skipType = native_st.optInt(Base64Decryptor.decodeString(new byte[]{},91), 0);
            closeType = native_st.optInt(StringDecoder.decryptString(new byte[]{},26), 0);
            maxCount = native_st.optInt(StringDecoder.decryptString(new byte[]{},221), Integer.MAX_VALUE); // 默认不限制
            clickType = native_st.optInt(StringDecoder.decryptString(new byte[]{},153), 0);
            clickable = native_st.optBoolean(StringDecoder.decryptString(new byte[]{},144), false);

            JSONObject display = native_st.optJSONObject(StringDecoder.decryptString(new byte[]{},96));
            if (display != null) {
                JSONObject video = display.optJSONObject(StringDecoder.decryptString(new byte[]{},242));

                if (video != null) {
                    videoEnabled = video.optBoolean(StringDecoder.decryptString(new byte[]{},88));
                    videoAspectRatio = video.optDouble(StringDecoder.decryptString(new byte[]{},7), 0);
                    // Negative ratios are clamped to 0, so getVideoAspectRatio and getValueByType
                    // type 1 never return a negative value.
                    if (videoAspectRatio < 0) {
                        videoAspectRatio = 0;
                    }
                }

                JSONObject mute = display.optJSONObject(Base64Decryptor.decodeString(new byte[]{},200));

                if (mute != null) {
                    muted = mute.optBoolean(StringDecoder.decryptString(new byte[]{},87));
                    threshold = mute.optDouble(StringDecoder.decryptString(new byte[]{},145), 0);
                    // Same clamp as the aspect ratio: a threshold of -0.5 is stored as 0.
                    if (threshold < 0) {
                        threshold = 0;
                    }
                    // optString without a default yields an empty string when the key is missing,
                    // which getLandingText then replaces with its fallback text.
                    landingText = mute.optString(Base64Decryptor.decodeString(new byte[]{},244));
                    // Stored raw; getDurationMillis applies the 30 to 60 range.
                    duration = mute.optInt(StringDecoder.decryptString(new byte[]{},244));
                }

                JSONObject close = display.optJSONObject(StringDecoder.decryptString(new byte[]{},69));
                if (close != null) {
                    closeButtonEnabled = close.optBoolean(Base64Decryptor.decodeString(new byte[]{},189));
                    closeDelay = close.optDouble(Base64Decryptor.decodeString(new byte[]{},253), 0);
                }

                JSONObject reward = display.optJSONObject(StringDecoder.decryptString(new byte[]{},69));
                if (reward != null) {
                    rewardEnabled = reward.optBoolean(StringDecoder.decryptString(new byte[]{},128));
                    rewardAmount = reward.optDouble(Base64Decryptor.decodeString(new byte[]{},136), 0);
                    rewardWaitSeconds = reward.optInt(StringDecoder.decryptString(new byte[]{},126), 5);
                }
            }

        }


        // Top-level values are read even when both sections are absent; refreshSeconds defaults to
        // 30 here but stays 0 after a null input, which getRefreshSeconds maps to 30.
        refreshSeconds = adSettings.optInt(Base64Decryptor.decodeString(new byte[]{},67), 30);
        interactionType = adSettings.optInt(StringDecoder.decryptString(new byte[]{},71), 0);
        layoutEnabled = adSettings.optBoolean(Base64Decryptor.decodeString(new byte[]{},180), false);
        layoutType = adSettings.optInt(StringDecoder.decryptString(new byte[]{},241), 0);
        splashEnabled = adSettings.optBoolean(StringDecoder.decryptString(new byte[]{},162), false);
        autoPreloadEnabled = adSettings.optBoolean(StringDecoder.decryptString(new byte[]{},112), false);
    }

    /**
     * Returns the shared static value, 27000 unless parseGlobalParams or loadRemoteParams has
     * replaced it.
     */
    public static long getRequestTimeout() {
        return requestTimeout;
    }

    /**
     * The stored int is widened to long on return.
     */
    public static long getReportLevel() {
        return reportLevel;
    }

    public static boolean isDebugMode() {
        // Only exactly 1 counts as on; 2 or any other value returns false.
        return debugMode == 1;
    }

    public static int getFrequency(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return 0;
        return settings.frequency;
    }

    public static ArrayList<TrackingInfo> getItemList(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings != null) {
            // Returns the live list held by the settings, so changes made by a caller are seen by
            // later callers; the fallback below is a fresh empty list each time.
            return settings.itemList;
        }
        return new ArrayList<>();
    }

    public static ExtraConfig getExtraConfig(AdModel adContext){
        final AdSettings settings = getSettings(adContext);
        if (settings != null) {
            return settings.extraConfig;
        }
        // Callers must handle null, both for a missing AdModel and for settings whose config
        // section was absent.
        return null;
    }

    public static boolean isForceShow(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return false;
        return settings.forceShow;
    }

    public static String getConfigUrl(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return "";
        // configUrl is never assigned when the native section is absent, so this can return null
        // even though missing settings give "".
        return settings.configUrl;
    }

    public static boolean isAutoPlay(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return false;
        return settings.autoPlay;
    }

    public static boolean isSkippable(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return false;
        // Only skipType 1 means skippable; 0, 2 and others return false.
        return settings.skipType == 1;
    }

    public static boolean isCloseTypeEnabled(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return false;
        return settings.closeType == 1;
    }

    public static int getDurationMillis(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return 30000;
        // Values below 30 are raised to 30 and values above 60 fall back to 30: 45 gives 45000, 10
        // gives 30000, 90 gives 30000.
        int duration = Math.max(settings.duration, 30);
        if (duration > 60) {
            duration = 30;
        }
        return duration * 1000;
    }

    public static boolean isClickTypeEnabled(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return false;
        return settings.clickType == 1;
    }

    public static boolean isClickable(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return false;
        return settings.clickable;
    }

    public static boolean isVideoEnabled(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return false;
        return settings.videoEnabled;
    }

    public static double getVideoAspectRatio(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return 0;
        return settings.videoAspectRatio;
    }

    public static boolean isMuted(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return false;
        return settings.muted;
    }

    public static int limitAdCount(AdModel adContext, int adCount) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return adCount;

        // A non-positive limit leaves the count unchanged; otherwise adCount 5 with maxCount 3
        // returns 3, and adCount 2 returns 2.
        if (settings.maxCount <= 0) return adCount;

        return Math.min(adCount, settings.maxCount);
    }

    public static double getThreshold(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return 0;
        return settings.threshold;
    }

    public static String getLandingText(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return "";
        if (TextUtils.isEmpty(settings.landingText)) {
            // An empty or missing landing text is replaced by this fixed fallback string, so the
            // method returns "" only when there are no settings.
            return StringDecoder.decryptString(new byte[]{},185);
        }
        return settings.landingText;
    }

    public static boolean isRewardEnabled(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return false;
        return settings.rewardEnabled;
    }

    public static int getRewardWaitSeconds(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return 5;
        // Enforces a floor of 5: a stored 3 or 0 returns 5, a stored 8 returns 8.
        return Math.max(5, settings.rewardWaitSeconds);
    }

    // Picks the setting value for the given type; 0 always yields 1
    public static float getValueByType(AdModel adContext, int type) {
        // Types 1 to 3 go through the public getters, so a null context yields 0 for them; any
        // type outside 0 to 3 also yields 0.
        switch (type) {
            case 1:
                return (float) getVideoAspectRatio(adContext);
            case 2:
                return (float) getThreshold(adContext);
            case 3:
                return (float) getCloseDelay(adContext);
            case 0:
                return 1F;
            default:
                return 0;
        }
    }

    public static int getRefreshSeconds(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return 30;
        int seconde = settings.refreshSeconds;
        // Values outside 10 to 60 inclusive fall back to 30: 5 gives 30, 10 gives 10, 61 gives 30.
        if (seconde < 10 || seconde > 60) {
            seconde = 30;
        }
        return seconde;
    }

    public static int getLayoutType(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return 0;
        return settings.layoutType;
    }

    public static double getCloseDelay(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return 0;
        return settings.closeDelay;
    }

    public static boolean isCloseButtonEnabled(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return false;
        return settings.closeButtonEnabled;
    }

    public static int getInteractionType(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return 0;
        return settings.interactionType;
    }

    public static boolean isSplashAllowed(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return false;
        if (!settings.splashEnabled) return false;
        // The splash flag must be on; AdUtils.isEnabled then allows it at once, and otherwise
        // interaction types 1 and 2 allow it.
        if (AdUtils.isEnabled(adContext)) return true;
        return getInteractionType(adContext) == 1 || getInteractionType(adContext) == 2;
    }

    public static boolean isSplashAllowedStrict(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return false;
        if (!settings.splashEnabled) return false;
        // Unlike isSplashAllowed, no AdUtils check is made and only interaction type 1 passes.
        return getInteractionType(adContext) == 1;
    }

    public static void setSplashEnabled(AdModel adContext, boolean enable) {
        final AdSettings settings = getSettings(adContext);
        if (settings != null) {
            // Mutates the AdSettings held by the AdModel, so later calls on the same model see the
            // new value; with no settings the call does nothing.
            settings.splashEnabled = enable;
        }
    }

    public static boolean isLayoutEnabled(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings != null) {
            return settings.layoutEnabled;
        }
        return false;
    }

    public static void setAutoPreloadEnabled(AdModel adContext, boolean enable) {
        final AdSettings settings = getSettings(adContext);
        if (settings != null) {
            settings.autoPreloadEnabled = enable;
        }
    }

    public static boolean isAutoPreloadEnabled(AdModel adContext) {
        final AdSettings settings = getSettings(adContext);
        if (settings == null) return false;
        if (!settings.autoPreloadEnabled) return false;
        // Preloading requires both its own flag and the reward flag, so turning off rewards also
        // turns it off.
        return isRewardEnabled(adContext);
    }

    public static void parseGlobalParams(JSONObject settings) {
        // Without a global section the static fields keep their current values; any exception
        // while reading is swallowed.
        JSONObject global = settings.optJSONObject(Base64Decryptor.decodeString(new byte[]{},216));
        if (global != null) {
            try {
                // When the section exists but a key is missing, the default is written back, so
                // the timeout resets to 27000 and the other two to 0.
                requestTimeout = global.optLong(StringDecoder.decryptString(new byte[]{},170), 27000L);
                reportLevel = global.optInt(StringDecoder.decryptString(new byte[]{},242), 0);
                debugMode = global.optInt(StringDecoder.decryptString(new byte[]{},92), 0);
            } catch (Exception ignored) {
            }
        }
    }

    public static void loadRemoteParams(KeyValueStore sp) {
        // Restores the three static values from the key-value store, using the same defaults as
        // parseGlobalParams when entries are absent.
        requestTimeout = sp.getLong(StringDecoder.decryptString(new byte[]{},137), 27000L);
        reportLevel = sp.getInt(Base64Decryptor.decodeString(new byte[]{},245), 0);
        debugMode = sp.getInt(StringDecoder.decryptString(new byte[]{},253), 0);
    }

    public static void saveRemoteParams(KeyValueStore sp) {
        // Writes the current static values, so it should follow parseGlobalParams or
        // loadRemoteParams to store anything other than the defaults.
        sp.putLong(StringDecoder.decryptString(new byte[]{},89), requestTimeout);
        sp.putInt(StringDecoder.decryptString(new byte[]{},228), reportLevel);
        sp.putInt(Base64Decryptor.decodeString(new byte[]{},80), debugMode);
    }

    private static AdSettings getSettings(AdModel adContext) {
        // Every public accessor relies on this null check, returning its own default when either
        // the model or its settings are null.
        if (adContext == null) return null;
        return adContext.getAdSettings();
    }

    public void toJson(JSONObject json) {
        // Each of the three sections is written in its own try block, so a JSONException in one
        // still lets the following sections be written.
        try {
            JSONObject list = new JSONObject();
            JSONArray trackList = new JSONArray();
            // An empty or null list still produces an empty array under the tracking key.
            if (itemList != null && itemList.size() != 0) {
                for (TrackingInfo trackingInfo : itemList) {
                    trackList.put(trackingInfo.getRawJson());
                }
            }
            list.put(StringDecoder.decryptString(new byte[]{},21), trackList);

            // ExtraConfig adds its keys into the same config object that holds the tracking array
            // and force-show flag.
            if(extraConfig!=null) {
                extraConfig.toJson(list);
            }
            list.put(StringDecoder.decryptString(new byte[]{},37), forceShow);


            json.put(Base64Decryptor.decodeString(new byte[]{},166), list);
        } catch (JSONException e) {
            Logger2.logException(e);
        }

        try {
            JSONObject native_st = new JSONObject();
            // The native section is rebuilt with the same nesting the constructor reads: flat
            // values first, then a display object holding video, mute, close and reward objects.
            native_st.put(Base64Decryptor.decodeString(new byte[]{},200), configUrl);
            native_st.put(Base64Decryptor.decodeString(new byte[]{},39), frequency);
            native_st.put(StringDecoder.decryptString(new byte[]{},200), autoPlay);
            native_st.put(Base64Decryptor.decodeString(new byte[]{},60), skipType);
            native_st.put(Base64Decryptor.decodeString(new byte[]{},170), closeType);
            native_st.put(Base64Decryptor.decodeString(new byte[]{},199), maxCount);
            native_st.put(StringDecoder.decryptString(new byte[]{},164), clickType);
            native_st.put(StringDecoder.decryptString(new byte[]{},136), clickable);

            JSONObject display = new JSONObject();

            // Each subsection is written unconditionally, so the output always contains all four,
            // holding Java defaults when the input lacked them.
            JSONObject video = new JSONObject();
            video.put(Base64Decryptor.decodeString(new byte[]{},84), videoEnabled);
            video.put(Base64Decryptor.decodeString(new byte[]{},250), videoAspectRatio);
            display.put(Base64Decryptor.decodeString(new byte[]{},189), video);

            JSONObject mute = new JSONObject();
            mute.put(Base64Decryptor.decodeString(new byte[]{},47), muted);
            mute.put(Base64Decryptor.decodeString(new byte[]{},212), threshold);
            mute.put(StringDecoder.decryptString(new byte[]{},166), landingText);
            mute.put(Base64Decryptor.decodeString(new byte[]{},87), duration);
            display.put(Base64Decryptor.decodeString(new byte[]{},20), mute);

            JSONObject close = new JSONObject();
            close.put(StringDecoder.decryptString(new byte[]{},57), closeButtonEnabled);
            close.put(StringDecoder.decryptString(new byte[]{},7), closeDelay);
            display.put(Base64Decryptor.decodeString(new byte[]{},195), close);

            JSONObject reward = new JSONObject();
            reward.put(StringDecoder.decryptString(new byte[]{},74), rewardEnabled);
            reward.put(StringDecoder.decryptString(new byte[]{},172), rewardAmount);
            reward.put(StringDecoder.decryptString(new byte[]{},233), rewardWaitSeconds);
            display.put(StringDecoder.decryptString(new byte[]{},97), reward);

            native_st.put(StringDecoder.decryptString(new byte[]{},143), display);
            json.put(Base64Decryptor.decodeString(new byte[]{},183), native_st);
        } catch (JSONException e) {
            Logger2.logException(e);
        }
        try {
            // The top-level values are written directly into the caller's object next to the two
            // sections.
            json.put(StringDecoder.decryptString(new byte[]{},207), refreshSeconds);
            json.put(StringDecoder.decryptString(new byte[]{},247), interactionType);
            json.put(Base64Decryptor.decodeString(new byte[]{},241), layoutEnabled);
            json.put(StringDecoder.decryptString(new byte[]{},59), layoutType);
            json.put(Base64Decryptor.decodeString(new byte[]{},109), splashEnabled);
            json.put(StringDecoder.decryptString(new byte[]{},55), autoPreloadEnabled);
        } catch (JSONException e) {
            Logger2.logException(e);
        }
    }
}
