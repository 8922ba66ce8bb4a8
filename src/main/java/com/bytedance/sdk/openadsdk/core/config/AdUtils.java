/*
 * Turns an ad-template JSON object into private settings and answers questions about an AdModel
 * through static helpers. Each helper gets the model's instance through getConfig and returns
 * false, 0, null or "" when the model or its instance is null. The constructor clamps displayType
 * to 0, 1 or 3 before any helper reads it. Several checks build on hasValidConfig, which needs
 * both a nonzero displayType and a non-empty title. toJson writes the fields back out in the same
 * nested layout.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateProps;
import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class AdUtils {
    private int interval;
    private String title;
    private int position;
    private int limit;
    /**
     * Stays 0 when the constructor gets a null object, so a model built that way counts as not
     * valid everywhere.
     */
    private int displayType = 0;
    private int style;
    private String templateId;
    private String templateVersion;
    private boolean enabled;

    private int mode;

    /**
     * A null json returns at once and leaves every field at its default, so title and templateId
     * stay null.
     */
    public AdUtils(JSONObject json) {
        if (json == null) {
            return;
        }
        displayType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 194), 0);
        // Any value outside 0..3 becomes 0, so -1 or 5 both end up 0.
        if (displayType < 0 || displayType > 3) {
            displayType = 0;
        }
        // After this step displayType is never 2: a source value of 2 or 3 both end up as 3, and
        // isBannerType matches either.
        if (displayType == 2) {
            displayType = 3;
        }
        // If the nested object is missing, title, limit, interval, style, position, enabled and
        // mode all keep their defaults.
        JSONObject data = json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 134));
        if (data != null) {
            title = data.optString(Base64Decryptor.decodeString(new byte[]{}, 166));
            // Negative limit and interval values are stored as they are; getLimit and getInterval
            // clamp them on read.
            limit = data.optInt(Base64Decryptor.decodeString(new byte[]{}, 70), 0);
            interval = data.optInt(StringDecoder.decryptString(new byte[]{}, 7), 0);
// 提取style
            style = data.optInt(StringDecoder.decryptString(new byte[]{}, 193));
// 提取position
            position = data.optInt(StringDecoder.decryptString(new byte[]{}, 124));
// 提取enabled
            enabled = data.optBoolean(StringDecoder.decryptString(new byte[]{}, 224),false);
// 提取modelData
            JSONObject modelData = data.optJSONObject(StringDecoder.decryptString(new byte[]{}, 197));
            // Without this nested object templateId stays null, and getTemplateModel then returns
            // null.
            if (modelData != null) {
                templateId = modelData.optString(Base64Decryptor.decodeString(new byte[]{}, 223));
                templateVersion = modelData.optString(Base64Decryptor.decodeString(new byte[]{}, 12));
            }
// 提取mode
            mode = data.optInt(Base64Decryptor.decodeString(new byte[]{}, 93));
        }
    }

    /**
     * Reads the raw flag only; isEnabled also requires a valid config.
     */
    public static boolean isEnabledFlag(AdModel context) {
        AdUtils cfg = getConfig(context);
        if (cfg == null) {
            return false;
        }
        return cfg.enabled;
    }


    public static boolean isFullScreen(AdModel context) {
        AdUtils cfg = getConfig(context);
        if (cfg == null) {
            return false;
        }
        return cfg.position == 3;
    }


    public static int getDisplayType(AdModel context) {
        AdUtils cfg = getConfig(context);
        if (cfg == null) {
            return 0;
        }
        return cfg.displayType;
    }

    public static boolean isTypeOne(AdModel context) {
        AdUtils cfg = getConfig(context);
        if (cfg == null) {
            return false;
        }
        // Unlike isInteractive, this check does not require a non-empty title.
        return cfg.displayType == 1 && cfg.style == 1;
    }

    public static boolean isBannerType(AdModel context) {

        if (getConfig(context) == null) {
            return false;
        }
        // This needs getDisplayType to return 3 and hasValidConfig to hold, so the title must also
        // be non-empty.
        return (getDisplayType(context) == 3) && hasValidConfig(context);
    }

    public static boolean isModeOne(AdModel context) {
        AdUtils cfg = getConfig(context);
        if (cfg == null) {
            return false;
        }
        return cfg.mode == 1;
    }

    public static boolean isModeTwo(AdModel context) {
        AdUtils cfg = getConfig(context);
        if (cfg == null) {
            return false;
        }
        return cfg.mode == 2;
    }

    public static boolean hasValidConfig(AdModel context) {
        AdUtils config = getConfig(context);
        if (config == null) {
            return false;
        }
        // Both parts must hold: a stored displayType of 1 with an empty title gives false.
        return (getDisplayType(context) != 0) && !TextUtils.isEmpty(config.title);
    }

    public static TemplateProps getTemplateModel(AdModel context) {
        AdUtils cfg = getConfig(context);
        if (cfg == null) {
            return null;
        }
        if (TextUtils.isEmpty(cfg.templateId)) {
            return null;
        }
        TemplateProps templateProps = new TemplateProps();
        templateProps.setTemplateId(cfg.templateId);
        templateProps.setTemplateVersion(cfg.templateVersion);
        // templateId serves as both the id and the key; a missing version goes through as the
        // string optString returned.
        templateProps.setTemplateKey(cfg.templateId);
        return templateProps;
    }

    private static AdUtils getConfig(AdModel context) {
        if (context == null) {
            return null;
        }
        // Every public helper reaches the configuration only through this accessor.
        return context.getAdTemplateOwner();
    }

    public static boolean isInteractive(AdModel context) {
        AdUtils cfg = getConfig(context);
        if (cfg == null) {
            return false;
        }
        if (!hasValidConfig(context)) {
            return false;
        }
        // Style 2 with displayType 1 means interactive, but only after the title check passes.
        return cfg.displayType == 1 && cfg.style == 2;
    }

    public static boolean isEnabled(AdModel context) {
        return hasValidConfig(context) && isEnabledFlag(context);
    }

    public static int getInterval(AdModel context) {
        AdUtils cfg = getConfig(context);
        if (cfg == null) {
            return 0;
        }
        int value = cfg.interval;
        // Negatives clamp to zero, so a stored -5 gives 0 and a stored 30 gives 30.
        return value < 0 ? 0 : value;
    }

    public static int getLimit(AdModel context) {
        AdUtils cfg = getConfig(context);
        if (cfg == null) {
            return 0;
        }
        int value = cfg.limit;
        return value < 0 ? 0 : value;
    }

    public static int getMode(AdModel context) {
        AdUtils cfg = getConfig(context);
        if (cfg == null) {
            return 0;
        }
        return cfg.mode;
    }

    public static String getTitle(AdModel context) {
        AdUtils cfg = getConfig(context);
        if (cfg == null) {
            return "";
        }
        // This can return null when the instance was built from a null object or one without the
        // nested object.
        return cfg.title;
    }

    /**
     * displayType goes in its own try, so it is still written if the nested block fails. If any
     * put in the second block throws, the rest are skipped and data is never attached to json.
     * org.json removes the key when the value is null, so a null title or templateId leaves its
     * key out.
     */
    public void toJson(JSONObject json) {
        try {
            json.put(StringDecoder.decryptString(new byte[]{}, 114), displayType);
        } catch (Exception e) {
            Logger2.logException(e);
        }
        JSONObject data = new JSONObject();
        try {
            data.put(Base64Decryptor.decodeString(new byte[]{}, 188), title);
            data.put(StringDecoder.decryptString(new byte[]{}, 239), limit);
            data.put(StringDecoder.decryptString(new byte[]{}, 89), interval);
            // 封装style
            data.put(Base64Decryptor.decodeString(new byte[]{}, 49), style);
            // 封装position
            data.put(Base64Decryptor.decodeString(new byte[]{}, 226), position);
            // 封装mode
            data.put(StringDecoder.decryptString(new byte[]{}, 43),mode);

            // 封装enabled
            data.put(StringDecoder.decryptString(new byte[]{}, 72),enabled);


            // 封装modelData
            JSONObject modelData = new JSONObject();
            modelData.put(Base64Decryptor.decodeString(new byte[]{}, 10), templateId);
            modelData.put(Base64Decryptor.decodeString(new byte[]{}, 42), templateVersion);
            data.put(StringDecoder.decryptString(new byte[]{}, 33), modelData);

            json.put(Base64Decryptor.decodeString(new byte[]{}, 92), data);
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }
}
