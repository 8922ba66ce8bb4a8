/*
 * Reads four settings from a nested JSON object and exposes them through static accessors that
 * look up the instance with AdSettings.getExtraConfig, falling back to 0 or false. isEligible
 * combines the enabled flag with AdConfig version and type checks and the model's template and
 * slot id.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtraConfig {
    private int count;
    private boolean flagged;
    private int limit;
    private boolean enabled;

    /**
     * The argument must be non-null; a missing or non-object nested entry leaves all four fields
     * at false or 0.
     */
    public ExtraConfig(JSONObject json) {
        JSONObject jsonobject = json.optJSONObject(Base64Decryptor.decode(new byte[]{}, 22));
        if (jsonobject == null) {
            return;
        }
        enabled = jsonobject.optBoolean(StringDecoder.decode(new byte[]{}, 10), false);
        flagged = jsonobject.optBoolean(Base64Decryptor.decode(new byte[]{}, 97), false);
        count = jsonobject.optInt(Base64Decryptor.decode(new byte[]{}, 44), 0);
        limit = jsonobject.optInt(Base64Decryptor.decode(new byte[]{}, 224), 0);
    }

    /**
     * Returns the model's slot id, or an empty string for a null model, which isEligible treats as
     * not eligible.
     */
    public static String getExtraText(AdModel service) {
        if (service == null) {
            return "";
        }
        return service.getAdSlotId();
    }

    /**
     * Returns 0 when no ExtraConfig is available for the model.
     */
    public static int getCount(AdModel service) {
        ExtraConfig config = AdSettings.getExtraConfig(service);
        if (config == null) {
            return 0;
        }
        return config.count;
    }

    public static int getLimit(AdModel service) {
        ExtraConfig config = AdSettings.getExtraConfig(service);
        if (config == null) {
            return 0;
        }
        return config.limit;
    }

    public static boolean isFlagged(AdModel service) {
        ExtraConfig config = AdSettings.getExtraConfig(service);
        if (config == null) {
            return false;
        }
        return config.flagged;
    }

    /**
     * A null target is ignored; otherwise the four values are grouped under one key.
     */
    public void toJson(JSONObject json) {
        if (json == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Base64Decryptor.decode(new byte[]{}, 226), enabled);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 190), flagged);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 226), count);
            jsonObject.put(Base64Decryptor.decode(new byte[]{}, 167), limit);
            json.put(StringDecoder.decode(new byte[]{}, 68), jsonObject);
        } catch (JSONException ex) {
            // The logged text is a fixed prefix followed by the exception message.
            Logger2.logMessage(Base64Decryptor.decode(new byte[]{}, 250) + ex.getMessage());
        }
    }

    /**
     * Checks run in order and the first failing one returns false; for example enabled true,
     * version 2, type 4, template 15 and a non-empty slot id pass every check and give true.
     */
    public static boolean isEligible(AdModel adContext) {
        ExtraConfig config = AdSettings.getExtraConfig(adContext);
        if (config == null) {
            return false;
        }
        if (!config.enabled) {
            return false;
        }
        // Version 1 is always rejected, whatever the type.
        if (AdConfig.getVersion(adContext) == 1) {
            return false;
        }
        // For version 2, only types 3 and 7 are rejected here.
        if (AdConfig.getVersion(adContext) == 2
                && AdConfig.getType(adContext) == 3) {
            return false;
        }
        if (AdConfig.getVersion(adContext) == 2
                && AdConfig.getType(adContext) == 7) {
            return false;
        }
        // Only templates 5 and 15 pass, and only if the slot id is non-empty.
        if ((adContext.getTemplateName() != 5 && adContext.getTemplateName() != 15)
                || TextUtils.isEmpty(getExtraText(adContext))) {
            return false;
        }
        return true;
    }
}
