/*
 * Turns a JSON object of integer and string settings into fields, keeping each field's declared
 * default when its key is absent or unusable, and at the end of construction passes the parsed tag
 * and url to TemplateUtils.cacheTemplate. Most static accessors take an AdModel, get its AdConfig2
 * through getConfig, and return a fixed fallback when either the model or its config is null, so
 * callers never handle null themselves. toJson writes the current field values into a nested
 * object under one key of a caller-supplied JSON object.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateUtils;

import app.crypto.append.DecodedAppender;
import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig2 {
    private int interval = 1;
    private int rewardFlag = 0;
    private int version = 1;
    private int mode = 1;
    private int skipFlag = 0;
    private int forceReload = 0;
    private int preload = 0;
    private int maxLoad = 0;
    private int timeout = 300;
    private int batchSize = 0;
    private int maxCount = -1;
    private int enabled = 1;
    private int fetchLimit = 0;
    private int splashMode = 1;
    private int loadType = 0;
    private String tag;
    private int level = 1;
    private String url;
    /**
     * The value is scaled by getCacheSize, which multiplies it by 1024 * 1024 (a stored 30 becomes
     * 31457280); stored values above 2047 wrap in int arithmetic.
     */
    private int cacheSizeMb = 30 * 1024 * 1024;
    private int poolSize = 1;
    private int retryCount = 0;

    public AdConfig2(JSONObject json) {
        // A null argument leaves every field at its declared default and skips the template
        // caching below.
        if (json == null) return;
        // optInt returns the given fallback when the key is missing or its value cannot be read as
        // an int, so each fallback here repeats the field's declared default.
        version = json.optInt(StringDecoder.decode(new byte[]{}, 173), 1);
        retryCount = json.optInt(StringDecoder.decode(new byte[]{}, 50), 0);
        forceReload = json.optInt(Base64Decryptor.decode(new byte[]{}, 65), 0);
        preload = json.optInt(Base64Decryptor.decode(new byte[]{}, 31), 0);
        timeout = json.optInt(StringDecoder.decode(new byte[]{}, 27), 300);
        maxCount = json.optInt(StringDecoder.decode(new byte[]{}, 11), -1);
        enabled = json.optInt(Base64Decryptor.decode(new byte[]{}, 97), 1);
        fetchLimit = json.optInt(Base64Decryptor.decode(new byte[]{}, 241), 0);
        splashMode = json.optInt(Base64Decryptor.decode(new byte[]{}, 24), 1);
        mode = json.optInt(StringDecoder.decode(new byte[]{}, 19), 1);
        level = json.optInt(StringDecoder.decode(new byte[]{}, 174), 1);
        interval = json.optInt(StringDecoder.decode(new byte[]{}, 68), 1);
        poolSize = json.optInt(Base64Decryptor.decode(new byte[]{}, 222), 1);
        cacheSizeMb = json.optInt(StringDecoder.decode(new byte[]{}, 227), 30 * 1024 * 1024);
        rewardFlag = json.optInt(StringDecoder.decode(new byte[]{}, 6), 0);
        skipFlag = json.optInt(Base64Decryptor.decode(new byte[]{}, 120), 0);
        // In a multi-process setup maxLoad is forced to 0 and the JSON value is ignored; otherwise
        // it is read with a fallback of 0.
        if (MultiProcessUtils.isMultiProcess()) {
            maxLoad = 0;
        } else {
            maxLoad = json.optInt(Base64Decryptor.decode(new byte[]{}, 222), 0);
        }
        batchSize = json.optInt(Base64Decryptor.decode(new byte[]{}, 15), 0);
        loadType = json.optInt(Base64Decryptor.decode(new byte[]{}, 247), 0);
        // optString returns an empty string for a missing key, so tag and url are never null after
        // a non-null argument.
        tag = json.optString(Base64Decryptor.decode(new byte[]{}, 38));
        url = json.optString(StringDecoder.decode(new byte[]{}, 72));
        // Runs only after tag and url are assigned, because both are passed on.
        TemplateUtils.cacheTemplate(tag, url);
    }

    /**
     * Only a stored value of exactly 1 counts as enabled; a missing model or config gives false.
     */
    public static boolean isAdEnabled(AdModel context) {
        AdConfig2 config = getConfig(context);
        if (config == null) return false;
        return config.enabled == 1;
    }

    /**
     * Central lookup for every static accessor; a null model gives null rather than an exception.
     */
    private static AdConfig2 getConfig(AdModel context) {
        if (context == null) return null;
        return context.getAdBottomViewTag();
    }

    public static boolean isRewardFlag(AdModel context) {
        AdConfig2 config = getConfig(context);
        return config != null && config.rewardFlag == 1;
    }

    /**
     * Returns one fixed string when there is no config, another when the batch size is 1 and the
     * model has a package name, and otherwise a built string.
     */
    public static String getSourceTag(AdModel context) {
        AdConfig2 config = getConfig(context);
        if (config == null) return StringDecoder.decode(new byte[]{}, 179);
        String pkg;
        int splashMode = config.getBatchSize();
        // context is non-null here, since getConfig returns null for a null context and that case
        // has already returned.
        pkg = context.getAppPackageName();
        // Both conditions are required; a batch size of 1 with a null package name falls through
        // to the built string.
        if (splashMode == 1 && pkg != null) {
            return Base64Decryptor.decode(new byte[]{}, 238);
        }
        // Example: a batch size of 4 gives the fixed prefix followed by "4", after which
        // DecodedAppender adds to the builder together with the package name.
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 194)).append(splashMode);
        return DecodedAppender.appendDecoded(new byte[]{}, 128, builder, pkg);
    }

    public static int getVersion(AdModel context) {
        AdConfig2 config = getConfig(context);
        return config == null ? 1 : config.version;
    }

    public static String getTag(AdModel context) {
        AdConfig2 config = getConfig(context);
        return config == null ? "" : config.tag;
    }

    public static boolean isPreload(AdModel context) {
        AdConfig2 config = getConfig(context);
        return config != null && config.preload == 1;
    }

    public static int getLevel(AdModel context) {
        AdConfig2 config = getConfig(context);
        return config == null ? 1 : config.level;
    }

    public static int getTimeout(AdModel context) {
        AdConfig2 config = getConfig(context);
        return config == null ? 300 : config.timeout;
    }

    public static int getFetchLimit(AdModel context) {
        AdConfig2 config = getConfig(context);
        return config == null ? 0 : config.fetchLimit;
    }

    public static int getBatchSize(AdModel context) {
        AdConfig2 config = getConfig(context);
        return config == null ? 0 : config.getBatchSize();
    }

    public static int getSplashMode(AdModel context) {
        AdConfig2 config = getConfig(context);
        return config == null ? 1 : config.splashMode;
    }

    public static int getPoolSize(AdModel context) {
        AdConfig2 config = getConfig(context);
        return config == null ? 1 : config.poolSize;
    }

    public static int getRetryCount(AdModel context) {
        AdConfig2 config = getConfig(context);
        return config == null ? 0 : config.retryCount;
    }

    public static boolean isForceReload(AdModel context) {
        AdConfig2 config = getConfig(context);
        return config != null && config.forceReload == 1;
    }

    /**
     * Without a config the result is the fixed 31457280 bytes; with one, the stored value is
     * treated as megabytes and converted to bytes.
     */
    public static int getCacheSize(AdModel context) {
        AdConfig2 config = getConfig(context);
        return config == null ? 30 * 1024 * 1024 : config.cacheSizeMb * 1024 * 1024;
    }

    public static int getInterval(AdModel context) {
        AdConfig2 config = getConfig(context);
        return config == null ? 1 : config.interval;
    }

    public static String getDownloadUrl(AdModel context) {
        AdConfig2 config = getConfig(context);
        return config == null ? "" : config.url;
    }

    public static int getMaxCount(AdModel context) {
        AdConfig2 config = getConfig(context);
        return config == null ? -1 : config.maxCount;
    }

    /**
     * Returns 0 when there is no config, and also whenever the constructor ran in multi-process
     * mode.
     */
    public static int getMaxLoad(AdModel context) {
        AdConfig2 config = getConfig(context);
        return config == null ? 0 : config.maxLoad;
    }

    public int getMaxLoad() {
        return maxLoad;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getSplashMode() {
        return splashMode;
    }

    public int getType() {
        return loadType;
    }

    public static int getMode(AdModel context) {
        AdConfig2 config = getConfig(context);
        return config == null ? 1 : config.mode;
    }

    public static boolean isSkip(AdModel context) {
        AdConfig2 config = getConfig(context);
        return config != null && config.skipFlag == 1;
    }

    /**
     * Each field goes into a fresh object, and that object is attached to the caller's json only
     * by the last put.
     */
    public void toJson(JSONObject json) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(Base64Decryptor.decode(new byte[]{}, 97), version);
            obj.put(Base64Decryptor.decode(new byte[]{}, 236), retryCount);
            obj.put(StringDecoder.decode(new byte[]{}, 110), maxCount);
            obj.put(StringDecoder.decode(new byte[]{}, 19), forceReload);
            obj.put(Base64Decryptor.decode(new byte[]{}, 199), preload);
            obj.put(Base64Decryptor.decode(new byte[]{}, 77), timeout);
            obj.put(StringDecoder.decode(new byte[]{}, 123), enabled);
            obj.put(StringDecoder.decode(new byte[]{}, 18), fetchLimit);
            obj.put(Base64Decryptor.decode(new byte[]{}, 19), splashMode);
            obj.put(Base64Decryptor.decode(new byte[]{}, 244), mode);
            obj.put(StringDecoder.decode(new byte[]{}, 140), level);
            obj.put(StringDecoder.decode(new byte[]{}, 124), interval);
            obj.put(Base64Decryptor.decode(new byte[]{}, 120), poolSize);
            obj.put(Base64Decryptor.decode(new byte[]{}, 203), cacheSizeMb);
            obj.put(Base64Decryptor.decode(new byte[]{}, 238), rewardFlag);
            obj.put(StringDecoder.decode(new byte[]{}, 42), skipFlag);
            obj.put(Base64Decryptor.decode(new byte[]{}, 100), maxLoad);
            obj.put(Base64Decryptor.decode(new byte[]{}, 55), batchSize);
            obj.put(Base64Decryptor.decode(new byte[]{}, 37), tag);
            obj.put(Base64Decryptor.decode(new byte[]{}, 10), url);
            obj.put(StringDecoder.decode(new byte[]{}, 189), loadType);
            json.put(StringDecoder.decode(new byte[]{}, 7), obj);
        } catch (JSONException e) {
            Logger2.logException(e);
        }
    }

    public boolean isEnabled() {
        return enabled == 1;
    }
}
