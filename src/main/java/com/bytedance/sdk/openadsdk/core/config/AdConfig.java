/*
 * Parses an ad's configuration JSON into template, render and app details, caches or preloads what
 * it finds, and writes the values back out as JSON. The constructor fills the fields from the JSON
 * and triggers side effects: it saves a template request, caches ad info when UGeno data is
 * present, and preloads express material under the given rit. The static getters look up the
 * instance held by an AdModel and fall back to the field defaults when the model or its config is
 * null. Only setVersion changes an instance after construction.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.cache.ResourceLoader;
import com.bytedance.sdk.component.adexpress.template.model.TemplateModel;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.ExpressAdCache;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateUtils;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A null input JSON leaves every field at its declared default; a sub-object missing from the JSON
 * leaves its field null or at its default.
 */
public class AdConfig {

    /**
     * Set only when the ad sub-object exists; isAppAd, buildRequest and writeToJson branch on
     * whether it is null.
     */
    private AdInfo2 adInfo;
    private AdMaterialInfo expressInfo;
    private JSONObject extraJson;

    /**
     * The field default of 2 matches the getVersion fallback, but the constructor falls back to
     * the session's version or to 1 when the key is absent.
     */
    private int version = 2;
    private int type = 0;
    private int mode = 1;
    private int level = 0;
    /**
     * Default timeout of 100, also returned by getTimeout when no config exists.
     */
    private int timeout = 100;

    public AdConfig(JSONObject json, String rit, AdSessionInfo session) {
        if (json == null) return;

        // A missing key yields the session version, so a session with version 3 gives 3 and a null
        // session gives 1.
        int defaultVersion = session != null ? session.version : 1;

        version = json.optInt(StringDecoder.decryptString(new byte[]{}, 220), defaultVersion);

        JSONObject ptc = json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 144));
        if (ptc != null) {
            // These four values are read only from the nested object; without it they stay at 0,
            // 1, 0 and 100.
            type = ptc.optInt(Base64Decryptor.decodeString(new byte[]{}, 144), 0);
            mode = ptc.optInt(Base64Decryptor.decodeString(new byte[]{}, 171), 1);
            level = ptc.optInt(StringDecoder.decryptString(new byte[]{}, 155), 0);
            timeout = ptc.optInt(StringDecoder.decryptString(new byte[]{}, 225), 100);
        }

        JSONObject ad = json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 28));
        if (ad != null) {
            AdInfo2 info = new AdInfo2();
            // optString returns an empty string for a missing key, so each AdInfo2 property is
            // empty rather than null.
            info.setTemplateId(ad.optString(Base64Decryptor.decodeString(new byte[]{}, 23)));
            info.setTemplateHash(ad.optString(Base64Decryptor.decodeString(new byte[]{}, 97)));
            info.setTemplateUrl(ad.optString(StringDecoder.decryptString(new byte[]{}, 136)));
            info.setTemplateData(ad.optString(StringDecoder.decryptString(new byte[]{}, 7)));
            info.setDiffData(ad.optString(StringDecoder.decryptString(new byte[]{}, 84)));
            info.setExtension(ad.optString(Base64Decryptor.decodeString(new byte[]{}, 220)));
            info.setTemplateVersion(ad.optString(Base64Decryptor.decodeString(new byte[]{}, 85)));
            info.setCustomData(ad.optString(StringDecoder.decryptString(new byte[]{}, 97)));
            info.setUgenoData(ad.optString(Base64Decryptor.decodeString(new byte[]{}, 169)));
            info.setRenderConfig(ad.optString(Base64Decryptor.decodeString(new byte[]{}, 152)));
            info.setStyleData(ad.optString(Base64Decryptor.decodeString(new byte[]{}, 219)));
            info.setAppInfo(ad.optString(StringDecoder.decryptString(new byte[]{}, 45)));
            adInfo = info;

            // Needs adInfo assigned first, because buildRequest returns null while adInfo is null.
            TemplateModel request = buildRequest(rit);
            if (request != null) {
                ResourceLoader.saveTemplate(request);
            }
            // Only ads with non-empty UGeno data are cached through TemplateUtils.
            if (!TextUtils.isEmpty(adInfo.getUgenoData())) {
                TemplateUtils.cacheAdInfo(adInfo);
            }
        }

        JSONObject adEx = json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 112));
        if (adEx != null) {
            expressInfo = AdMaterialInfo.fromJson(adEx);
            // Preloads the parsed express material keyed by this rit.
            ExpressAdCache.getInstance().preload(expressInfo, rit, Base64Decryptor.decodeString(new byte[]{}, 174));
        }

        JSONObject ex = json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 140));
        if (ex != null) {
            extraJson = ex;
        }
    }

    private static AdConfig getConfig(AdModel model) {
        if (model == null) return null;
        return model.getAdConfig();
    }

    public static int getTimeout(AdModel model) {
        AdConfig config = getConfig(model);
        // The fallbacks mirror the field defaults, so a missing config and a config built from
        // null JSON give the same results.
        if (config == null) return 100;
        return config.timeout;
    }

    public static boolean isAppAd(AdModel model) {
        AdConfig config = getConfig(model);
        if (config == null) return false;
        // When ad info exists, its app info alone decides the result and type is ignored; without
        // it, only type 9 or 10 counts.
        if (config.adInfo != null) return !TextUtils.isEmpty(config.adInfo.getAppInfo());
        return config.type == 9 || config.type == 10;
    }

    public static int getMode(AdModel model) {
        AdConfig config = getConfig(model);
        if (config == null) return 1;
        return config.mode;
    }

    public static int getLevel(AdModel model) {
        AdConfig config = getConfig(model);
        if (config == null) return 0;
        return config.level;
    }

    public static int getType(AdModel model) {
        AdConfig config = getConfig(model);
        if (config == null) return 0;
        return config.type;
    }

    public static AdMaterialInfo getExpressInfo(AdModel model) {
        AdConfig config = getConfig(model);
        if (config == null) return null;
        return config.expressInfo;
    }

    public static TemplateModel getRenderRequest(AdModel model) {
        AdConfig config = getConfig(model);
        if (config == null) return null;
        // Unlike the constructor, this builds the request with the model's ad type in place of a
        // rit.
        return config.buildRequest(String.valueOf(AdUtils.getAdType(model)));
    }

    /**
     * The keys written here are looked up separately from those the constructor reads.
     */
    public void writeToJson(JSONObject json) {
        try {
            json.put(StringDecoder.decryptString(new byte[]{}, 224), version);

            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decryptString(new byte[]{}, 44), type);
            obj.put(Base64Decryptor.decodeString(new byte[]{}, 247), mode);
            obj.put(Base64Decryptor.decodeString(new byte[]{}, 96), level);
            obj.put(StringDecoder.decryptString(new byte[]{}, 121), timeout);

            // The nested object is always written, holding the defaults when the constructor saw
            // no such object.
            json.put(Base64Decryptor.decodeString(new byte[]{}, 110), obj);

            if (adInfo != null) {
                obj = new JSONObject();
                obj.put(Base64Decryptor.decodeString(new byte[]{}, 73), adInfo.getTemplateId());
                obj.put(Base64Decryptor.decodeString(new byte[]{}, 30), adInfo.getTemplateHash());
                obj.put(StringDecoder.decryptString(new byte[]{}, 184), adInfo.getTemplateUrl());
                obj.put(Base64Decryptor.decodeString(new byte[]{}, 115), adInfo.getTemplateData());
                obj.put(Base64Decryptor.decodeString(new byte[]{}, 231), adInfo.getDiffData());
                obj.put(StringDecoder.decryptString(new byte[]{}, 139), adInfo.getTemplateVersion());
                obj.put(StringDecoder.decryptString(new byte[]{}, 250), adInfo.getExtension());
                obj.put(StringDecoder.decryptString(new byte[]{}, 163), adInfo.getCustomData());
                obj.put(StringDecoder.decryptString(new byte[]{}, 79), adInfo.getUgenoData());
                obj.put(StringDecoder.decryptString(new byte[]{}, 255), adInfo.getRenderConfig());
                obj.put(StringDecoder.decryptString(new byte[]{}, 56), adInfo.getAppInfo());
                obj.put(Base64Decryptor.decodeString(new byte[]{}, 250), adInfo.getStyleData());

                // Skipped entirely when no ad info was parsed, so the output has no ad sub-object.
                json.put(Base64Decryptor.decodeString(new byte[]{}, 35), obj);
            }

            // JSONObject.put with a null value removes the key, so a missing extra object leaves
            // no entry.
            json.put(StringDecoder.decryptString(new byte[]{}, 143), extraJson);

            if (expressInfo != null) json.put(Base64Decryptor.decodeString(new byte[]{}, 251), expressInfo.toJson());
        } catch (JSONException e) {
            Logger2.error(e);
        }
    }

    // Builds the template request from the parsed ad info; null when no ad info was present.
    private TemplateModel buildRequest(String rid) {
        // Each call creates a new TemplateModel from the current adInfo, not a cached one.
        if (adInfo == null) return null;
        String p = adInfo.getTemplateId();
        String t = adInfo.getTemplateUrl();
        String s = adInfo.getTemplateHash();
        String r = adInfo.getTemplateData();
        String e = adInfo.getTemplateVersion();
        return TemplateModel
                .create()
                .setId(p)
                .setHash(s)
                .setUrl(t)
                .setData(r)
                .setVersion(e)
                .setAdType(String.valueOf(rid));
    }

    public static void setVersion(AdModel model, int version) {
        AdConfig config = getConfig(model);
        // Silently does nothing when the model has no config, so a later getVersion returns 2.
        if (config == null) return;
        config.version = version;
    }

    public static int getVersion(AdModel model) {
        AdConfig config = getConfig(model);
        if (config == null) return 2;
        return config.version;
    }

    public static AdInfo2 getAdInfo(AdModel model) {
        AdConfig config = getConfig(model);
        if (config == null) return null;
        // Returns the instance's own AdInfo2 object, so changes made through it affect later
        // writeToJson output.
        return config.adInfo;
    }

}
