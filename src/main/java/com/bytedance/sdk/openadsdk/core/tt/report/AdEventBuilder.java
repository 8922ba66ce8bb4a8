/*
 * Collects the fields of one ad event through chained setters and turns them into a JSONObject for
 * reporting. Each setter and its short alias stores into a field and returns the builder typed as
 * T, so a subclass keeps its own type through a chain. toJson writes only the fields that are
 * non-empty or positive, then adds the SDK version, OS level, device ID and a nested device-info
 * object from buildDeviceInfo. When no session ID was set, the shared session's ID is written
 * instead.
 */
package com.bytedance.sdk.openadsdk.core.tt.report;

import android.os.Build;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.util.AdIdentityHelper;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * 广告事件构建器
 */
public class AdEventBuilder<T extends AdEventBuilder> implements EventRequest {

    /**
     * Holds the value passed to setTag or tag, and is what getTag returns; setAdType does not
     * write it.
     */
    private String adType;
    /**
     * Holds the value passed to setAdType or type, and is read back by getType.
     */
    private String type;
    private String title;
    private String description;
    private String appName;
    private String deepLink;
    private String landingUrl;
    private String fallbackUrl;
    private String videoUrl;
    private String imgUrl;
    /**
     * Defaults to the construction time in whole seconds since the epoch; toJson writes it only
     * while it is positive.
     */
    private long timestamp = System.currentTimeMillis() / 1000L;
    private int retryCount;
    private int priority;

    private String sessionId;
    /**
     * Starts as the SDK-wide platform constant and has no setter, so every event reports it unless
     * it is empty.
     */
    private String platform = SdkConfig.PLATFORM;

    /**
     * Returns a builder whose T is the base type, so chained calls return AdEventBuilder.
     */
    public static AdEventBuilder<AdEventBuilder> create() {
        return new AdEventBuilder<>();
    }

    public String getType() {
        return type;
    }

    public String getTag() {
        return adType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAppName() {
        return appName;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImageUrl() {
        return imgUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getPriority() {
        return priority;
    }

    public String getPlatform() {
        return this.platform;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    /**
     * Despite its name, this stores into the field that getType returns, not the one behind
     * getTag.
     */
    public T setAdType(String adType) {
        this.type = adType;
        return self();
    }

    public T setTag(String tag) {
        this.adType = tag;
        return self();
    }

    public T setDescription(String description) {
        this.description = description;
        return self();
    }

    public T setAppName(String appName) {
        this.appName = appName;
        return self();
    }

    public T setDeepLink(String deepLink) {
        this.deepLink = deepLink;
        return self();
    }

    public T setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
        return self();
    }

    public T setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
        return self();
    }

    public T setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return self();
    }

    public T setImageUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return self();
    }

    public T setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return self();
    }

    public T setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return self();
    }

    public T setPriority(int priority) {
        this.priority = priority;
        return self();
    }

    /**
     * The short methods below are aliases: each forwards to one named setter, except message and
     * text, which write title and sessionId directly.
     */
    public T type(String type) {
        return setAdType(type);
    }

    public T tag(String tag) {
        return setTag(tag);
    }

    public T time(long timestamp) {
        return setTimestamp(timestamp);
    }

    public T payload(String payload) {
        return setDescription(payload);
    }

    /**
     * Sets the fallback URL; the landing URL is filled only through setLandingUrl.
     */
    public T url(String url) {
        return setFallbackUrl(url);
    }

    /**
     * Stores into retryCount, so a code of zero or less is left out of the JSON.
     */
    public T code(int code) {
        return setRetryCount(code);
    }

    /**
     * Stores into priority, which toJson writes even when it is zero.
     */
    public T flag(int flag) {
        return setPriority(flag);
    }

    public T message(String message) {
        this.title = message;
        return self();
    }

    public T value(String value) {
        return setAppName(value);
    }

    public T target(String target) {
        return setDeepLink(target);
    }

    public T text(String text) {
        this.sessionId = text;
        return self();
    }

    /**
     * This unchecked cast is correct only when T is the concrete class of this builder, which
     * create guarantees for the base type.
     */
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        // All main fields share one try block: an exception here stops the remaining puts, keeps
        // the entries already made, and is logged.
        try {
            if (!TextUtils.isEmpty(getType())) {
                object.put(
                        Base64Decryptor.decodeString(new byte[]{}, 210), getType());
            }
            if (!TextUtils.isEmpty(getTag())) {
                object.put(
                        StringDecoder.decryptString(
                                new byte[]{}, 85), getTag());
            }
            if (!TextUtils.isEmpty(getImageUrl())) {
                object.put(
                        StringDecoder.decryptString(
                                new byte[]{}, 250), getImageUrl());
            }
            if (!TextUtils.isEmpty(getPlatform())) {
                object.put(
                        Base64Decryptor.decodeString(new byte[]{}, 198), getPlatform());
            }
            // If no session ID was set through text, the shared session's current ID is written
            // instead, under a separately decoded key.
            if (!TextUtils.isEmpty(getSessionId())) {
                object.put(
                        StringDecoder.decryptString(
                                new byte[]{}, 163), getSessionId());
            } else {
                object.put(Base64Decryptor.decodeString(new byte[]{}, 36),
                        com.bytedance.sdk.openadsdk.core.AdSessionInfo.getSessionId());
            }
            // A timestamp of zero or less, such as one set explicitly to 0 through time, is left
            // out rather than sent.
            if (getTimestamp() > 0) {
                object.put(Base64Decryptor.decodeString(new byte[]{}, 83),
                        getTimestamp());
            }
            if (getRetryCount() > 0) {
                object.put(
                        StringDecoder.decryptString(
                                new byte[]{}, 61), getRetryCount());
            }
            // The landing URL has no short alias; only setLandingUrl fills it.
            if (!TextUtils.isEmpty(getLandingUrl())) {
                object.put(Base64Decryptor.decodeString(new byte[]{}, 232),
                        getLandingUrl());
            }
            // Unlike the other fields, priority is written unconditionally, so an unset priority
            // goes out as 0.
            object.put(Base64Decryptor.decodeString(new byte[]{}, 214), getPriority());
            if (!TextUtils.isEmpty(getAppName())) {
                object.put(
                        StringDecoder.decryptString(
                                new byte[]{}, 210), getAppName());
            }
            if (!TextUtils.isEmpty(getFallbackUrl())) {
                object.put(
                        StringDecoder.decryptString(
                                new byte[]{}, 152), getFallbackUrl());
            }
            if (!TextUtils.isEmpty(getTitle())) {
                object.put(
                        StringDecoder.decryptString(
                                new byte[]{}, 252), getTitle());
            }
            if (!TextUtils.isEmpty(getDescription())) {
                object.put(Base64Decryptor.decodeString(new byte[]{}, 5), getDescription());
            }
            if (!TextUtils.isEmpty(getVideoUrl())) {
                object.put(Base64Decryptor.decodeString(new byte[]{}, 48),
                        getVideoUrl());
            }
            // The extra data is fetched from the SDK manager twice, once to test whether it is
            // empty and once to write it.
            if (!TextUtils.isEmpty(
                    com.bytedance.sdk.openadsdk.core.AdSdkManager.getInstance().getExtraData())) {
                object.put(Base64Decryptor.decodeString(new byte[]{}, 219),
                        com.bytedance.sdk.openadsdk.core.AdSdkManager.getInstance()
                                .getExtraData());
            }
            if (!TextUtils.isEmpty(getDeepLink())) {
                object.put(Base64Decryptor.decodeString(new byte[]{}, 97),
                        getDeepLink());
            }
            // Writes a fixed decoded value rather than any builder field.
            object.put(
                    StringDecoder.decryptString(
                            new byte[]{}, 183), Base64Decryptor.decodeString(new byte[]{},
                            130));
            object.put(
                    StringDecoder.decryptString(
                            new byte[]{}, 185), com.bytedance.sdk.openadsdk.core.SdkConfig.getVersion());

            // The Android API level of the running device, as an integer.
            object.put(Base64Decryptor.decodeString(new byte[]{}, 4),
                    android.os.Build.VERSION.SDK_INT);
            // The device ID is looked up through the SDK-wide context at the time the JSON is
            // built.
            object.put(Base64Decryptor.decodeString(new byte[]{}, 76),
                    com.bytedance.sdk.component.utils.DeviceIdUtils
                            .getDeviceId(com.bytedance.sdk.openadsdk.core.SdkContext.getContext()));
        } catch (Exception e) {
            Logger2.error(e);
        }
        // Kept in its own block that catches Throwable, so a failure while building device info
        // never discards the event fields collected above.
        try {
            object.put(Base64Decryptor.decodeString(new byte[]{},
                    242), buildDeviceInfo());
        } catch (Throwable ignored) {
        }
        return object;
    }

    /**
     * 包装设备信息
     */
    private JSONObject buildDeviceInfo() {
        // Filled in a fixed order; an exception at any step keeps the earlier entries and returns
        // the partial object.
        JSONObject o = new JSONObject();
        try {
            o.put(Base64Decryptor.decodeString(new byte[]{}, 176), 1);
            // Lets the helper add its own device-ID entries directly into this object.
            com.bytedance.sdk.openadsdk.config.DeviceInfoUtils.putDeviceIdInfo(o);
            o.put(Base64Decryptor.decodeString(new byte[]{},
                    45), AdIdentityHelper.resolveId(false));
            o.put(StringDecoder.decryptString(
                            new byte[]{},
                            114),
                    com.bytedance.sdk.openadsdk.core.AdSessionInfo.getSessionKey());
            o.put(StringDecoder.decryptString(
                            new byte[]{},
                            87),
                    com.bytedance.sdk.openadsdk.core.AdSessionInfo.getSessionTime());
            // The manufacturer comes straight from the platform's Build class; the other entries
            // read SDK session or device helpers at call time.
            o.put(StringDecoder.decryptString(
                    new byte[]{}, 175), Build.MANUFACTURER);
            o.put(StringDecoder.decryptString(
                            new byte[]{}, 229),
                    com.bytedance.sdk.openadsdk.core.AdSessionInfo.getRomName());
            o.put(StringDecoder.decryptString(new byte[]{},
                            198),
                    com.bytedance.sdk.openadsdk.core.DeviceProperties.getRomVersion());
            o.put(StringDecoder.decryptString(new byte[]{}, 43),
                    com.bytedance.sdk.openadsdk.core.AdManagerProvider
                            .getInstance().getConfig());
            o.put(Base64Decryptor.decodeString(new byte[]{},
                            209),
                    com.bytedance.sdk.openadsdk.core.util.DeviceInfo
                            .getSummary());
        } catch (Exception e) {
            // ignore
        }
        return o;
    }
}
