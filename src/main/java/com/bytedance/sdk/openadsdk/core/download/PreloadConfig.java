/*
 * Reads preload switches and limits from a remotely supplied JSON object. Every getter returns a
 * built-in default when the object is null, and uses optInt or optLong defaults when a key is
 * missing, so callers never get an exception or null.
 */
package com.bytedance.sdk.openadsdk.core.download;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * 图片预加载云控配置类
 */
public class PreloadConfig {

    /**
     * The object is kept by reference, so changes made to it later are visible to every getter.
     */
    private JSONObject json;

    public PreloadConfig(JSONObject object) {
        this.json = object;
    }

    /**
     * 云控参数：是否启用，1启用，默认启用
     */
    public boolean isEnabled() {
        if (json == null) {
            return true;
        } else {
            // Only the exact value 1 enables this; 0, 2 or a negative number all disable it.
            int result = json.optInt(StringDecoder.decryptString(new byte[]{}, 167), 1);
            return result == 1;
        }
    }

    /**
     * 云控参数：延迟时间，单位秒，默认300
     */
    public long getDelaySeconds() {
        if (json == null) {
            return 5 * 60;
        } else {
            // The value is in seconds; preloadAdWithDelay multiplies it by 1000, so a negative
            // value gives a negative delay.
            long result = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 88), 5 * 60);
            return result;

        }
    }

    /**
     * 云控参数：沉默时间，单位秒，默认1800
     */
    public long getIntervalSeconds() {
        if (json == null) {
            return 30 * 60;
        } else {
            // The value is in seconds and becomes checkFrequency's silence time in ms, so the
            // default 1800 gives 30 minutes between shows.
            long result = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 162), 30 * 60);
            return result;
        }
    }

    /**
     * 云控参数：默认1
     */
    public int getMaxCount() {
        if (json == null) {
            return 1;
        } else {
            // ImagePreloader uses getLimit, not this value, for its frequency checks.
            int result = json.optInt(StringDecoder.decryptString(new byte[]{}, 87), 1);
            return result;
        }
    }

    /**
     * 云控参数：1启用，默认不启用
     */
    public boolean isImageCacheEnabled() {
        if (json == null) {
            return false;
        } else {
            // Unlike the other switches, this one is off unless the key is present and equal to 1.
            int result = json.optInt(StringDecoder.decryptString(new byte[]{}, 250), 0);
            return result == 1;
        }
    }

    /**
     * 云控参数：是否启用预加载，1启用，默认启用
     */
    public boolean isPreloadEnabled() {
        if (json == null) {
            return true;
        } else {
            int result = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 100), 1);
            return result == 1;
        }
    }

    /**
     * 云控参数：频控次数，默认1
     */
    public int getLimit() {
        if (json == null) {
            return 1;
        } else {
            // This value is checkFrequency's maximum record count; 0 or a negative value makes
            // every frequency check fail.
            int result = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 237), 1);
            return result;
        }
    }


}
