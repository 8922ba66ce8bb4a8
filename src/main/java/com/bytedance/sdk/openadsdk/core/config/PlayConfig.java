/*
 * Describes how an ad's video plays; fromJson builds it from JSON and fillJson writes it back.
 * Static helpers check AdModel instances against it. isShowable combines three checks: an SDK-wide
 * switch for the ad type, the type field read by isVideoType, and a frequency limit keyed by the
 * same ad-type string.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.limit.FrequencyLimiter;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;

import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayConfig {
    private int count;
    private boolean autoPlay;
    private long timestamp;
    private int type;

    /**
     * Every key has an explicit default (0, 0L or false), so missing or mistyped values do not
     * throw; only a null input returns null.
     */
    public static PlayConfig fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        PlayConfig playConfig = new PlayConfig();
        playConfig.type = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 95), 0);
        playConfig.timestamp = json.optLong(StringDecoder.decryptString(new byte[]{}, 12), 0L);
        playConfig.count = json.optInt(StringDecoder.decryptString(new byte[]{}, 53), 0);
        playConfig.autoPlay = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 61), false);
        return playConfig;
    }

    public int getCount() {
        return count;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * Adds the fields to the caller's object instead of creating a new one. A JSONException stops
     * the remaining puts without any report.
     */
    public void fillJson(JSONObject json) {
        try {
            json.put(Base64Decryptor.decodeString(new byte[]{}, 203), type);
            json.put(StringDecoder.decryptString(new byte[]{}, 98), timestamp);
            json.put(StringDecoder.decryptString(new byte[]{}, 51), count);
            json.put(StringDecoder.decryptString(new byte[]{}, 158), autoPlay);
        } catch (JSONException ignored) {
        }
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * True only when all three checks pass: the ad type, converted to a string, is enabled in
     * SdkContext, isVideoType holds, and FrequencyLimiter reports no limit reached for that same
     * type string.
     */
    public static boolean isShowable(AdModel adContext) {
        if (!SdkContext.getInstance().isAdTypeEnabled(String.valueOf(AdUtils.getAdType(adContext)))) {
            return false;
        }
        if (!isVideoType(adContext)) {
            return false;
        }
        return !FrequencyLimiter.isLimitReached(String.valueOf(AdUtils.getAdType(adContext)));
    }


    /**
     * Only a play-config type of exactly 1 counts as video. A null ad or a missing config returns
     * false.
     */
    public static boolean isVideoType(AdModel ad) {
        if (ad == null) {
            return false;
        }
        PlayConfig config = ad.getPlayConfig();
        if (config == null) {
            return false;
        }
        return config.getType() == 1;
    }

    public int getType() {
        return type;
    }

    public void setAutoPlay(boolean b) {
        autoPlay = b;
    }

    // True unless the list holds both entries with a value of 100 and entries with another value.
    public static boolean hasMixedScores(List<AdModel> list) {
        // An empty list leaves both flags false and returns true. The comparison with 100.0f is
        // exact, so 99.99f counts as another value: [100, 100] gives true, and [100, 80] gives
        // false.
        boolean hasHundred = false;
        boolean hasNonHundred = false;
        for (AdModel c : list) {
            if (c.getExtraInfoJson() == 100.0f) {
                hasHundred = true;
            } else {
                hasNonHundred = true;
            }
        }
        return !hasHundred || !hasNonHundred;
    }
}
