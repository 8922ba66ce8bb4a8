/*
 * Parses an optional nested settings object into a state, display type, label, delay and
 * threshold, and the private setters clamp bad values. Static getters take the config from an ad
 * model and fall back to fixed defaults when the ad or its config is missing. enabled records
 * whether the nested object was present; writeToJson writes only enabled configs, and
 * isSpecialState also needs the ad to be a live ad.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.live.LiveStateManager;

import app.crypto.Base64Decryptor;

import com.bytedance.sdk.component.utils.SdkLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频广告配置
 * 从 JSON 解析各项配置，并按广告读取；未配置时返回默认值。
 */
public class AdVideoConfig {

    private boolean enabled = false;

    private int state;
    private int displayType;
    private String label;
    private int delaySeconds;
    private int threshold;

    /**
     * The passed object must not be null. Without the nested object, enabled stays false and every
     * other field stays at zero or null. Missing keys default to state 1, display type 1, delay 5
     * and threshold 10. setDisplayType runs before setLabel because the fallback label depends on
     * whether displayType is 3.
     */
    public AdVideoConfig(final JSONObject jsonObject) {
        final JSONObject configObject = jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 7));
        if (configObject == null) {
            return;
        }

        enabled = true;
        setState(configObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 253), 1));
        setDisplayType(configObject.optInt(StringDecoder.decryptString(new byte[]{}, 50), 1));
        setLabel(configObject.optString(Base64Decryptor.decodeString(new byte[]{}, 240)));
        setDelaySeconds(configObject.optInt(StringDecoder.decryptString(new byte[]{}, 61), 5));
        setThreshold(configObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 224), 10));
    }

    public static boolean isEnabled(final AdModel adModel) {
        final AdVideoConfig config = getConfig(adModel);
        if (config == null) {
            return false;
        }
        return config.enabled;
    }

    /**
     * A missing config gives 1, but a config built without the nested object returns its unset
     * field, 0.
     */
    public static int getDisplayType(final AdModel adModel) {
        final AdVideoConfig config = getConfig(adModel);
        if (config == null) {
            return 1;
        }
        return config.displayType;
    }

    public static boolean isSpecialState(final AdModel adModel) {
        final AdVideoConfig config = getConfig(adModel);

        if (config == null) {
            return false;
        }
        if (!config.enabled) {
            return false;
        }
        if (LiveStateManager.getInstance().isLiveAd(adModel)) {
            return config.state == 3 || config.state == 4;
        }
        return false;
    }

    public static int getState(final AdModel adModel) {
        final AdVideoConfig config = getConfig(adModel);
        if (config == null) {
            return 1;
        }
        return config.state;
    }

    /**
     * Never below 3: a missing config gives 10, and a config built without the nested object,
     * whose threshold is 0, gives 3.
     */
    public static int getThreshold(final AdModel adModel) {
        final AdVideoConfig config = getConfig(adModel);
        if (config == null) {
            return 10;
        }
        return Math.max(config.threshold, 3);
    }

    /**
     * Delay is stored unclamped, so a parsed delay of -4 is stored as -4 and returned here as 0; a
     * missing config gives 5.
     */
    public static int getDelaySeconds(final AdModel adModel) {
        final AdVideoConfig config = getConfig(adModel);
        if (config == null) {
            return 5;
        }
        return Math.max(config.delaySeconds, 0);
    }

    /**
     * True for a missing or disabled config; otherwise true only for state 1.
     */
    public static boolean isDefaultState(final AdModel adModel) {
        final AdVideoConfig config = getConfig(adModel);
        if (config == null) {
            return true;
        }
        if (!config.enabled) {
            return true;
        }
        return config.state == 1;
    }

    private static AdVideoConfig getConfig(final AdModel adModel) {
        if (adModel == null) {
            return null;
        }
        return adModel.getAdTemplateInfo();
    }

    /**
     * A config built without the nested object returns its null label.
     */
    public static String getLabel(final AdModel adModel) {
        final AdVideoConfig config = getConfig(adModel);
        if (config == null) {
            return StringDecoder.decryptString(new byte[]{}, 111);
        }
        return config.label;
    }

    public void writeToJson(final JSONObject jsonObject) {
        if (!enabled) {
            return;
        }
        try {
            final JSONObject configObject = new JSONObject();
            configObject.put(StringDecoder.decryptString(new byte[]{}, 123), state);
            configObject.put(Base64Decryptor.decodeString(new byte[]{}, 209), displayType);
            configObject.put(StringDecoder.decryptString(new byte[]{}, 230), label);
            configObject.put(StringDecoder.decryptString(new byte[]{}, 39), delaySeconds);
            configObject.put(Base64Decryptor.decodeString(new byte[]{}, 205), threshold);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 207), configObject);
        } catch (final JSONException e) {
            SdkLogger.e(e);
        }
    }

    /**
     * Any value outside 1 to 4 becomes 1; for example, 7 is stored as 1.
     */
    private void setState(final int state) {
        if (state != 1 && state != 2 && state != 3 && state != 4) {
            this.state = 1;
            return;
        }
        this.state = state;
    }

    private void setDisplayType(final int displayType) {
        if (displayType != 1 && displayType != 2 && displayType != 3) {
            this.displayType = 1;
            return;
        }
        this.displayType = displayType;
    }

    /**
     * Values of 3 or less become 3, so 2 and 3 both store 3, while 11 stays 11.
     */
    private void setThreshold(final int threshold) {
        if (threshold <= 3) {
            this.threshold = 3;
            return;
        }
        this.threshold = threshold;
    }

    /**
     * An empty label is replaced by one of two fixed labels, chosen by whether displayType is 3,
     * so displayType must already be set.
     */
    private void setLabel(String label) {
        if (TextUtils.isEmpty(label)) {
            if (displayType == 3) {
                label = Base64Decryptor.decodeString(new byte[]{}, 53);
            } else {
                label = Base64Decryptor.decodeString(new byte[]{}, 247);
            }
        }
        this.label = label;
    }

    public void setDelaySeconds(int delaySeconds) {
        this.delaySeconds = delaySeconds;
    }
}
