/*
 * Static helpers shared across the ad SDK. They read fields from an ad's material JSON, build API
 * and share URLs, and pass ads between components through intents or maps. They also probe
 * installed apps and intent handlers, cache config values and the user agent, and format maps for
 * event logging. State lives in static fields: lazily filled caches for config numbers, package
 * and version info and the user agent, plus the last fallback inputs of the two domain resolvers.
 * Most lookups go through SdkContext for the context and settings and through AdConfigStore for
 * stored values, so SdkContext must be ready before these helpers run; failures are mostly
 * swallowed and turned into 0, false, null or an empty string.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.strings.codec.runtime.StringDecoder;
import com.bykv.vk.openvk.component.video.api.VideoSizeProvider;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bytedance.component.sdk.annotation.HungeonFlag;
import com.bytedance.sdk.component.bridge.registry.BridgeRegistry;
import com.bytedance.sdk.component.panglearmor.PangleArmorCodec;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.component.utils.DeviceIdUtils;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.JsonUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.ProcessUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.AdDataUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdValidator;
import com.bytedance.sdk.openadsdk.core.LandingOpener;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSwitches;
import com.bytedance.sdk.openadsdk.core.activity.base.TTNativePageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoScrollWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity;
import com.bytedance.sdk.openadsdk.core.cache2.AdConfigStore;
import com.bytedance.sdk.openadsdk.core.config.AdConfig;
import com.bytedance.sdk.openadsdk.core.config.AdConfig4;
import com.bytedance.sdk.openadsdk.core.config.AdInfo2;
import com.bytedance.sdk.openadsdk.core.config.AdLandingInfo;
import com.bytedance.sdk.openadsdk.core.config.AdMaterialInfo;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.LandingPageInfo;
import com.bytedance.sdk.openadsdk.core.config.ReportInfo;
import com.bytedance.sdk.openadsdk.core.config.UrlExtraInfo;
import com.bytedance.sdk.openadsdk.core.config.VideoMeta;
import com.bytedance.sdk.openadsdk.core.config.WebInterceptor;
import com.bytedance.sdk.openadsdk.core.endcard.web.handler.ActionHandler;
import com.bytedance.sdk.openadsdk.core.endcard.web.handler.BackHandler;
import com.bytedance.sdk.openadsdk.core.endcard.web.handler.CardHandler;
import com.bytedance.sdk.openadsdk.core.util.ClickHandler;
import com.bytedance.sdk.openadsdk.core.endcard.web.handler.CloseHandler;
import com.bytedance.sdk.openadsdk.core.endcard.web.handler.DataHandler;
import com.bytedance.sdk.openadsdk.core.endcard.web.handler.DetachHandler;
import com.bytedance.sdk.openadsdk.core.endcard.web.handler.DismissHandler;
import com.bytedance.sdk.openadsdk.core.endcard.web.EndCardPresenter;
import com.bytedance.sdk.openadsdk.core.endcard.web.handler.LoadHandler;
import com.bytedance.sdk.openadsdk.core.endcard.web.handler.PageHandler;
import com.bytedance.sdk.openadsdk.core.endcard.web.handler.ResultHandler;
import com.bytedance.sdk.openadsdk.core.endcard.web.handler.ShowHandler;
import com.bytedance.sdk.openadsdk.core.endcard.web.handler.SizeHandler;
import com.bytedance.sdk.openadsdk.core.endcard.web.handler.StateHandler;
import com.bytedance.sdk.openadsdk.core.endcard.web.handler.StatusHandler;
import com.bytedance.sdk.openadsdk.core.endcard.web.handler.TouchHandler;
import com.bytedance.sdk.openadsdk.core.endcard.web.handler.UrlHandler;
import com.bytedance.sdk.openadsdk.core.privacy.user.settings.PersonalizationState;
import com.bytedance.sdk.openadsdk.core.settings.SdkSettings;
import com.bytedance.sdk.openadsdk.core.task.DelayedTask;
import com.bytedance.sdk.openadsdk.net.ad.model.AdRequest;
import com.bytedance.sdk.openadsdk.tools.TraceLogger;
import com.bytedance.sdk.openadsdk.utils.NetworkTypeUtils;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static, so the caches in the fields below are filled on first read and then
 * shared by all callers in the process.
 */
public class AdUtils {


    /**
     * -1 means not read yet; getCachedIntConfig keeps any value of 0 or more, so a stored 0 stays
     * cached while a stored -1 is looked up again on every call.
     */
    public static volatile int cachedIntSetting = -1;


    /**
     * Filled by getCachedTimeConfig, which only keeps values above 0, so a stored 0 causes a store
     * lookup on each call.
     */
    public static volatile long cachedTimeSetting;


    /**
     * Filled by getCachedKeyLong; values of 0 or less are fetched from the store again each time.
     */
    public static volatile long cachedDataLimit;

    /**
     * Cached long config value
     */
    private static long cachedLongSetting = -1L;


    /**
     * Filled by getCachedLongConfig under the same rule: a value of 0 or less is never treated as
     * cached.
     */
    public static volatile long cachedLongValue;


    /**
     * Filled by getCachedMinSetting; values of 0 or less are read again on the next call.
     */
    public static volatile int cachedMinSetting;


    /**
     * Filled by getCachedMaxSetting; values of 0 or less are read again on the next call.
     */
    public static volatile int cachedMaxSetting;


    /**
     * Filled by getCachedStringSetting; an empty value, or one equal to a particular encoded
     * marker, forces a fresh read.
     */
    public static volatile String cachedStringSetting;


    /**
     * Filled by getCachedCountSetting; values of 0 or less are read again on the next call.
     */
    public static volatile int cachedCountSetting;


    /**
     * Set before the handlers are registered, so later calls to registerComponents return at once.
     */
    private static volatile boolean componentsRegistered = false;


    /**
     * Lets only one background refresh be scheduled at a time: loadUserAgentCache sets it with
     * compareAndSet, and loadUserAgent clears it after a successful load.
     */
    private static final AtomicBoolean userAgentLoading = new AtomicBoolean(false);


    /**
     * Starts empty, and getOrLoadUserAgent treats empty as not loaded yet.
     */
    private static volatile String userAgent = "";


    /**
     * Filled together with appVersionName from a single PackageInfo lookup by either version
     * getter.
     */
    private static volatile String appVersionCode = null;


    /**
     * Filled together with appVersionCode; stays null while no context is available or the lookup
     * fails.
     */
    private static volatile String appVersionName = null;


    /**
     * Filled by getPackageName on first use; stays null while SdkContext has no context.
     */
    private static volatile String packageName = null;


    /**
     * Last input for which resolveLastErrorValue had to fall back; set to null after a valid
     * input.
     */
    public static String lastErrorValue = null;


    /**
     * Last input for which resolveLastErrorUrl had to fall back; set to null after a valid input.
     */
    public static String lastErrorUrl = null;
    public static String reportExtra;
    public static String reportTag;

    /**
     * Checks the link type stored in the material's nested JSON.
     */
    public static boolean isDownloadAd(AdModel material) {
        // Returns false for a null ad or a missing material JSON, before any parsing.
        if (material == null) {
            return false;
        }
        JSONObject matJson = material.getMaterialJson();
        if (matJson == null) {
            return false;
        }
        // This material field holds a JSON object as text, so it is parsed a second time and a
        // nested object inside it is read.
        String str = matJson.optString(Base64Decryptor.decodeString(new byte[]{}, 59));
        int linkType = 0;
        try {
            JSONObject extObj = new JSONObject(str);
            // optJSONObject returns null when the nested object is absent, and calling optInt on
            // null throws; the catch below turns that case, and any text that is not JSON, into
            // false.
            linkType = extObj.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 178)).optInt(Base64Decryptor.decodeString(new byte[]{}, 239));
        } catch (Exception e) {
            Logger2.warn(StringDecoder.decryptString(new byte[]{}, 27), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 201)).append(e.getMessage()).toString());
            return false;
        }
        // Only link types 3 and 6 count; a missing int reads as 0 and gives false.
        return linkType == 3 || linkType == 6;
    }


    /**
     * The ad must not be null; a missing material JSON or an absent field both give an empty
     * string.
     */
    public static String getMaterialLabel(AdModel adModel) {
        JSONObject matJson = adModel.getMaterialJson();
        if (matJson != null) {
            return matJson.optString(Base64Decryptor.decodeString(new byte[]{}, 35), "");
        }
        return "";
    }


    /**
     * The ad must not be null; a missing material or field gives an empty string.
     */
    public static String getMaterialExtra(AdModel adModel) {
        JSONObject matJson = adModel.getMaterialJson();
        if (matJson != null) {
            return matJson.optString(StringDecoder.decryptString(new byte[]{}, 77), "");
        }
        return "";
    }


    /**
     * Reads an int status from the material; 0 when the material or the field is missing.
     */
    public static int getMaterialStatus(AdModel adModel) {
        JSONObject matJson = adModel.getMaterialJson();
        if (matJson != null) {
            return matJson.optInt(StringDecoder.decryptString(new byte[]{}, 119), 0);
        }
        return 0;
    }


    /**
     * Returns 0 when the material JSON is absent or holds no such field.
     */
    public static int getLinkType(AdModel adModel) {
        JSONObject matJson = adModel.getMaterialJson();
        int interactType = 0;
        if (matJson != null) {
            interactType = matJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 236), 0);
        }
        return interactType;
    }


    /**
     * A null ad gives false.
     */
    public static boolean isInteractiveType(AdModel adModel) {
        int hit;
        if (adModel == null) {
            return false;
        }
        if (AdConfig4.isInteractive(adModel)) {
            hit = 1;
        } else {
            hit = 0;
        }
        // Any ad that AdConfig4 reports as interactive is excluded here, whatever its landing
        // type.
        if (hit != 0) {
            return false;
        }
        int linkType = adModel.getLandingType();
        // Otherwise only landing types 4 and 5 qualify; for example a non-interactive ad with
        // landing type 5 gives true and one with type 3 gives false.
        if (linkType == 5 || linkType == 4) {
            return true;
        }
        return false;
    }


    /**
     * Interaction types 3 and 4 count, read through getInteractionType from the material.
     */
    public static boolean isRewardAd(AdModel ad) {
        if (ad != null) {
            int linkType = getInteractionType(ad);
            return linkType == 3 || linkType == 4;
        }
        return false;
    }


    /**
     * Both conditions must hold: interaction type 5 and AdConfig type 7; type 5 with AdConfig type
     * 8 gives false.
     */
    public static boolean isCountdownType(AdModel ad) {
        boolean semed = false;
        if (ad != null) {
            int linkType = getInteractionType(ad);

            semed = linkType == 5;
            int adType = AdConfig.getType(ad);
            boolean isValid = adType != 7 ? false : semed;
            if (isValid) {
                return true;
            }
        }
        return false;
    }


    /**
     * Interaction types 1, 2 and 5 qualify; a null ad gives false.
     */
    public static boolean isInteractiveAd(AdModel ad) {
        if (ad != null) {
            int linkType = getInteractionType(ad);
            return linkType == 5 || linkType == 1 || linkType == 2;
        }
        return false;
    }


    /**
     * Only interaction type 9 counts.
     */
    public static boolean isSplashType(AdModel ad) {
        if (ad == null) {
            return false;
        }
        return getInteractionType(ad) == 9;
    }


    public static boolean isSdkAvailable() {
        // Both the manager instance and its disabled flag are checked, so a missing manager counts
        // as unavailable.
        return AdSdkManager.getInstance() != null && !AdSdkManager.getInstance().isDisabled();
    }


    /**
     * Stores the text as given, without the escaping that loadUserAgent applies, and returns it so
     * callers can use the value inline.
     */
    public static String setUserAgent(String agent) {
        userAgent = agent;
        return agent;
    }


    /**
     * May still be empty if nothing has loaded the agent yet; use getOrLoadUserAgent to load it on
     * demand.
     */
    public static String getUserAgent() {
        return userAgent;
    }


    public static String getOrLoadUserAgent() {
        // A non-empty value returns at once; otherwise loadUserAgentCache may query WebSettings on
        // the calling thread.
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        } else {
            return loadUserAgentCache();
        }
    }

    /**
     * Loads the WebView default user agent, escapes it and stores it.
     */
    private static void loadUserAgent() {
        // Any Throwable, for example when WebView cannot be created, leaves userAgent and the
        // loading flag as they were.
        try {
            // Get fresh agent
            String newAgent = sanitizeText(WebSettings.getDefaultUserAgent(SdkContext.getContext()));
            userAgent = newAgent;
            // Save to config store
            AdConfigStore.getInstance().putString(Base64Decryptor.decodeString(new byte[]{}, 28), newAgent);
            // Clearing the flag lets loadUserAgentCache schedule another refresh once the stored
            // value is more than three days old.
            userAgentLoading.set(false);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns the system user agent with the current locale inserted and non-printable chars escaped.
     */
    public static String getUserAgentWithLocale() {
        String userAgent;
        try {
            // The system property can be refused or absent; a refusal falls back to an encoded
            // default, while an absent property gives an empty result below.
            userAgent = System.getProperty(Base64Decryptor.decodeString(new byte[]{}, 166));
        } catch (Exception e) {
            userAgent = Base64Decryptor.decodeString(new byte[]{}, 198);
        }
        StringBuilder sb = new StringBuilder();
        // A null property returns an empty string without any locale insertion or escaping.
        if (userAgent == null) {
            return "";
        }
        int lastIndexOf = userAgent.lastIndexOf(StringDecoder.decryptString(new byte[]{}, 41));
        // The locale segment, built from the default language and country between encoded
        // separators, is spliced in just after the last marker; nothing is inserted when the
        // marker is missing.
        if (!(lastIndexOf == -1 || userAgent.length() <= lastIndexOf)) {
            userAgent = userAgent.substring(0, lastIndexOf + 1).concat(new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 4)).append(Locale.getDefault().getLanguage()).append(Base64Decryptor.decodeString(new byte[]{}, 82)).append(Locale.getDefault().getCountry()).append(StringDecoder.decryptString(new byte[]{}, 35)).toString()).concat(userAgent.substring(lastIndexOf + 1));
        }
        int length = userAgent.length();
        for (int i = 0; i < length; i++) {
            char charAt = userAgent.charAt(i);
            // Control characters (0 to 31) and every character from 127 upward are replaced by
            // their code run through an encoded format pattern; a tab (9) or an accented letter
            // (233) is rewritten while plain ASCII passes through unchanged.
            if (charAt <= 31 || charAt >= '\u007f') {
                sb.append(String.format(Base64Decryptor.decodeString(new byte[]{}, 64), Integer.valueOf(charAt)));
            } else {
                sb.append(charAt);
            }
        }
        return sb.toString();
    }

    /**
     * Escape non-printable chars.
     */
    private static String sanitizeText(String text) {
        // Null and empty input both give an empty string.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char charAt = text.charAt(i);
            // Same escape rule as getUserAgentWithLocale, so the text stored by loadUserAgent
            // holds only printable ASCII plus the escaped forms.
            if (charAt <= 31 || charAt >= '\u007f') {
                sb.append(String.format(Base64Decryptor.decodeString(new byte[]{}, 155), Integer.valueOf(charAt)));
            } else {
                sb.append(charAt);
            }
        }
        return sb.toString();
    }

    /**
     * Returns the cached user agent, loading it or scheduling a refresh when needed.
     */
    private static String loadUserAgentCache() {
        String userAgentWithData;
        String cachedAgent;
        long currentTimeMillis;
        try {
            // The stored value is a JSON object that holds the agent text and the time it was
            // saved, in milliseconds.
            String string = AdConfigStore.getInstance().getStringValue(StringDecoder.decryptString(new byte[]{}, 138), "");
            if (!TextUtils.isEmpty(string)) {
                JSONObject jSONObject = new JSONObject(string);
                // getString and getLong throw when a field is missing; the outer catch then
                // returns whatever userAgent already holds.
                userAgentWithData = jSONObject.getString(Base64Decryptor.decodeString(new byte[]{}, 57));
                cachedAgent = userAgentWithData;
                currentTimeMillis = jSONObject.getLong(Base64Decryptor.decodeString(new byte[]{}, 55));
                userAgent = userAgentWithData;
            } else {
                cachedAgent = null;
                currentTimeMillis = 0;
            }

            // No cached agent: load it now on the calling thread so the caller gets a value.
            if (TextUtils.isEmpty(cachedAgent)) {
                loadUserAgent();
                return userAgent;
            }

            // Stale means older than 259200000 ms, which is three days; a value saved four days
            // ago is 345600000 ms old and triggers a refresh unless one is already pending. The
            // cached value is returned at once in every case.
            if (System.currentTimeMillis() - currentTimeMillis <= 259200000 || !userAgentLoading.compareAndSet(false, true)) {
                return userAgent;
            }
            // The delayed task only hands off through refreshUserAgentNow to TaskExecutor, so the
            // WebSettings call runs on an executor thread and not on the task's own thread.
            new DelayedTask(StringDecoder.decryptString(new byte[]{}, 199))
                    .withPriority(5).submit(new Runnable() {
                @Override
                public void run() {
                    refreshUserAgentNow();
                }
            });
        } catch (Throwable unused) {
        }
        return userAgent;
    }

    /**
     * Reload UA string on the calling thread
     */
    public static void refreshUserAgent() {
        // Runs the WebSettings lookup on the current thread; use refreshUserAgentNow to run it in
        // the background.
        loadUserAgent();
    }

    /**
     * Refresh UA string in a background thread
     */
    public static void refreshUserAgentNow() {
        scheduleUserAgentRefresh();
    }


    private static void scheduleUserAgentRefresh() {
        // The named runnable is queued on TaskExecutor and calls refreshUserAgent there.
        TaskExecutor.execute(new NamedRunnable(Base64Decryptor.decodeString(new byte[]{}, 168)) {
            @Override
            public void run() {
                refreshUserAgent();
            }
        });
    }

    /**
     * Register the bridge handlers. Runs only once.
     */
    public static void registerComponents() {
        // The flag is checked and then set without a lock, so only the first call that sees it
        // unset goes on to register.
        if (componentsRegistered) {
            return;
        }
        componentsRegistered = true;
        // 19 handlers are bound to encoded names; DetachHandler is bound under two names, each
        // with its own instance.
        BridgeRegistry registry = BridgeRegistry.getInstance();
        registry.register(Base64Decryptor.decodeString(new byte[]{}, 75), new LoadHandler());
        registry.register(Base64Decryptor.decodeString(new byte[]{}, 4), new ShowHandler());
        registry.register(StringDecoder.decryptString(new byte[]{}, 167), new BackHandler());
        registry.register(StringDecoder.decryptString(new byte[]{}, 62), new CloseHandler());
        registry.register(Base64Decryptor.decodeString(new byte[]{}, 39), new PageHandler());
        registry.register(Base64Decryptor.decodeString(new byte[]{}, 210), new ClickHandler());
        registry.register(StringDecoder.decryptString(new byte[]{}, 215), new EndCardPresenter());
        registry.register(StringDecoder.decryptString(new byte[]{}, 80), new ResultHandler());
        registry.register(StringDecoder.decryptString(new byte[]{}, 7), new StateHandler());
        registry.register(Base64Decryptor.decodeString(new byte[]{}, 24), new SizeHandler());
        registry.register(Base64Decryptor.decodeString(new byte[]{}, 198), new UrlHandler());
        registry.register(StringDecoder.decryptString(new byte[]{}, 134), new StatusHandler());
        registry.register(Base64Decryptor.decodeString(new byte[]{}, 63), new DataHandler());
        registry.register(StringDecoder.decryptString(new byte[]{}, 180), new CardHandler());
        registry.register(Base64Decryptor.decodeString(new byte[]{}, 104), new DetachHandler());
        registry.register(StringDecoder.decryptString(new byte[]{}, 218), new DetachHandler());
        registry.register(Base64Decryptor.decodeString(new byte[]{}, 245), new DismissHandler());
        registry.register(Base64Decryptor.decodeString(new byte[]{}, 157), new ActionHandler());
        registry.register(StringDecoder.decryptString(new byte[]{}, 247), new TouchHandler());
    }

    /**
     * Builds the share page URL with the current date as a query parameter.
     */
    public static String buildShareUrl() {
        SdkSettings config = SdkContext.getSettings();
        // The configured domain goes through resolveLastErrorUrl, which swaps in an encoded
        // default when the value is empty or lacks an expected marker.
        String shareDomain = resolveLastErrorUrl(config.getShareDomain());
        String shareUrl = String.format(Base64Decryptor.decodeString(new byte[]{}, 247), shareDomain);
        Uri.Builder buildUpon = Uri.parse(shareUrl).buildUpon();
        // No locale is given for the date pattern, so the device's default locale formats the
        // date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(Base64Decryptor.decodeString(new byte[]{}, 113));
        long longValue = new Long(System.currentTimeMillis()).longValue();
        // The date goes in as a query parameter first, and AdUrlUtils then appends its auth
        // parameter to the whole URL.
        return AdUrlUtils.appendAuthParam(buildUpon.appendQueryParameter(StringDecoder.decryptString(new byte[]{}, 180), simpleDateFormat.format(new Date(longValue))).toString());
    }

    /**
     * Returns a fallback value when the input is empty or malformed, remembering the original input.
     */
    private static String resolveLastErrorUrl(String url) {
        // Empty input gives one fixed fallback and records a fixed value in lastErrorUrl.
        if (TextUtils.isEmpty(url)) {
            lastErrorUrl = Base64Decryptor.decodeString(new byte[]{}, 87);
            return Base64Decryptor.decodeString(new byte[]{}, 136);
        } else if (!url.contains(StringDecoder.decryptString(new byte[]{}, 13))) {
            lastErrorUrl = url;
            return StringDecoder.decryptString(new byte[]{}, 243);
        } else {
            // Valid input is returned as is and clears any earlier record.
            lastErrorUrl = null;
            return url;
        }
    }

    /**
     * Returns a fallback value when the input is empty or malformed, remembering the original input.
     */
    private static String resolveLastErrorValue(String value) {
        // Same three-way rule as resolveLastErrorUrl, used for the backup API domain, with the
        // record kept in lastErrorValue.
        if (TextUtils.isEmpty(value)) {
            lastErrorValue = StringDecoder.decryptString(new byte[]{}, 33);
            return Base64Decryptor.decodeString(new byte[]{}, 171);
        } else if (!value.contains(StringDecoder.decryptString(new byte[]{}, 143))) {
            lastErrorValue = value;
            return Base64Decryptor.decodeString(new byte[]{}, 198);
        } else {
            lastErrorValue = null;
            return value;
        }
    }

    /**
     * Replace string value
     */
    public static String replaceTokens(String text) {
        // Returns an empty string both for empty input and when neither marker is found, so
        // unmatched text is not passed through.
        String str2 = "";
        if (TextUtils.isEmpty(text)) {
            return str2;
        }
        String firstReplacement = Base64Decryptor.decodeString(new byte[]{}, 154);
        String secondReplacement = StringDecoder.decryptString(new byte[]{}, 102);
        // When the first marker is present only the first replacement is made, and the second
        // check is skipped even if its marker is also there.
        if (text.contains(StringDecoder.decryptString(new byte[]{}, 49))) {
            return text.replace(StringDecoder.decryptString(new byte[]{}, 230), firstReplacement);
        }

        if (text.contains(Base64Decryptor.decodeString(new byte[]{}, 112))) {
            return text.replace(Base64Decryptor.decodeString(new byte[]{}, 40), secondReplacement);
        }
        return str2;
    }

    /**
     * Parse JSON string to JSONObject. Check for valid values.
     */
    public static JSONObject parseJson(String jsonText) {
        // Returns null instead of throwing for null, empty or malformed text; malformed text also
        // logs its stack trace.
        JSONObject json = null;
        boolean isEmpty = TextUtils.isEmpty(jsonText);
        if (isEmpty) {
            return json;
        }
        if (jsonText == null) {
            return json;
        }
        if (jsonText.isEmpty()) {
            return json;
        }
        try {
            json = new JSONObject(jsonText);
        } catch (JSONException e) {
            Logger2.printStack(e);
            return json;
        }

        return json;
    }

    /**
     * Get value from JSON key or default string
     */
    public static String getStringField(AdModel adModel, String defaultValue) {
        // The ad must not be null; the default is returned when the material is missing or the key
        // is absent.
        JSONObject materialJson = adModel.getMaterialJson();
        if (materialJson != null) {
            return materialJson.optString(Base64Decryptor.decodeString(new byte[]{}, 163), defaultValue);
        }
        return defaultValue;
    }

    /**
     * Adds launch flags depending on the intent's scheme.
     */
    public static void applyFlags(Intent intent) {
        // A null intent is ignored.
        if (intent != null) {
            Uri data = intent.getData();
            if (data == null) {
                // With no data URI only FLAG_ACTIVITY_NEW_TASK (268435456) is added, which is
                // needed to start an activity from a context that is not an activity.
                intent.addFlags(268435456);
            } else if (SdkContext.getSettings().isClearTaskScheme(data.getScheme())) {
                // 805339136 combines NEW_TASK, SINGLE_TOP and CLEAR_TASK; it is used only for
                // schemes the settings mark, so the target task is cleared before launch.
                intent.addFlags(805339136);
            } else {
                intent.addFlags(268435456);
            }
        }
    }

    /**
     * Put ad data into intent
     */
    public static void putAdExtra(Intent intent, AdModel adModel) {
        // A null ad adds nothing. With the data cache turned off, the whole ad JSON travels in the
        // extra.
        if (adModel != null) {
            if (!SdkContext.getSettings().isAdDataCacheEnabled()) {
                intent.putExtra(StringDecoder.decryptString(new byte[]{}, 189), adModel.toJson().toString());
                return;
            }
            // With caching on, only a key travels: the int hashCode joined with the request id as
            // text, so hash 12345 and request id req9 give 12345req9.
            String zt = adModel.hashCode() + adModel.getRequestId();
            intent.putExtra(Base64Decryptor.decodeString(new byte[]{}, 20), zt);
            // In the main process the object is kept in AdDataUtils memory; in any other process
            // its encoded JSON goes into a key-value store, and getAdFromIntent looks in both
            // places.
            if (ProcessUtils.isMainProcess(SdkContext.getContext())) {
                AdDataUtils.put(zt, adModel, AdModel.class);

            } else {
                NetworkHelper.newRequest(StringDecoder.decryptString(new byte[]{}, 61)).putString(zt, JsonUtils.encode(adModel.toJson().toString()));
            }

        }
    }

    /**
     * Put ad data into map
     */
    public static void putAdExtra(Map<String, Object> map, AdModel adModel) {
        // Map version of the intent overload with the same two modes; nothing happens when the map
        // or the ad is null.
        if (adModel != null && map != null) {
            if (!SdkContext.getSettings().isAdDataCacheEnabled()) {
                map.put(Base64Decryptor.decodeString(new byte[]{}, 74), adModel.toJson().toString());
                return;
            }
            // Same key rule as the intent version: the hashCode followed by the request id.
            String zt = adModel.hashCode() + adModel.getRequestId();
            map.put(Base64Decryptor.decodeString(new byte[]{}, 17), zt);
            if (ProcessUtils.isMainProcess(SdkContext.getContext())) {
                AdDataUtils.put(zt, adModel, AdModel.class);

            } else {
                NetworkHelper.newRequest(Base64Decryptor.decodeString(new byte[]{}, 119)).putString(zt, JsonUtils.encode(adModel.toJson().toString()));
            }

        }
    }

    /**
     * Read ad data back from intent
     */
    public static AdModel getAdFromIntent(Intent intent) {
        // Looks in three places in turn: the full JSON extra, then the in-memory cache by key,
        // then the key-value store.
        if (intent == null) {
            return null;
        }
        try {
            String stringExtra = intent.getStringExtra(Base64Decryptor.decodeString(new byte[]{}, 193));
            if (!TextUtils.isEmpty(stringExtra)) {
                // A JSON extra that fails to parse is logged, and the lookup goes on to the key
                // path.
                AdModel parsedAd = AdValidator.parseAd(new JSONObject(stringExtra));
                if (parsedAd != null) {
                    return parsedAd;
                }
            }
        } catch (Exception e2) {
            Logger2.error(StringDecoder.decryptString(new byte[]{}, 112), Base64Decryptor.decodeString(new byte[]{}, 220), e2);
        }

        String stringExtra2 = intent.getStringExtra(Base64Decryptor.decodeString(new byte[]{}, 142));
        AdModel cached = AdDataUtils.get(stringExtra2, AdModel.class);
        if (cached != null) {
            return cached;
        } else {
            KeyValueStore newRequest = NetworkHelper.newRequest(StringDecoder.decryptString(new byte[]{}, 11));
            // The store is only read after a memory miss; an absent key reads as an empty string
            // and decodes to nothing.
            String string = newRequest.getString(stringExtra2, "");
            String adJson = JsonUtils.decode(string);

            try {
                // Nothing stored under the key: log the key and return null.
                if (TextUtils.isEmpty(adJson)) {
                    Logger2.warn(Base64Decryptor.decodeString(new byte[]{}, 160), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 240)).append(stringExtra2).toString());
                    return null;
                }

                return AdValidator.parseAd(new JSONObject(adJson));
            } catch (Exception e3) {
                Logger2.printStack(e3);
                Logger2.error(StringDecoder.decryptString(new byte[]{}, 120), Base64Decryptor.decodeString(new byte[]{}, 230), e3);
                return null;
            } finally {
                // The store entry is removed even when parsing fails, so a stored ad can be read
                // from the store only once.
                newRequest.remove(stringExtra2);
            }

        }
    }

    /**
     * Map an activity class to its open type
     */
    public static int getActivityType(Class cls) {
        // Paired with getActivityClass: web page 0, native page 2, video web page 3, scrolling
        // video page 4. Any other class maps to 0, as TTWebPageActivity does.
        if (TTWebPageActivity.class.equals(cls)) {
            return 0;
        } else if (TTNativePageActivity.class.equals(cls)) {
            return 2;
        } else if (TTVideoWebPageActivity.class.equals(cls)) {
            return 3;
        } else {
            return TTVideoScrollWebPageActivity.class.equals(cls) ? 4 : 0;
        }
    }

    /**
     * Map an open type to its activity class
     */
    public static Class getActivityClass(int openTyle) {
        // Types 0, 1 and any unknown value all map to TTWebPageActivity, so only the four classes
        // survive a round trip through both methods.
        if (openTyle == 2) {
            return TTNativePageActivity.class;
        } else if (openTyle == 3) {
            return TTVideoWebPageActivity.class;
        } else {
            return openTyle == 4 ? TTVideoScrollWebPageActivity.class : TTWebPageActivity.class;
        }
    }

    /**
     * Get URL
     */
    public static String buildDefaultUrl() {
        // An encoded fixed domain is put into an encoded URL pattern, and AdUrlUtils then appends
        // its auth parameter.
        String url = Base64Decryptor.decodeString(new byte[]{}, 185);
        return AdUrlUtils.appendAuthParam(String.format(Base64Decryptor.decodeString(new byte[]{}, 94), url));
    }

    /**
     * Build API URL for the given path
     */
    public static String buildUrl(String path) {
        // Domain type 0 uses the main API domain, with the auth parameter and no stats parameters.
        return buildUrlInternal(path, false, 0);
    }

    /**
     * Build API URL for the given path on the backup domain
     */
    public static String buildUrlExtended(String path) {
        // Domain type 1 switches to the backup domain, checked through resolveLastErrorValue.
        return buildUrlInternal(path, false, 1);
    }

    /**
     * Build API URL for the given path
     */
    public static String buildUrl(String path, boolean z) {
        // With z true the auth parameter is skipped and the stats query parameters are added
        // instead.
        return buildUrlInternal(path, z, 0);
    }

    /**
     * Build API URL for the given path
     */
    private static String buildUrlInternal(String path, boolean z, int domainType) {
        String domain = SdkContext.getSettings().getApiDomain();
        // Any non-zero domain type uses the backup domain, which falls back to an encoded default
        // when it is empty or malformed.
        if (domainType != 0) {
            domain = resolveLastErrorValue(SdkContext.getSettings().getBackupDomain());
        }

        // With tracing on and the debug domain enabled, one particular encoded path is sent to the
        // debug domain with another path.
        if (TraceLogger.isEnabled() && AdSdkManager.getInstance().isDebugDomainEnabled() && TextUtils.equals(path, Base64Decryptor.decodeString(new byte[]{}, 187))) {
            domain = AdSdkManager.getInstance().getDebugDomain();
            path = Base64Decryptor.decodeString(new byte[]{}, 95);
        }

        // A second override applies when a test config exists, the host app's package matches an
        // encoded name and the path matches another encoded value.
        if (AdSdkManager.getInstance().getTestConfig() != null && getPackageName().equals(Base64Decryptor.decodeString(new byte[]{}, 115)) && TextUtils.equals(path, StringDecoder.decryptString(new byte[]{}, 99))) {
            domain = AdSdkManager.getInstance().getDebugDomain();
            path = StringDecoder.decryptString(new byte[]{}, 57);
        }

        // The pattern takes the domain first and the path second.
        String url = String.format(StringDecoder.decryptString(new byte[]{}, 168), domain, path);
        // Only when AdUrlUtils allows it: the auth parameter is added unless z is set, and if the
        // file read returns text the URL goes through replaceIfContains with that text.
        if (AdUrlUtils.isAllowed()) {
            if (!z) {
                url = AdUrlUtils.appendAuthParam(url);
            }

            String cr = AdUrlUtils.readFile(Base64Decryptor.decodeString(new byte[]{}, 56));
            if (cr != null) {
                url = AdUrlUtils.replaceIfContains(url, cr);
            }

        }
        // Stats parameters are added last, after any auth parameter or replacement.
        if (z) {
            return appendQueryParams(url);
        } else {
            return url;
        }
    }

    /**
     * Add value to url for stats
     */
    private static String appendQueryParams(String input) {
        try {
            // Adds two fixed encoded parameters and the app version code; any failure while
            // building returns the input unchanged.
            return Uri.parse(input).buildUpon().appendQueryParameter(Base64Decryptor.decodeString(new byte[]{}, 7), StringDecoder.decryptString(new byte[]{}, 57)).appendQueryParameter(Base64Decryptor.decodeString(new byte[]{}, 53), Base64Decryptor.decodeString(new byte[]{}, 136)).appendQueryParameter(Base64Decryptor.decodeString(new byte[]{}, 202), getAppVersionCode()).toString();
        } catch (Exception e) {
            return input;
        }
    }

    /**
     * Check whether an activity can handle the intent
     */
    public static boolean openIntent(Context context, Intent intent) {
        // Both overloads need a non-null context and intent and a passing
        // isStoragePermissionGranted check; this one never reads the cache.
        if (intent == null || context == null) {
            return false;
        } else if (!isStoragePermissionGranted(context)) {
            return false;
        } else {
            return tryOpenIntent(context, intent, false);
        }
    }

    /**
     * Check whether an activity can handle the intent
     */
    public static boolean openIntent(Context context, Intent intent, boolean useCache) {
        if (intent == null || context == null) {
            return false;
        } else if (!isStoragePermissionGranted(context)) {
            return false;
        } else {
            return tryOpenIntent(context, intent, useCache);
        }
    }

    /**
     * Check, optionally using a one-day cache, whether an activity can handle the intent
     */
    public static boolean tryOpenIntent(Context context, Intent intent, boolean useCache) {
        // An intent without a data URI gives false and is not cached.
        Uri data = intent.getData();
        if (data == null) {
            return false;
        }
        String mkKey = ValueCache.uriToKey(data);
        if (useCache) {
            // A cached answer is reused while it is under one day old (86400000 ms).
            Boolean cachedResult = ValueCache.get(mkKey, 86400000L);
            if (cachedResult != null) {
                return cachedResult.booleanValue();
            }
        }

        boolean hasActivityForIntent = hasActivityForIntent(context, intent);
        // A fresh answer is stored even when useCache is false, so later cached calls can reuse
        // it.
        ValueCache.put(mkKey, Boolean.valueOf(hasActivityForIntent));
        return hasActivityForIntent;
    }

    /**
     * Check for intent handler
     */
    private static boolean hasActivityForIntent(Context context, Intent intent) {
        try {
            // 65536 is MATCH_DEFAULT_ONLY, so only activities that accept the default category
            // count; any failure from the package manager gives false.
            List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 65536);
            if (queryIntentActivities != null && queryIntentActivities.size() > 0) {
                return true;
            }
        } catch (Throwable unused) {
        }
        return false;
    }

    /**
     * Run the deep link check
     */
    public static void runDeepLinks() {
        // Runs on the current thread, with no thread check.
        processDeepLinks();
    }

    /**
     * Run the deep link check, posting it to a handler when called on the main thread
     */
    public static void postDeepLinks() {
        // On the main looper the work is posted to HandlerUtils' handler, so the caller returns
        // before any package queries run; on other threads it runs at once.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    runDeepLinks();
                }
            });
        } else {
            processDeepLinks();
        }
    }

    /**
     * Check, with caching, which configured deep links can be resolved
     */
    private static void processDeepLinks() {
        SdkSettings config = SdkContext.getSettings();
        // The skip flag is consumed by this run: it is cleared so that only one check is skipped.
        if (AdSdkManager.getInstance().isSkipDeepLinkCheck()) {
            AdSdkManager.getInstance().setSkipDeepLinkCheck(false);
            return;
        }

        if (config.isDeepLinkCheckDisabled()) {
            return;
        }

        // A null list from the settings means there is nothing to check.
        List<String> deepLinks = config.getDeepLinkCheckList();
        if (deepLinks == null) {
            return;
        }
        int maxDeepLinks = config.getDeepLinkCheckLimit();
        // Checks at most the configured limit: a limit of 3 with 5 links checks the first 3, and a
        // limit of 0 or less checks none.
        for (int i = 0; i < maxDeepLinks && i < deepLinks.size(); i++) {
            Uri uri = Uri.parse(deepLinks.get(i));
            Intent intent = new Intent(Base64Decryptor.decodeString(new byte[]{}, 77));
            intent.setData(uri);
            // The result is not kept here; the call stores each answer in ValueCache for later
            // openIntent calls that use the cache.
            openIntent(SdkContext.getContext(), intent, true);
        }
    }

    /**
     * Whether the current date is after the app's first install date
     */
    public static boolean isAfterFirstInstall() {
        // Defaults to true, which is also the result when the package lookup or formatting fails.
        boolean result = true;
        try {
            Context context = SdkContext.getContext();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(SdkContext.getContext().getPackageName(), 0);
            SimpleDateFormat dateFormat = new SimpleDateFormat(Base64Decryptor.decodeString(new byte[]{}, 91), Locale.ROOT);
            String firstInstallTime = dateFormat.format(packageInfo.firstInstallTime);
            // Both times are formatted with the same encoded pattern in Locale.ROOT and compared
            // as text, so the result follows time order only when the pattern puts larger units
            // first.
            result = dateFormat.format(System.currentTimeMillis()).compareTo(firstInstallTime) > 0;
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * Cached string config value
     */
    public static String getCachedStringSetting() {
        // A cache hit needs a non-empty value that differs from an encoded marker; otherwise the
        // store is read with an encoded default, and the result is cached even if it is the
        // marker.
        if (!TextUtils.isEmpty(cachedStringSetting) && !cachedStringSetting.equals(StringDecoder.decryptString(new byte[]{}, 92))) {
            return cachedStringSetting;
        }

        String setting = AdConfigStore.getInstance().getStringValue(Base64Decryptor.decodeString(new byte[]{}, 181), Base64Decryptor.decodeString(new byte[]{}, 112));
        cachedStringSetting = setting;
        return setting;
    }

    /**
     * Cached int config value
     */
    public static int getCachedIntConfig() {
        // Any value of 0 or more counts as cached; the store default of -1 keeps the next call
        // going back to the store.
        if (cachedIntSetting >= 0) {
            return cachedIntSetting;
        }

        int s2 = AdConfigStore.getInstance().getInt(Base64Decryptor.decodeString(new byte[]{}, 177), -1);
        cachedIntSetting = s2;
        return s2;
    }

    /**
     * Cached long config value
     */
    public static long getCachedTimeConfig() {
        // Only values above 0 are returned from the field; 0 leads to a fresh store read.
        if (cachedTimeSetting > 0) {
            return cachedTimeSetting;
        }

        long s2 = AdConfigStore.getInstance().getLong(StringDecoder.decryptString(new byte[]{}, 99), 0L);
        cachedTimeSetting = s2;
        return s2;
    }

    /**
     * Cached config value
     */
    public static long getCachedKeyLong() {
        // Values of 0 or less, including the store default, cause a store read on every call.
        if (cachedDataLimit > 0) {
            return cachedDataLimit;
        }

        long number = AdConfigStore.getInstance().getLong(StringDecoder.decryptString(new byte[]{}, 16), 0L);
        cachedDataLimit = number;
        return number;
    }

    /**
     * Cached long config value
     */
    public static long getCachedLongConfig() {
        // Same rule: only positive values are served from the field.
        if (cachedLongValue > 0) {
            return cachedLongValue;
        }

        long longValue = AdConfigStore.getInstance().getLong(Base64Decryptor.decodeString(new byte[]{}, 220), 0L);
        cachedLongValue = longValue;
        return longValue;
    }

    /**
     * Cached long config value
     */
    public static long getCachedLong() {
        // Makes no store lookup and returns cachedLongSetting, which starts at -1 and is not
        // assigned anywhere in this class.
        return cachedLongSetting;
    }

    /**
     * Cached int config value
     */
    public static int getCachedCountSetting() {
        // Positive values are served from the field; 0 reads the store again.
        if (cachedCountSetting > 0) {
            return cachedCountSetting;
        }

        int count = AdConfigStore.getInstance().getInt(Base64Decryptor.decodeString(new byte[]{}, 197), 0);
        cachedCountSetting = count;
        return count;
    }

    /**
     * Cached int config value
     */
    public static int getCachedMinSetting() {
        // Positive values are served from the field; 0 reads the store again.
        if (cachedMinSetting > 0) {
            return cachedMinSetting;
        }

        int number = AdConfigStore.getInstance().getInt(StringDecoder.decryptString(new byte[]{}, 215), 0);
        cachedMinSetting = number;
        return number;
    }

    /**
     * Cached int config value
     */
    public static int getCachedMaxSetting() {
        // Positive values are served from the field; 0 reads the store again.
        if (cachedMaxSetting > 0) {
            return cachedMaxSetting;
        }

        int number = AdConfigStore.getInstance().getInt(Base64Decryptor.decodeString(new byte[]{}, 175), 0);
        cachedMaxSetting = number;
        return number;
    }

    /**
     * Needs a context and a non-empty package name, otherwise returns false; which path it takes
     * depends on isStoragePermissionGranted.
     */
    public static boolean openApp(Context context, String appPackageName) {
        if (context != null && !TextUtils.isEmpty(appPackageName)) {
            try {
                // When that check fails, the install check is skipped and the launch intent alone
                // decides whether the app is started.
                if (!isStoragePermissionGranted(context)) {
                    Intent launchIntent = getLaunchIntent(context, appPackageName);
                    if (launchIntent == null) {
                        return false;
                    }
                    // The launch is marked with a boolean extra under an encoded key before it
                    // starts.
                    launchIntent.putExtra(Base64Decryptor.decodeString(new byte[]{}, 0), true);
                    context.startActivity(launchIntent);

                    return true;
                }

                // When the check passes, the package must be installed before a launch is tried.
                if (!isPackageInstalled(context, appPackageName)) {
                    return false;
                }

                Intent launchIntent2 = getLaunchIntent(context, appPackageName);
                if (launchIntent2 == null) {
                    return false;
                }
                launchIntent2.putExtra(StringDecoder.decryptString(new byte[]{}, 125), true);
                // This path starts the activity through ActivityUtils and not through
                // context.startActivity.
                ActivityUtils.startActivity(context, launchIntent2, null);

                // Any Throwable, such as a missing activity, falls through to false.
                return true;
            } catch (Throwable ignored) {
            }
        }
        return false;
    }

    public static Intent getLaunchIntent(Context context, String appPackageName) {
        // Null when the package has no launcher activity.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(appPackageName);
        if (launchIntent == null) {
            return null;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 33 an encoded category is added when the intent does not already have one.
        if (sdkInt < 33 && !launchIntent.hasCategory(Base64Decryptor.decodeString(new byte[]{}, 248))) {
            launchIntent.addCategory(Base64Decryptor.decodeString(new byte[]{}, 176));
        }

        // Clears the package restriction and adds FLAG_ACTIVITY_RESET_TASK_IF_NEEDED (2097152)
        // plus NEW_TASK, so the app resumes its existing task from any context.
        launchIntent.setPackage(null);
        launchIntent.addFlags(2097152);
        launchIntent.addFlags(268435456);
        return launchIntent;
    }

    public static boolean isPackageInstalled(Context context, String appPackageName) {
        // False unless one of the branches below finds the package.
        boolean isSwitch = false;
        if (context != null && !TextUtils.isEmpty(appPackageName)) {
            // When the check passes, the answer comes from PackageInfo; a name that is not found
            // gives false.
            if (isStoragePermissionGranted(context)) {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = null;
                try {
                    packageInfo = packageManager.getPackageInfo(appPackageName, 0);
                } catch (Throwable e10) {
                    return false;
                }

                isSwitch = packageInfo != null;
            } else if (SdkContext.getSettings().isFileCheckEnabled()) {
                isSwitch = hasCachedFile(appPackageName);
            }

        }
        return isSwitch;
    }

    /**
     * Check whether a marker file for the package exists in either directory.
     */
    public static boolean hasCachedFile(String appPackageName) {
        String primaryType = StringDecoder.decryptString(new byte[]{}, 195);
        String fallbackType = Base64Decryptor.decodeString(new byte[]{}, 237);
        // The second type is tried only when the file for the first type is missing.
        boolean hasCachedFile = buildFile(primaryType, appPackageName).exists();
        if (!hasCachedFile) {
            hasCachedFile = buildFile(fallbackType, appPackageName).exists();
        }

        return hasCachedFile;
    }

    /**
     * Check whether either of two marker files exists.
     */
    public static boolean hasBrowserFiles() {
        boolean isValid = false;
        try {
            // The second file is checked only when the first is missing; any failure, such as a
            // refused read, gives false.
            boolean exists = new File(Base64Decryptor.decodeString(new byte[]{}, 103)).exists();
            if (exists || new File(Base64Decryptor.decodeString(new byte[]{}, 80)).exists()) {
                isValid = true;
            }
        } catch (Throwable ignored) {
        }
        return isValid;
    }

    /**
     * Build a marker file path under the environment-provided directory
     */
    private static File buildFile(final String type, final String token) {
        // The base directory comes from an environment variable, with an encoded default when it
        // is unset.
        String dir = System.getenv(StringDecoder.decryptString(new byte[]{}, 33));
        String baseDir = dir == null ? StringDecoder.decryptString(new byte[]{}, 147) : dir;
        String prefix = Base64Decryptor.decodeString(new byte[]{}, 16);
        StringBuilder builder = new StringBuilder(prefix).append(type);
        // The child path is an encoded prefix plus the type, with the token appended after an
        // encoded separator by StringBuilderHelper.
        String child = StringBuilderHelper.decodeAppendWith(new byte[]{-19}, 161, builder, token);
        return new File(baseDir, child);
    }

    /**
     * Read the smallest non-zero value from a numbered series of files
     */
    public static int readMinFileValue(int maxMin) {
        // The loop visits indexes maxMin-1 down to 0, so a maxMin of 0 or less reads nothing and
        // returns 0.
        int min = 0;
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        while (--maxMin >= 0) {
            try {

                // Each path is an encoded prefix, the index and an encoded suffix.
                fileReader = new FileReader(new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 181)).append(maxMin).append(Base64Decryptor.decodeString(new byte[]{83, 83, 112, 89, 73, 69, 52, 67, 100, 97, 43, 103, 114, 43, 48, 66, 73, 65, 81, 65, 43, 67, 102, 83, 71, 82, 75, 70, 57, 88, 88, 84, 103, 103, 61, 61, 10}, 11)).toString());
                bufferedReader = new BufferedReader(fileReader);
                int securityState = Integer.parseInt(bufferedReader.readLine());
                // 0 means no value yet, so the first value read is always taken; values 1800, 1200
                // and 1500 end with 1200.
                if (securityState < min || min == 0) {
                    min = securityState;
                }

            } catch (Throwable e2) {
                // A missing file, an empty file or text that is not a number is logged and
                // skipped, and the current minimum is kept.
                Logger2.warn(Base64Decryptor.decodeString(new byte[]{}, 194), e2.getMessage());
            } finally {

                try {

                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }

                    if (fileReader != null) {
                        fileReader.close();
                    }
                } catch (Exception ignored) {

                }

            }

        }
        return min;
    }

    /**
     * Read the largest value from a numbered series of files
     */
    public static int readMaxFileValue(int maxMin) {
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        // max starts at 0, so when all reads fail or only negative values are read the result is
        // 0; values 1800 and 1200 give 1800.
        int max = 0;

        while (--maxMin >= 0) {
            try {
                fileReader = new FileReader(new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 253)).append(maxMin).append(Base64Decryptor.decodeString(new byte[]{}, 213)).toString());
                bufferedReader = new BufferedReader(fileReader);
                int value = Integer.parseInt(bufferedReader.readLine());
                if (value > max) {
                    max = value;
                }

            } catch (Throwable e) {
                Logger2.warn(StringDecoder.decryptString(new byte[]{}, 185), e.getMessage());
            } finally {

                try {
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }

                    if (fileReader != null) {
                        fileReader.close();
                    }

                } catch (Exception e2) {
                }

            }

        }
        return max;

    }

    /**
     * Return the value after the separator on the first line of a file that contains the key
     */
    public static String readPropertyFromFile(Context context, String key) {
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileReader = new FileReader(Base64Decryptor.decodeString(new byte[]{}, 30));
            // The file at an encoded path is read with a 4096-character buffer.
            bufferedReader = new BufferedReader(fileReader, 4096);

            String readLine = null;
            while (true) {
                String readLine2 = bufferedReader.readLine();
                readLine = readLine2;
                // Stops at the first line that contains the key anywhere, as a substring and not
                // as a whole word.
                if (readLine2 == null || readLine.contains(key)) {
                    break;
                }
            }
            // No matching line: both readers are closed and null is returned.
            if (readLine == null) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
                try {
                    fileReader.close();
                } catch (Exception ignored) {
                }
                return null;
            }
            // Splits on an encoded regex and takes piece 1, the text between the first and second
            // separator; a line with no separator throws, and the catch returns null.
            String value = readLine.split(StringDecoder.decryptString(new byte[]{}, 145))[1];

            try {
                bufferedReader.close();
            } catch (Exception ignored) {
            }
            try {
                fileReader.close();
            } catch (Exception ignored) {
            }
            return value;
        } catch (Throwable e) {
            try {
                // Any failure is logged and gives null, and the finally block closes both readers.
                Logger2.printStack(e);
                return null;
            } finally {

                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (Exception unused2) {
                    }
                }

                if (fileReader != null) {
                    try {
                        fileReader.close();
                    } catch (Exception unused3) {
                    }
                }

            }

        }
    }

    /**
     * Check the runtime permission that package queries depend on.
     */
    public static boolean isStoragePermissionGranted(Context context) {
        if (context == null) {
            // A null context is replaced by the SDK context; if that is also null, the method logs
            // and returns false.
            context = SdkContext.getContext();
        }
        if (context == null) {
            Logger2.error(Base64Decryptor.decodeString(new byte[]{}, 82));
            return false;
        }

        boolean isGranted = false;
        // isGranted is true in exactly one case: the app targets API 30 or higher, the device runs
        // API 30 or higher, and checkSelfPermission for the encoded permission is not
        // PERMISSION_GRANTED (0). The method returns its negation, so older devices or older
        // targets always pass.
        if (context.getApplicationInfo().targetSdkVersion >= 30 && Build.VERSION.SDK_INT >= 30 && context.checkSelfPermission(StringDecoder.decryptString(new byte[]{}, 14)) != 0) {
            isGranted = true;
        }
        Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 222), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 135)).append(!isGranted).toString());

        return !isGranted;
    }

    /**
     * Split a string into ints; unparsable parts stay 0
     */
    public static int[] parseIntArray(String input) {
        String[] split;
        if (!TextUtils.isEmpty(input)) {
            // Empty input gives an empty array; otherwise the text is split on an encoded regex.
            split = input.split(StringDecoder.decryptString(new byte[]{}, 37));
        } else {
            return new int[0];
        }

        int[] jArr = new int[split.length];

        int index = 0;
        while (index < split.length) {
            try {

                // A part that does not parse leaves 0 in its slot, so the parts 3, x and 7 give
                // {3, 0, 7}.
                jArr[index] = Integer.parseInt(split[index]);
            } catch (Exception unused) {
            }
            index++;
        }

        return jArr;
    }

    /**
     * Join values of array to string
     */
    public static String joinInts(int[] numbers) {
        String joined;
        // A null array gives an empty string, and an empty array also gives one.
        if (numbers == null) {
            joined = "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < numbers.length; i++) {
                // The encoded separator follows every item but the last, so {1, 2, 3} gives 1,
                // sep, 2, sep, 3 with no separator at the end.
                if (i < numbers.length - 1) {
                    builder.append(numbers[i] + StringDecoder.decryptString(new byte[]{}, 254));
                } else {
                    builder.append(numbers[i]);
                }

            }
            joined = builder.toString();
        }
        return joined;
    }

    /**
     * Extract a hex timestamp in seconds from the string.
     */
    public static long parseTimeMillis(String inputStr) {
        // The value returned is in seconds, not milliseconds, as isExpiredString's multiply by
        // 1000 shows; empty input gives 0.
        if (TextUtils.isEmpty(inputStr)) {
            return 0;
        } else {
            String timeStr = "";
            long number = 0;
            // Group 1 of the first match of an encoded regex holds the hex digits; no match gives
            // 0.
            Matcher matcher = Pattern.compile(StringDecoder.decryptString(new byte[]{}, 128)).matcher(inputStr);
            if (matcher.find()) {
                timeStr = matcher.group(1);
            }

            if (TextUtils.isEmpty(timeStr)) {
                return 0;
            } else {
                try {
                    // Parsed in base 16, so 65000000 gives 1694498816; a parse failure leaves the
                    // result at 0.
                    number = Long.parseLong(timeStr, 16);
                    // An encoded marker in the input adds 10800 seconds, which is three hours.
                    if (inputStr.contains(Base64Decryptor.decodeString(new byte[]{}, 76))) {
                        // 3 hour offset
                        number = number + 10800;
                    }

                } catch (Exception e) {
                }
                return number;
            }

        }
    }

    /**
     * Check whether the timestamp in the string lies in the past
     */
    public static boolean isExpiredString(String input) {
        long parseTimeMillis = parseTimeMillis(input);
        if (parseTimeMillis == 0) {
            return false;
        } else {
            // The seconds are scaled to milliseconds and compared with now; input without a
            // timestamp (0) never counts as expired.
            return System.currentTimeMillis() - (parseTimeMillis * 1000) > 0;
        }

    }

    /**
     * Check if two millis values have same day number
     */
    public static boolean isExpired(long firstMillis, long secondMillis) {
        long diff = secondMillis - firstMillis;

        // True only when the two times are under 24 hours apart either way and fall on the same
        // local day; 23:00 and 01:00 the next day are 2 hours apart but give false.
        return (diff < 86400000) && (diff > -86400000) && getDayNumber(firstMillis) == getDayNumber(secondMillis);
    }

    /**
     * Get local day number from milli
     */
    public static long getDayNumber(long timeMillis) {
        // Adds the zone offset in force at that instant, daylight saving included, before dividing
        // by one day; at UTC+8 a time of 57600000 becomes 86400000, which is day 1.
        long localOffset = timeMillis + ((long) TimeZone.getDefault().getOffset(timeMillis));
        long number = localOffset / 86400000;
        return number;
    }

    /**
     * Get the difference between two milli values in days, plus one.
     */
    public static String getDayDiff(long currentTime, long input2) {
        // The absolute difference is floored to whole days and 1 is added, so 36 hours gives 2 and
        // equal times give 1, whatever the argument order.
        String number = String.valueOf((int) (Math.abs(input2 - currentTime) / 86400000) + 1);
        return number;
    }

    /**
     * Copy selected values into a new bundle
     */
    public static Bundle buildBundle(int i10, Bundle bundle) {
        // Missing keys read as 0, null, 0f or false, and those defaults are copied as is.
        int intValue = bundle.getInt(StringDecoder.decryptString(new byte[]{}, 172));
        String string = bundle.getString(StringDecoder.decryptString(new byte[]{}, 18));
        int intValue2 = bundle.getInt(StringDecoder.decryptString(new byte[]{}, 96));

        String str = bundle.getString(Base64Decryptor.decodeString(new byte[]{}, 43));
        float f = bundle.getFloat(Base64Decryptor.decodeString(new byte[]{}, 167));
        boolean z10 = bundle.getBoolean(StringDecoder.decryptString(new byte[]{}, 2));

        boolean z2 = bundle.getBoolean(Base64Decryptor.decodeString(new byte[]{}, 97));
        Bundle bundle3 = new Bundle();
        bundle3.putInt(StringDecoder.decryptString(new byte[]{}, 69), intValue2);
        bundle3.putString(Base64Decryptor.decodeString(new byte[]{}, 146), str);
        bundle3.putString(Base64Decryptor.decodeString(new byte[]{}, 111), string);
        bundle3.putInt(Base64Decryptor.decodeString(new byte[]{}, 96), intValue);
        bundle3.putFloat(Base64Decryptor.decodeString(new byte[]{}, 146), f);
        bundle3.putBoolean(StringDecoder.decryptString(new byte[]{}, 243), z2);

        // The last flag is copied only when i10 is 0.
        if (i10 == 0) {
            bundle3.putBoolean(Base64Decryptor.decodeString(new byte[]{}, 90), z10);
        }

        return bundle3;
    }

    /**
     * Check whether the URL may be loaded, based on its scheme and the host list
     */
    public static boolean isAllowedUrl(String url, AtomicInteger atomicInteger) {
        // An empty URL or a null counter is allowed, and a counter holding 1 blocks every URL.
        if (TextUtils.isEmpty(url) || atomicInteger == null) {
            return true;
        } else if (atomicInteger.get() == 1) {
            return false;
        } else {
            boolean isSwitch = false;
            String n = StringDecoder.decryptString(new byte[]{}, 180);
            boolean startsWith = url.startsWith(n);
            String m = StringDecoder.decryptString(new byte[]{}, 163);
            // A URL that starts with either of the first two encoded prefixes passes at once; so
            // does one that starts with neither of the other two, which leaves only the latter two
            // for the host check.
            if (!startsWith) {
                if (url.startsWith(m)) {
                    return true;
                }

                String f = Base64Decryptor.decodeString(new byte[]{}, 235);
                String s = StringDecoder.decryptString(new byte[]{}, 144);
                isSwitch = url.startsWith(f) || url.startsWith(s);
                if (!isSwitch) {
                    return true;
                }

                Set<String> u = WebInterceptor.sharedUrlPatterns;
                // The host set is filled from the settings the first time it is found empty.
                if (u.isEmpty()) {
                    loadBlockedHosts();
                }
                String host = Uri.parse(url).getHost();
                if (TextUtils.isEmpty(host)) {
                    return true;
                }
                // If loading still leaves the set empty, every URL is allowed.
                if (u.isEmpty()) {
                    return true;
                }
                for (String allowedHost : u) {
                    // A host matches an entry exactly, ignoring case, or as a subdomain of it:
                    // cdn.host.test matches host.test, but badhost.test does not because of the
                    // leading dot.
                    if (!TextUtils.isEmpty(allowedHost) && (host.equalsIgnoreCase(allowedHost) || host.toLowerCase(Locale.ROOT).endsWith("." + allowedHost.toLowerCase(Locale.ROOT)))) {
                        return true;
                    }

                }
                return false;
            }
            return true;
        }
    }

    /**
     * Fill the host list from the configured text
     */
    public static void loadBlockedHosts() {
        // Adds entries to the shared set used by isAllowedUrl; it does not clear what is already
        // there.
        String hostsConfig = SdkContext.getSettings().getAllowedHostsConfig();
        try {
            // Each match of an encoded regex adds its group 1; a null config makes matcher throw,
            // the catch swallows it, and nothing is added.
            Matcher matcher = Pattern.compile(StringDecoder.decryptString(new byte[]{}, 27)).matcher(hostsConfig);
            while (matcher.find()) {
                String group = matcher.group(1);
                if (!TextUtils.isEmpty(group)) {
                    WebInterceptor.sharedUrlPatterns.add(group);
                }
            }
        } catch (Throwable e10) {
        }
        // A non-empty config that yields no entries gets one encoded default entry, so the set is
        // no longer empty and isAllowedUrl does not reload it on every call.
        if (!TextUtils.isEmpty(hostsConfig)) {
            Set<String> u = WebInterceptor.sharedUrlPatterns;
            if (u.isEmpty()) {
                u.add(Base64Decryptor.decodeString(new byte[]{}, 77));
            }
        }
    }

    /**
     * Check whether the input contains the configured pattern
     */
    public static boolean matchesPattern(String input) {
        try {
            // The pattern is compiled on each call; null input throws and gives false.
            Pattern compile = Pattern.compile(Base64Decryptor.decodeString(new byte[]{}, 23));
            return compile.matcher(input).find();
        } catch (Throwable th) {
            return false;
        }

    }

    /**
     * Copy map entries into a JSON object
     */
    public static JSONObject toJsonObject(Map<String, Object> map) {
        // A null map gives null instead of an empty object; entries that JSONObject rejects, such
        // as a null key, are skipped.
        JSONObject jSONObject = null;
        if (map != null) {
            jSONObject = new JSONObject();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                try {
                    jSONObject.put(entry.getKey(), entry.getValue());
                } catch (Exception e10) {
                }
            }

        }
        return jSONObject;
    }

    /**
     * Format data for logging
     */
    public static Map<String, Object> buildTrackMap(long creativeId, AdModel adModel, VideoSizeProvider layoutProvider) {
        HashMap<String, Object> map = new HashMap<>();
        // The creative id is always added; the ad id and video fields only when they exist, and
        // then the size through addSizeParams.
        map.put(StringDecoder.decryptString(new byte[]{}, 102), Long.valueOf(creativeId));
        if (adModel != null) {
            if (!TextUtils.isEmpty(adModel.getAdId())) {
                map.put(Base64Decryptor.decodeString(new byte[]{}, 65), adModel.getAdId());
            }

            // getOrCreateVideoInfo may return null, in which case the video URL and size are left
            // out.
            VideoModel metaAndCheck = VideoMeta.getOrCreateVideoInfo(adModel);
            if (metaAndCheck != null) {
                map.put(Base64Decryptor.decodeString(new byte[]{}, 22), metaAndCheck.getUrl());
                map.put(StringDecoder.decryptString(new byte[]{}, 84), metaAndCheck.getSize());
            }

        }
        addSizeParams(map, layoutProvider);
        return map;
    }

    /**
     * Format data for logging
     */
    public static Map<String, Object> buildTrackMapSimple(AdModel info, long j10, VideoSizeProvider layoutProvider) {
        HashMap<String, Object> map = new HashMap<>();
        // The ad must not be null here, unlike in buildTrackMap.
        map.put(StringDecoder.decryptString(new byte[]{}, 206), info.getAdId());
        map.put(Base64Decryptor.decodeString(new byte[]{}, 110), Long.valueOf(j10));
        VideoModel pi = VideoMeta.getOrCreateVideoInfo(info);
        if (pi != null) {
            map.put(Base64Decryptor.decodeString(new byte[]{}, 1), pi.getSize());
            map.put(StringDecoder.decryptString(new byte[]{}, 137), pi.getUrl());
        }

        addSizeParams(map, layoutProvider);
        return map;
    }

    /**
     * Format cached video for logging
     */
    public static Map<String, Object> buildTrackMapWithVideo(boolean isNative, AdModel adModel, long j10, long j11, String fileSize) {
        // The ad must not be null; isNative true leaves out the last two fields.
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decryptString(new byte[]{}, 205), adModel.getAdId());
        map.put(StringDecoder.decryptString(new byte[]{}, 104), Long.valueOf(j10));
        VideoModel metaAndCheck = VideoMeta.getOrCreateVideoInfo(adModel);
        if (metaAndCheck != null) {
            map.put(StringDecoder.decryptString(new byte[]{}, 43), metaAndCheck.getSize());
            map.put(StringDecoder.decryptString(new byte[]{}, 236), metaAndCheck.getUrl());
            // The duration is widened to long before it is stored.
            map.put(Base64Decryptor.decodeString(new byte[]{}, 170), (long) metaAndCheck.getDuration());
        }

        if (!isNative) {
            map.put(Base64Decryptor.decodeString(new byte[]{}, 102), Long.valueOf(j11));
            // An empty file size is replaced by an encoded default.
            map.put(StringDecoder.decryptString(new byte[]{}, 72), TextUtils.isEmpty(fileSize) ? Base64Decryptor.decodeString(new byte[]{}, 56) : fileSize);
        }

        return map;
    }

    /**
     * Add screen size field
     */
    private static void addSizeParams(Map<String, Object> map, VideoSizeProvider layoutProvider) {
        // Adds the size only when that key is absent and a provider is given; any exception from
        // the provider is ignored.
        if (!map.containsKey(StringDecoder.decryptString(new byte[]{}, 176)) && layoutProvider != null) {
            try {

                int width = layoutProvider.getWidth();
                int height = layoutProvider.getHeight();
                // Width and height are formatted with an encoded pattern in the default locale.
                map.put(StringDecoder.decryptString(new byte[]{}, 30), String.format(Locale.getDefault(), StringDecoder.decryptString(new byte[]{}, 4), Integer.valueOf(width), Integer.valueOf(height)));
            } catch (Throwable th) {

            }

        }
    }

    /**
     * Put ad fields into a map for logging
     */
    public static Map<String, Object> buildAdParams(boolean isNative, AdModel info, long j10, long j11, String fileSize) {
        // Same fields as buildTrackMapWithVideo without the video ones; the ad must not be null.
        HashMap<String, Object> map = new HashMap<>();
        map.put(Base64Decryptor.decodeString(new byte[]{}, 69), info.getAdId());
        map.put(StringDecoder.decryptString(new byte[]{}, 127), Long.valueOf(j10));
        if (!isNative) {
            map.put(Base64Decryptor.decodeString(new byte[]{}, 161), Long.valueOf(j11));
            map.put(Base64Decryptor.decodeString(new byte[]{}, 133), TextUtils.isEmpty(fileSize) ? Base64Decryptor.decodeString(new byte[]{}, 180) : fileSize);
        }

        return map;
    }

    /**
     * Resolve the render mode from settings or, when unset, from the ad's material
     */
    public static int getRenderMode(AdModel adModel) {
        // A setting of 0 or 1 is returned as is, and any other value except -1 gives 0; -1 means
        // the mode comes from the ad.
        int d = SdkContext.getSettings().getRenderModeSetting();
        if (d != -1) {
            if (d == 0) {
                return 0;
            } else if (d == 1) {
                return 1;
            } else {
                return 0;
            }

        } else {
            try {
                // Express info is checked first and its type string used; ad info is used only
                // when express info is absent.
                AdMaterialInfo uv = AdConfig.getExpressInfo(adModel);
                AdInfo2 x10 = AdConfig.getAdInfo(adModel);
                if (uv != null) {
                    String x = uv.getType();
                    if (TextUtils.isEmpty(x)) {
                        return 0;
                    } else {
                        // A type string that is not a number throws NumberFormatException, which
                        // the catch turns into 0.
                        return Integer.valueOf(x).intValue();
                    }

                } else if (x10 == null) {
                    return 0;
                } else {
                    String n = x10.getRenderType();
                    if (TextUtils.isEmpty(n)) {
                        return 0;
                    } else {
                        return Integer.valueOf(n).intValue();
                    }

                }

            } catch (Exception e) {
                Logger2.warn(StringDecoder.decryptString(new byte[]{}, 148), e.getMessage());
                return 0;
            }

        }
    }

    /**
     * Map a type name to its code
     */
    public static int toTypeCode(String str) {
        // Matching takes two steps: the hashCode switch picks a case, then equals confirms it, so
        // strings that only share a hash fall to the default. str must not be null, because
        // hashCode is called on it outside any try.
        int i10 = -1;
        String str8 = Base64Decryptor.decodeString(new byte[]{}, 253);
        String str81 = Base64Decryptor.decodeString(new byte[]{}, 195);
        switch (str.hashCode()) {
            case -1695837674:
                if (str.equals(str81)) {
                    i10 = 2;
                    break;
                } else {

                    break;
                }

            case -1364000502:
                if (str.equals(StringDecoder.decryptString(new byte[]{}, 59))) {
                    i10 = 7;
                    break;
                } else {

                    break;
                }

            case -764631662:
                if (str.equals(Base64Decryptor.decodeString(new byte[]{}, 43))) {
                    i10 = 6;
                    break;
                } else {

                    break;
                }

            case -712491894:
                if (str.equals(StringDecoder.decryptString(new byte[]{}, 152))) {
                    i10 = 0;
                    break;
                } else {

                    break;
                }

            case 174971131:
                if (str.equals(Base64Decryptor.decodeString(new byte[]{}, 229))) {
                    i10 = 4;
                    break;
                } else {

                    break;
                }

            case 564365438:
                if (str.equals(str8)) {
                    i10 = 5;
                    break;
                } else {

                    break;
                }

            case 1844104722:
                if (str.equals(StringDecoder.decryptString(new byte[]{}, 153))) {
                    i10 = 3;
                    break;
                } else {

                    break;
                }

            case 1912999166:
                if (str.equals(Base64Decryptor.decodeString(new byte[]{}, 128))) {
                    i10 = 1;
                    break;
                } else {

                    break;
                }

        }
        // Step indexes map to codes: 1 to 6, 2 to 2, 3 to 3, 4 and 5 to 4, 6 to 5, 7 to 7; index 0
        // and unmatched strings both give 1.
        switch (i10) {
            case 1:
                return 6;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
            case 5:
                return 4;
            case 6:
                return 5;
            case 7:
                return 7;
            default:
                return 1;
        }
    }

    /**
     * Read the type field of a JSON string
     */
    public static int getTypeCode(String jsonText) {
        // Invalid or empty JSON gives 0 through parseJson returning null.
        JSONObject parseJson = parseJson(jsonText);
        return getTypeField(parseJson);
    }


    private static int getTypeField(JSONObject json) {
        if (json != null) {
            // The field is read as an int, with 0 for absent or non-numeric values.
            return json.optInt(Base64Decryptor.decodeString(new byte[]{}, 54), 0);
        }
        return 0;
    }

    /**
     * Map an interaction type to its name
     */
    public static String getSdkTypeName(int i10) {
        String str = Base64Decryptor.decodeString(new byte[]{}, 101);
        String str2 = Base64Decryptor.decodeString(new byte[]{}, 200);
        String str3 = Base64Decryptor.decodeString(new byte[]{}, 185);
        String str4 = Base64Decryptor.decodeString(new byte[]{}, 39);
        String str5 = StringDecoder.decryptString(new byte[]{}, 201);
        // Types 3 and 4 share one name, and 5 shares its name with every unknown type.
        switch (i10) {
            case 1:
                return str3;
            case 2:
                return str;
            case 3:
            case 4:
                return str2;
            case 5:
                return str5;
            case 6:
                return str4;
            case 7:
                return StringDecoder.decryptString(new byte[]{}, 154);
            case 8:
                return StringDecoder.decryptString(new byte[]{}, 194);
            case 9:
                return StringDecoder.decryptString(new byte[]{}, 30);
            default:
                return str5;
        }

    }

    /**
     * Name of the ad's interaction type
     */
    public static String getTypeNameOf(AdModel adModel) {
        String str = null;
        // Null for a null ad, and also when the lookup throws.
        if (adModel == null) {
            return str;
        } else {
            try {
                int linkType = getInteractionType(adModel);
                return getSdkTypeName(linkType);
            } catch (Throwable th) {
            }
        }
        return null;
    }


    public static String getLabelForCode(int code) {
        // Codes 1 to 7 have labels; any other code gives null.
        switch (code) {
            case 1:
                return Base64Decryptor.decodeString(new byte[]{}, 148);
            case 2:
                return StringDecoder.decryptString(new byte[]{}, 115);
            case 3:
                return StringDecoder.decryptString(new byte[]{}, 78);
            case 4:
                return StringDecoder.decryptString(new byte[]{}, 72);
            case 5:
                return StringDecoder.decryptString(new byte[]{}, 241);
            case 6:
                return StringDecoder.decryptString(new byte[]{}, 209);
            case 7:
                return Base64Decryptor.decodeString(new byte[]{}, 105);
            default:
                return null;
        }
    }


    public static boolean isCreativeValid(AdModel info) {
        if (info == null) {
            return false;
        }
        // All three must hold: the linked ad id equals the ad's own id, the creative mode is 3,
        // and getAdFallbackImage finds a non-empty image.
        return TextUtils.equals(info.getLinkedAdId(), info.getAdId()) && info.getCreativeMode() == 3 && !TextUtils.isEmpty(getAdFallbackImage(info));
    }

    /**
     * Return the app's version code, loading package info on first use
     */
    public static String getAppVersionCode() {
        // Both version fields are filled from one lookup; while the code is still empty, every
        // call tries again, and on failure it stays null.
        if (TextUtils.isEmpty(appVersionCode) && SdkContext.getContext() != null) {
            try {

                String packageName = getPackageName();
                PackageInfo packageInfo = SdkContext.getContext().getPackageManager().getPackageInfo(packageName, 0);
                appVersionCode = String.valueOf(packageInfo.versionCode);
                appVersionName = packageInfo.versionName;
            } catch (Throwable th) {
                Logger2.error(StringDecoder.decryptString(new byte[]{}, 193), StringDecoder.decryptString(new byte[]{}, 11), th);
            }

        }
        return appVersionCode;
    }

    /**
     * Return the app's version name, loading package info on first use
     */
    public static String getAppVersionName() {
        // Same lookup as getAppVersionCode, so whichever getter runs first fills both fields.
        if (TextUtils.isEmpty(appVersionName) && SdkContext.getContext() != null) {
            try {

                String packageName = getPackageName();
                PackageInfo packageInfo = SdkContext.getContext().getPackageManager().getPackageInfo(packageName, 0);
                appVersionCode = String.valueOf(packageInfo.versionCode);
                appVersionName = packageInfo.versionName;
            } catch (Throwable th) {
                Logger2.error(Base64Decryptor.decodeString(new byte[]{}, 206), Base64Decryptor.decodeString(new byte[]{}, 24), th);
            }

        }
        return appVersionName;
    }

    /**
     * Read app name from package info
     */
    public static String getAppLabel(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // An app with labelRes 0 throws a resource lookup error, which the catch turns into an
            // empty string.
            return context.getResources().getString(packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes);
        } catch (Exception e10) {
            return "";
        }

    }

    /**
     * Check the current network against the policy configured for the ad type.
     */
    public static boolean isPermissionGranted(AdModel adModel) {
        if (adModel == null) {
            return true;
        }
        // The policy comes from the settings and is keyed by the ad type read from the material.
        int adType = getAdType(adModel);
        int uv = SdkContext.getSettings().getNetworkPolicy(adType);
        // Policy 1 allows Wi-Fi only, 2 allows 4G, Wi-Fi or 5G, 3 never allows, and 5 allows Wi-Fi
        // or 5G; any other policy, and a null ad, are allowed.
        if (uv != 1) {
            if (uv == 2) {
                return DeviceIdUtils.is4G(SdkContext.getContext()) || DeviceIdUtils.isWifi(SdkContext.getContext()) || DeviceIdUtils.is5G(SdkContext.getContext());
            } else if (uv == 3) {
                return false;
            } else {
                if (uv != 5) {
                    return true;
                }
                return DeviceIdUtils.isWifi(SdkContext.getContext()) || DeviceIdUtils.is5G(SdkContext.getContext());
            }

        } else {
            return DeviceIdUtils.isWifi(SdkContext.getContext());
        }
    }

    /**
     * Return the app's package name, cached after the first lookup
     */
    @HungeonFlag
    public static String getPackageName() {
        // An empty cache leads to a lookup; with no context, or on failure, the result stays null.
        if (!TextUtils.isEmpty(packageName)) {
            return packageName;
        } else {
            if (SdkContext.getContext() != null) {
                try {

                    packageName = SdkContext.getContext().getPackageName();
                } catch (Throwable th) {
                    Logger2.error(Base64Decryptor.decodeString(new byte[]{}, 101), StringDecoder.decryptString(new byte[]{}, 104), th);
                }

            }
            return packageName;
        }
    }

    /**
     * Get number of processors
     */
    public static int getProcessorCount() {
        // The max with 0 keeps the count from ever being negative.
        return Math.max(Runtime.getRuntime().availableProcessors(), 0);
    }

    /**
     * Return the title, or the subtitle when the title is empty
     */
    public static String getSourceText(AdModel adModel) {
        // The ad must not be null; the title is used, then the subtitle, then an empty string.
        if (!TextUtils.isEmpty(adModel.getTitle())) {
            return adModel.getTitle();
        } else {
            return TextUtils.isEmpty(adModel.getSubtitle()) ? "" : adModel.getSubtitle();
        }
    }

    /**
     * A null ad gives an empty string, but a non-null ad with no cover at either level gives null.
     */
    public static String getAdFallbackImage(AdModel info) {
        String cc = null;
        if (info != null) {
            cc = info.getCoverUrl();
            if (TextUtils.isEmpty(cc) && info.getLandingInfo() != null) {
                cc = info.getLandingInfo().getCoverUrl();
            }

        } else {
            cc = "";
        }
        return cc;
    }

    /**
     * The report URL wins, then the target URL; a null ad gives an empty string.
     */
    public static String getLandingUrl(AdModel adModel) {
        String str = "";
        if (adModel == null) {
            return str;
        } else {
            String xgUrl = null;
            ReportInfo rd = adModel.getReportInfo();
            if (rd != null) {
                xgUrl = rd.getUrl();
            }

            if (!TextUtils.isEmpty(xgUrl)) {
                return xgUrl;
            } else {
                str = adModel.getTargetUrl();
                return str;
            }

        }
    }

    /**
     * Falls back through the report URL, the landing cover and the ad's own cover; a null ad gives
     * null.
     */
    public static String getAdLabelOrUrl(AdModel adModel) {
        String str;
        if (adModel == null) {
            str = null;
        } else {
            ReportInfo rd = adModel.getReportInfo();
            str = null;
            if (rd != null) {
                str = rd.getUrl();
            }


            if (TextUtils.isEmpty(str)) {
                AdLandingInfo km = adModel.getLandingInfo();
                if (km != null) {
                    str = km.getCoverUrl();
                }

            }
            if (TextUtils.isEmpty(str)) {
                str = adModel.getCoverUrl();
            }

        }
        return str;
    }


    /**
     * The ad must not be null; an absent material or field gives type 0.
     */
    public static int getAdType(AdModel adModel) {
        JSONObject materialObj = adModel.getMaterialJson();
        int adType = 0;
        if (materialObj != null) {
            adType = materialObj.optInt(StringDecoder.decryptString(new byte[]{}, 178), 0);
        }
        return adType;
    }


    /**
     * The ad must not be null; an absent material or field gives an empty string.
     */
    public static String getDescription(AdModel adModel) {
        JSONObject materialObj = adModel.getMaterialJson();
        if (materialObj != null) {
            return materialObj.optString(Base64Decryptor.decodeString(new byte[]{}, 129), "");
        }
        return "";
    }


    /**
     * Returns -1 when the application info cannot be read; the int is widened to long.
     */
    public static long getTargetSdkVersion(Context context) {
        int targetSdkVersion = -1;
        try {
            targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
            Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 211), StringDecoder.decryptString(new byte[]{}, 27), Integer.valueOf(targetSdkVersion));
        } catch (Throwable unused) {
        }
        return targetSdkVersion;
    }

    /**
     * Read the app's min sdk value
     */
    public static long getMinSdkVersion(Context context) {
        int apkMinSdk = -1;
        try {
            // minSdkVersion exists only from API 24; on older platforms the field access throws an
            // Error, which the Throwable catch turns into -1.
            apkMinSdk = context.getApplicationInfo().minSdkVersion;
            Logger2.debug(StringDecoder.decryptString(new byte[]{}, 105), StringDecoder.decryptString(new byte[]{}, 104), Integer.valueOf(apkMinSdk));
        } catch (Throwable unused) {
        }

        return apkMinSdk;
    }

    /**
     * Append an encoded suffix to the package name
     */
    public static String buildAppKey() {
        // StringBuilderHelper appends an encoded suffix to the package name; getPackageName may be
        // null here.
        return StringBuilderHelper.decodeAppend(new byte[]{}, 209, new StringBuilder().append(getPackageName()));
    }


    /**
     * Shares its JSON key with getNumericValue through getOptDouble; the ad must not be null, and
     * a missing value gives 0.0.
     */
    public static double getPrice(AdModel adModel) {
        JSONObject materialObj = adModel.getMaterialJson();
        return getOptDouble(materialObj);
    }


    /**
     * Invalid JSON gives 0.0 through parseJson returning null.
     */
    public static double getNumericValue(String jsonText) {
        JSONObject parse = parseJson(jsonText);
        return getOptDouble(parse);
    }


    private static double getOptDouble(JSONObject json) {
        return json != null ? json.optDouble(Base64Decryptor.decodeString(new byte[]{}, 177), 0.0D) : 0.0D;
    }


    /**
     * Invalid JSON or a missing field gives 0.
     */
    public static long getLongFromJson(String jsonText) {
        JSONObject parse = parseJson(jsonText);
        return getOptLong(parse);
    }


    private static long getOptLong(JSONObject json) {
        if (json != null) {
            return json.optLong(StringDecoder.decryptString(new byte[]{}, 251), 0L);
        }
        return 0L;
    }


    public static String getSlotKey(com.bytedance.sdk.openadsdk.ad.model.request.AdRequest request) {
        // A null request gives null.
        return request == null ? null : request.getCodeId();
    }


    /**
     * A null request, a null code or a code that is not a number all give 0.
     */
    public static int getStatusCode(AdRequest adRequest) {
        int code = 0;
        if (adRequest == null) {
            return 0;
        }
        try {
            code = Integer.parseInt(adRequest.getCode());
        } catch (Exception e) {
        }
        return code;
    }


    /**
     * The body JSON holds an int mode and an encoded payload string. Mode 3 is decoded by
     * JsonUtils and mode 4 by PangleArmorCodec.
     */
    public static String parseAdResponse(AdRequest adRequest) {
        String body = adRequest.getBody();
        try {
            JSONObject json = new JSONObject(body);
            int optInt = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 38));
            String optString = json.optString(StringDecoder.decryptString(new byte[]{}, 87));
            String contentStr = null;
            // Any other mode leaves contentStr null, so the JSONObject constructor below throws
            // and the method returns null; a null mode 4 result becomes an empty string, which
            // also fails to parse.
            if (optInt == 3) {
                contentStr = JsonUtils.decode(optString);
            } else if (optInt == 4) {
                contentStr = PangleArmorCodec.getInstance().decode(optString);
                if (contentStr == null) {
                    contentStr = "";
                }

            }
            JSONArray optJSONArray = new JSONObject(contentStr).optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 39));
            StringBuilder sb = new StringBuilder();
            if (optJSONArray != null) {
                // Joins one field from each array item with an encoded separator placed before
                // every item after the first; a missing array gives an empty string.
                for (int i = 0; i < optJSONArray.length(); i++) {
                    String optString2 = ((JSONObject) optJSONArray.get(i)).optString(Base64Decryptor.decodeString(new byte[]{}, 204));
                    if (i != 0) {
                        sb.append(new StringBuilder(StringDecoder.decryptString(new byte[]{}, 121)).append(optString2).toString());
                    } else {
                        sb.append(optString2);
                    }

                }
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Only UrlExtraInfo mode 1 changes the URL; a null ad, missing info, another mode or an empty
     * URL return the input.
     */
    public static String appendUrlExtra(AdModel adModel, String url) {
        if (adModel == null) {
            return url;
        }
        UrlExtraInfo extraInfo = adModel.getUrlExtraInfo();
        if (extraInfo == null) {
            return url;
        }
        if (extraInfo.getMode() != 1) {
            return url;
        }
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        // Choose the separator depending on whether the URL already has one
        if (url.indexOf(Base64Decryptor.decodeString(new byte[]{}, 233)) != -1) {
            builder.append(Base64Decryptor.decodeString(new byte[]{}, 148));
        } else {
            builder.append(StringDecoder.decryptString(new byte[]{}, 91));
        }
        builder.append(Base64Decryptor.decodeString(new byte[]{}, 19));
        // With personalization off, the value 2 is appended in place of the ad's extra value.
        if (!PersonalizationState.getInstance().isEnabled()) {
            return builder.append(2).toString();
        }
        return builder.append(extraInfo.getValue()).toString();
    }


    /**
     * Type 1 gives 2, type 2 gives 4, and types 3, 4, 7 and 8 give 5; every other type gives 3.
     */
    public static int mapTypeCode(int adType) {
        int interactionType = 3;
        if (adType == 1) {
            interactionType = 2;
        } else if (adType == 2) {
            interactionType = 4;
        } else if (adType == 3 || adType == 4 || adType == 7 || adType == 8) {
            interactionType = 5;
        }

        return interactionType;
    }


    /**
     * The ad must not be null; a missing material or field gives 0.
     */
    public static int getInteractionType(AdModel ad) {
        JSONObject materialObj = ad.getMaterialJson();
        if (materialObj != null) {
            return materialObj.optInt(StringDecoder.decryptString(new byte[]{}, 242), 0);
        }
        return 0;
    }


    public static JSONObject getOriginalJson(AdModel ad) {
        if (ad == null) {
            return null;
        }
        return ad.getMaterialJson();
    }


    /**
     * The ad must not be null; the report name is used, then the app name, then the title, then an
     * empty string.
     */
    public static String getDisplayName(AdModel adModel) {
        ReportInfo rd = adModel.getReportInfo();
        if (rd != null && !TextUtils.isEmpty(rd.getName())) {
            return rd.getName();
        }
        if (!TextUtils.isEmpty(adModel.getAppName())) {
            return adModel.getAppName();
        }
        if (!TextUtils.isEmpty(adModel.getTitle())) {
            return adModel.getTitle();
        }
        return "";
    }


    public static long getDataDirSize() {
        long blockSizeLong;
        long blockCountLong;
        try {
            // Total size of the data partition in bytes: 1000000 blocks of 4096 bytes give
            // 4096000000; any failure gives 0.
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            blockSizeLong = statFs.getBlockSizeLong();
            blockCountLong = statFs.getBlockCountLong();
        } catch (Throwable unused) {
            return 0L;
        }
        return blockCountLong * blockSizeLong;
    }


    public static long getCacheDirSize() {
        try {
            // Measured only when isOfficialBuild holds; the int block count times the long block
            // size is computed in long.
            if (isOfficialBuild()) {
                File file = PluginDirs.getDir(SdkContext.getContext(), null);
                StatFs statFs = new StatFs(file.getPath());
                long blockSize = statFs.getBlockSize();
                return statFs.getBlockCount() * blockSize;
            }
        } catch (Throwable th) {
            Logger2.warn(StringDecoder.decryptString(new byte[]{}, 126), th.getMessage());
        }
        return 0;
    }


    private static boolean isOfficialBuild() {
        try {
            // Compares NetworkTypeUtils.getType with an encoded constant; any exception gives
            // false.
            if (StringDecoder.decryptString(new byte[]{}, 151).equals(NetworkTypeUtils.getType())) {
                return true;
            }
            return false;
        } catch (Throwable th) {
            return false;
        }
    }


    public static String getDeviceLanguage(Context context) {
        try {
            // Uses the first locale of the configuration; an Exception gives an empty string.
            return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        } catch (Exception e) {
            Logger2.warn(Base64Decryptor.decodeString(new byte[]{}, 177), e.toString());
            return "";
        }
    }


    /**
     * Whether a click may also open the ad's landing page: only from a context
     */
    public static boolean isTrackingEnabled(Context context) {
        // The context is only checked for null; nothing else about it is examined.
        return context != null;
    }

    private static long lastClickTime;

    /**
     * Remember when the last ad click happened
     */
    public static void markClick() {
        lastClickTime = System.currentTimeMillis();
    }

    /**
     * Key under which a payload session is stored: the given name
     */
    public static String buildSessionKey(String name) {
        return name;
    }

    /**
     * Template type of a splash ad (1, 2 or 5); 0 when none is known here
     */
    public static int getTemplateType(AdModel adModel) {
        return 0;
    }

    /**
     * Whether a video url is served from the local cache; no cache lookup is made here
     */
    public static boolean isCachedUrl(String url) {
        return false;
    }

    /**
     * Event tag of the ad: the label of its type code, null for an unknown type
     */
    public static String getLogId(AdModel ad) {
        // The type code is read from the material by getAdType and mapped by getLabelForCode.
        if (ad == null) {
            return null;
        }
        return getLabelForCode(getAdType(ad));
    }

    /**
     * Channel the SDK was set up with
     */
    public static String getChannel() {
        return AdConfigStore.getInstance().getChannel();
    }

    /**
     * Hardware and client identifiers reported with the request; none are collected here
     */
    public static String getHardwareId() {
        return null;
    }

    public static String getClientId() {
        return null;
    }

    /**
     * A true z, or a null ad, returns false before anything is looked up.
     */
    public static boolean openLandingIfNeeded(boolean z, AdModel adModel, String source) {
        if (z) {
            return false;
        }
        if (adModel == null) {
            return false;
        }
        try {
            LandingPageInfo pageInfo = adModel.getLandingPageInfo();
            boolean switchOn = SdkSwitches.getInstance().getBoolean(StringDecoder.decryptString(new byte[]{}, 183), false);
            // The page counts only when its type is 2, it is not disabled and the encoded switch
            // is on; forced landing opens it regardless.
            boolean matches = pageInfo != null && pageInfo.getType() == 2 && !pageInfo.isDisabled() && switchOn;
            if (!adModel.isForceLanding() && !matches) {
                return false;
            }
            String url = adModel.getLandingPageUrl();
            // The page info URL is used as a fallback only when the ad has no URL and the page's
            // open mode is 1.
            if (TextUtils.isEmpty(url) && pageInfo != null && pageInfo.getOpenMode() == 1 && !TextUtils.isEmpty(pageInfo.getUrl())) {
                url = pageInfo.getUrl();
            }
            if (!TextUtils.isEmpty(url)) {
                // Returns true once the URL is handed to LandingOpener; any Throwable before that
                // gives false.
                LandingOpener.open(url, adModel, source);
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }


    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }


    public static String sanitizeUserAgent(String userAgentText) {
        return sanitizeText(userAgentText);
    }


    public static List<String> getInstalledBrowsers() {
        ArrayList<String> arrayList = new ArrayList<>();
        // The result is empty unless the settings allow the query and the privacy config allows
        // it.
        if (SdkContext.getSettings().isBrowserQueryEnabled() && AdSdkManager.getInstance().getPrivacyConfig().isAllowed()) {
            // 131072 is MATCH_ALL, so non-default activities count too; each package is added once
            // even when it has several matching activities.
            for (ResolveInfo resolveInfo : SdkContext.getContext().getPackageManager().queryIntentActivities(new Intent(StringDecoder.decryptString(new byte[]{}, 47)), 131072)) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                if (activityInfo != null) {
                    String browserPackage = activityInfo.packageName;
                    if (!(TextUtils.isEmpty(browserPackage) || arrayList.contains(browserPackage))) {
                        arrayList.add(browserPackage);
                    }

                }
            }

        }
        return arrayList;
    }

    /**
     * Total memory of the device in kB, as a decimal string ("0" when unknown)
     */
    public static String getTotalMemoryKb() {
        try {
            android.app.ActivityManager am = (android.app.ActivityManager) SdkContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            // Total memory is converted from bytes to kB: 4294967296 bytes gives 4194304.
            return String.valueOf(info.totalMem / 1024);
        } catch (Throwable e) {
            return "0";
        }
    }

    /**
     * Permission that guards the SDK's own broadcasts (package name plus suffix)
     */
    public static String getBroadcastPermission() {
        // getPackageName may be null, in which case string concatenation yields the text null
        // before the suffix.
        return getPackageName() + StringDecoder.decryptString(new byte[]{}, 99);
    }

    /**
     * Host part of a url
     */
    public static String getHostName(String url) {
        return Uri.parse(url).getHost();
    }

    /**
     * Version of the ad SDK, as added to the web user agent
     */
    public static String getVersion() {
        return com.bytedance.sdk.openadsdk.core.SdkConfig.SDK_VERSION;
    }

    /**
     * Name of the device: the user-set device name, else the model
     */
    public static String getDeviceName() {
        try {
            // The user-set name is read from global settings; when it is empty or cannot be read,
            // Build.MODEL is returned.
            String name = android.provider.Settings.Global.getString(SdkContext.getContext().getContentResolver(), android.provider.Settings.Global.DEVICE_NAME);
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        } catch (Throwable ignored) {
        }
        return Build.MODEL;
    }

    /**
     * Whether the app's view of other installed packages is restricted (package visibility, Android 11+)
     */
    public static boolean isDeviceRestricted(Context context) {
        // Both the device and the app's target must be at API 30 or higher; a null context gives
        // false.
        return context != null && Build.VERSION.SDK_INT >= 30 && context.getApplicationInfo().targetSdkVersion >= 30;
    }

    /**
     * Whether installed packages can be queried on this device
     */
    public static boolean isSupported(Context context) {
        // A null context gives false rather than true.
        return context != null && !isDeviceRestricted(context);
    }

    /**
     * Whether the landing page may open as the scrolling video page; none is enabled here
     */
    public static boolean isScrollEnabled(AdModel adModel) {
        return false;
    }

    /**
     * Device identifiers reported with the device info; none are collected here
     */
    public static String getDeviceIdentifier() {
        return null;
    }

    public static String getSecondaryIdentifier() {
        return null;
    }

    public static String getExtraIdentifier() {
        return null;
    }

    /**
     * Extra info of the ad reported with its events; none is held here
     */
    public static JSONObject getExtraInfo(AdModel adModel) {
        return null;
    }

    /**
     * Offset added to the cache priority of an ad; none here
     */
    public static long getPriorityOffset(AdModel adModel) {
        return 0L;
    }
}
