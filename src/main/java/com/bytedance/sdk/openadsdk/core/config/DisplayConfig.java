/*
 * Holds the display settings for ad material: timing values, a background color, fallback text, a
 * hint, two refresh intervals and size limits. Most setters check their input and fall back to
 * defaults. The inner Interval and Limits classes are built from optional JSON, and Limits bounds
 * its values by screen size in dp through widthOf and heightOf. The material type picks the
 * default strings in setFallbackText and setHint, so setMaterialType should run before them.
 * getMaterialType and getHint recheck types 4 and 7 against AdSdkManager support.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.graphics.Color;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.util.ScreenUtils2;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class DisplayConfig {
    private int skipDelay;
    private String fallbackText;
    private String backgroundColor;
    private Limits limits;
    /**
     * Becomes true only when setHint had to pick a default. Nothing resets it to false.
     */
    private boolean fallbackUsed = false;
    private Interval bannerInterval;
    private int displayTime;
    private int cacheDuration;
    private Interval splashInterval;
    private int requestTimeout;
    private int sizeLimit;
    private int closeDelay;
    private String hint;
    private int loadPriority;
    private int materialType;

    public class Interval {
        public int seconds;

        /**
         * seconds starts at 14 and stays there for a null config. Otherwise it takes the JSON
         * value, or defaultSeconds when the key is missing: for example 20 for the banner
         * interval.
         */
        public Interval(JSONObject config, int defaultSeconds) {
            seconds = 14;
            if (config == null) {
                return;
            }
            seconds = config.optInt(StringDecoder.decryptString(new byte[0], 230), defaultSeconds);
        }

        public int getSeconds() {
            return seconds;
        }

        public JSONObject toJson() {
            JSONObject result = new JSONObject();
            try {
                result.put(StringDecoder.decryptString(new byte[0], 22), seconds);
            } catch (Exception e) {
            }
            return result;
        }
    }

    public class Limits {
        public int heightLimit;
        public int maxLimit;
        public int minLimit;
        public int widthLimit;

        /**
         * With a null config, width and height stay 30. Type 2 then gets max 40 and min 20, and
         * every other type gets 150 and 40.
         */
        public Limits(JSONObject config, int type) {
            heightLimit = 30;
            widthLimit = 30;
            maxLimit = 150;
            minLimit = 40;
            if (config == null) {
                if (type != 2) {
                    return;
                }
                maxLimit = 40;
                minLimit = 20;
                return;
            }
            // Height and width are both bounded by heightOf, which returns the screen width in dp.
            // A negative or larger value falls back to 30.
            heightLimit = config.optInt(Base64Decryptor.decodeString(new byte[0], 42), 30);
            if (heightLimit < 0 || heightLimit > DisplayConfig.heightOf(DisplayConfig.this)) {
                heightLimit = 30;
            }
            widthLimit = config.optInt(Base64Decryptor.decodeString(new byte[0], 0), 30);
            if (widthLimit < 0 || widthLimit > DisplayConfig.heightOf(DisplayConfig.this)) {
                widthLimit = 30;
            }
            // Type 2 reads a different key with default 40, and other types default to 150. The
            // bound is widthOf, which returns the screen height in dp. For example, 500 passes on
            // a screen 640 dp tall, and 700 falls back to the default.
            int tempRef = config.optInt(type == 2 ? Base64Decryptor.decodeString(new byte[0], 161) : Base64Decryptor.decodeString(new byte[0], 208), type == 2 ? 40 : 150);
            if (tempRef < 0 || tempRef > DisplayConfig.widthOf(DisplayConfig.this)) {
                tempRef = type == 2 ? 40 : 150;
            }
            maxLimit = tempRef;
            // The minimum follows the same pattern with defaults of 20 for type 2 and 40
            // otherwise. It is not compared against maxLimit.
            int tempRef2 = config.optInt(type == 2 ? StringDecoder.decryptString(new byte[0], 211) : StringDecoder.decryptString(new byte[0], 247), type == 2 ? 20 : 40);
            if (tempRef2 >= 0 && tempRef2 <= DisplayConfig.widthOf(DisplayConfig.this)) {
                minLimit = tempRef2;
            } else {
                minLimit = type == 2 ? 20 : 40;
            }
        }

        // Writes the default limits, not the current ones.
        public JSONObject toJson() {
            JSONObject result = new JSONObject();
            try {
                result.put(Base64Decryptor.decodeString(new byte[0], 27), 30);
                result.put(Base64Decryptor.decodeString(new byte[0], 124), 30);
                result.put(Base64Decryptor.decodeString(new byte[0], 116), 150);
                result.put(Base64Decryptor.decodeString(new byte[0], 242), 40);
            } catch (Exception e) {
            }
            return result;
        }

        public int getMaxLimit() {
            return maxLimit;
        }

        public int getMinLimit() {
            return minLimit;
        }

        public int getWidthLimit() {
            return widthLimit;
        }

        public int getHeightLimit() {
            return heightLimit;
        }
    }

    /**
     * Both helpers read the screen size in pixels from the SDK context and convert it to dp.
     */
    private int computeMaxWidth() {
        int rawWidth = ScreenUtils2.getScreenWidth(SdkContext.getContext());
        return ScreenUtils2.px2dpDensity(SdkContext.getContext(), rawWidth);
    }

    private int computeMaxHeight() {
        int rawHeight = ScreenUtils2.getScreenHeight(SdkContext.getContext());
        return ScreenUtils2.px2dpDensity(SdkContext.getContext(), rawHeight);
    }

    /**
     * These static accessors exist for the inner Limits class. widthOf returns the height bound
     * and heightOf returns the width bound.
     */
    public static int widthOf(DisplayConfig instance) {
        return instance.computeMaxHeight();
    }

    public static int heightOf(DisplayConfig instance) {
        return instance.computeMaxWidth();
    }

    /**
     * Only the background color and fallback text get starting values here. The hint stays null
     * until setHint runs.
     */
    public DisplayConfig() {
        backgroundColor = Base64Decryptor.decodeString(new byte[0], 44);
        fallbackText = StringDecoder.decryptString(new byte[0], 76);
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getSizeLimit() {
        return sizeLimit;
    }

    public int getRequestTimeout() {
        return requestTimeout;
    }

    public int getSkipDelay() {
        return skipDelay;
    }

    public String getFallbackText() {
        return fallbackText;
    }

    public Limits getLimits() {
        return limits;
    }

    public boolean isFallbackUsed() {
        return fallbackUsed;
    }

    public Interval getSplashInterval() {
        return splashInterval;
    }

    public Interval getBannerInterval() {
        return bannerInterval;
    }

    public int getDisplayTime() {
        return displayTime;
    }

    public int getCloseDelay() {
        return closeDelay;
    }

    // Resets unsupported material types to 0.
    public int getMaterialType() {
        // The reset is written back into materialType, so later getHint calls see 0 and stop
        // replacing the hint.
        if (materialType == 4 && !AdSdkManager.getInstance().supportsTypeFour(SdkContext.getContext())) {
            materialType = 0;
        } else if (materialType == 7 && !AdSdkManager.getInstance().supportsTypeSeven(SdkContext.getContext())) {
            materialType = 0;
        }
        return materialType;
    }

    public int getCacheDuration() {
        return cacheDuration;
    }

    public void setCloseDelay(int value) {
        closeDelay = value;
    }

    public void setRequestTimeout(int timeout) {
        // A timeout is kept only when it is strictly between 0 and the screen height in dp.
        // Otherwise it becomes 5: on a screen 700 dp tall, both 0 and 2000 give 5.
        boolean valid = timeout > 0 && timeout < computeMaxHeight();
        requestTimeout = valid ? timeout : 5;
    }

    public void setSizeLimit(int value) {
        sizeLimit = value;
    }

    public void setCacheDuration(int duration) {
        cacheDuration = duration;
    }

    public String getHint() {
        // For type 4 or 7 that the SDK reports as unsupported, the stored hint is overwritten with
        // a fixed string. This check reads the current materialType, which getMaterialType may
        // already have reset to 0.
        if (materialType == 4 && !AdSdkManager.getInstance().supportsTypeFour(SdkContext.getContext())) {
            hint = StringDecoder.decryptString(new byte[0], 181);
        } else if (materialType == 7 && !AdSdkManager.getInstance().supportsTypeSeven(SdkContext.getContext())) {
            hint = StringDecoder.decryptString(new byte[0], 9);
        }
        return hint;
    }

    public void setMaterialType(int type) {
        materialType = type;
    }

    public int getLoadPriority() {
        return loadPriority;
    }

    public void setSkipDelay(int value) {
        skipDelay = value;
    }

    public void setFallbackText(String text) {
        // TextUtils.isEmpty is true for null as well as "", so both fall through to the type-based
        // defaults. Types 7, 5 and 4 each have their own default. Any other type keeps the current
        // text, which is the constructor default unless set earlier.
        if (!TextUtils.isEmpty(text)) {
            fallbackText = text;
            return;
        }
        if (materialType == 7) {
            fallbackText = Base64Decryptor.decodeString(new byte[0], 10);
        } else if (materialType == 5) {
            fallbackText = Base64Decryptor.decodeString(new byte[0], 119);
        } else if (materialType == 4) {
            fallbackText = Base64Decryptor.decodeString(new byte[0], 26);
        }
    }

    public void setLoadPriority(int priority) {
        loadPriority = priority;
    }

    public void setHint(String text) {
        // Null or empty text sets fallbackUsed and picks a default by type. Types 3 and 4 have
        // their own, 5 and 7 share one, and every other type, including 0 after a reset, uses a
        // general one.
        if (!TextUtils.isEmpty(text)) {
            hint = text;
            return;
        }
        fallbackUsed = true;
        switch (materialType) {
            case 3:
                hint = Base64Decryptor.decodeString(new byte[0], 96);
                return;
            case 4:
                hint = Base64Decryptor.decodeString(new byte[0], 139);
                return;
            case 5:
            case 7:
                hint = Base64Decryptor.decodeString(new byte[0], 15);
                return;
            default:
                hint = StringDecoder.decryptString(new byte[0], 154);
                return;
        }
    }

    public void setDisplayTime(int duration) {
        displayTime = duration;
    }

    public void setBackgroundColor(String colorValue) {
        // Color.parseColor throws for null or text it cannot parse. In that case a fixed default
        // is stored instead of the input.
        try {
            Color.parseColor(colorValue);
            backgroundColor = colorValue;
        } catch (Throwable th) {
            backgroundColor = Base64Decryptor.decodeString(new byte[0], 50);
        }
    }

    /**
     * The 20 here and the 14 for splash apply only when the JSON lacks the key. A null config
     * gives 14 for both intervals.
     */
    public void setBannerInterval(JSONObject config) {
        bannerInterval = new Interval(config, 20);
    }

    public void setSplashInterval(JSONObject config) {
        splashInterval = new Interval(config, 14);
    }

    /**
     * The type matters only when it is 2, which selects smaller defaults and a different pair of
     * keys for max and min.
     */
    public void setLimits(JSONObject config, int type) {
        limits = new Limits(config, type);
    }
}
