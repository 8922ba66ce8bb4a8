/*
 * Builds analytics events for a single ad and passes each one to ReportEvent.Builder. Nearly every
 * public method wraps sendEvent with a JsonCallback that fills the event's payload when the
 * builder calls it. Nested payload objects are usually stored as JSON strings. reportAdDetail and
 * reportAdShow do the most work: besides the event, they may send a session custom event or a
 * URL-list report and then trigger follow-up SDK work. The only state shared across calls is the
 * static reportCount, which reportAdDetail increments and which its callback, the every-fifth
 * TokenManager send and EnvReporter sampling all read.
 */
package com.bytedance.sdk.openadsdk.core.report2;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.OO.oO.o.OoO;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.AppInfoHelper;
import com.bytedance.sdk.component.utils.DeviceIdUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.api.model.ad.AdRequest;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSessionInfo;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.AdTemplateLoader;
import com.bytedance.sdk.openadsdk.core.AdValidator;
import com.bytedance.sdk.openadsdk.core.CacheConfig;
import com.bytedance.sdk.openadsdk.core.CacheStore;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.download.MaterialCache;
import com.bytedance.sdk.openadsdk.core.config.AdConfig2;
import com.bytedance.sdk.openadsdk.core.config.AdDisplayInfo;
import com.bytedance.sdk.openadsdk.core.config.AdExtraInfo;
import com.bytedance.sdk.openadsdk.core.config.AdFrequencyRecord;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdVideoConfig;
import com.bytedance.sdk.openadsdk.core.config.MaterialInfo;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.dislike.model.DislikeGroup;
import com.bytedance.sdk.openadsdk.core.dislike.model.DislikeOption;
import com.bytedance.sdk.openadsdk.core.live.LiveStateManager;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeTemplateResolver;
import com.bytedance.sdk.openadsdk.core.plugin.PluginReporter;
import com.bytedance.sdk.openadsdk.core.upload.SdkInitializer;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.AppStartInfo;
import com.bytedance.sdk.openadsdk.core.util.DeviceInfo3;
import com.bytedance.sdk.openadsdk.core.util.EnvReporter;
import com.bytedance.sdk.openadsdk.core.util.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.vendor.VendorStrategy;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsUtils;
import com.bytedance.sdk.openadsdk.event.callback.JsonCallback;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;
import com.bytedance.sdk.openadsdk.extra.ExtraMerger;
import com.bytedance.sdk.openadsdk.config.DeviceInfoUtils;
import com.bytedance.sdk.openadsdk.vf.token.TokenManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.crypto.oOoo0O00;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless static reporting helpers keyed on an AdModel; apart from reportCount, every result is
 * produced by building a ReportEvent and calling report with an optional callback.
 */
public class AdReporter {
    /**
     * Counts calls to reportAdDetail that got past the null-ad check; it is never reset here, so
     * it grows for the life of the process and drives the modulo-5 TokenManager send.
     */
    public static int reportCount;

    /**
     * Adds the ad meta request key to data, but only when SdkConfig reports are enabled and the
     * key is non-empty; otherwise data is left untouched.
     */
    private static void addMaterialMeta(AdModel ad, String tag, JSONObject data) throws JSONException {
        if (!SdkConfig.isReportEnabled()) {
            return;
        }
        // getAdMetaInfo may return null, in which case nothing is added.
        AdRequest meta = ad.getAdMetaInfo();
        if (meta != null) {
            String key = meta.getRequestKey();
            if (!TextUtils.isEmpty(key)) {
                data.putOpt(oOoo0O00.oOoo0O00(new byte[]{}, 213), key);
            }
        }
    }

    /**
     * Public entry point used by the detail and show callbacks to attach the request key to their
     * info objects.
     */
    public static void putMaterialMeta(AdModel ad, String tag, JSONObject data) throws JSONException {
        addMaterialMeta(ad, tag, data);
    }

    /**
     * Sends a click-style event with fixed source and tag values; the payload nests an object
     * holding one fixed string and a zero, plus whatever ExtraMerger adds for the ad.
     */
    public static void reportAdClick(AdModel ad) {
        sendEvent(ad, oOoo0O00.oOoo0O00(new byte[]{}, 98), OoO.oOoo0O00(new byte[]{}, 203), new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                JSONObject sub = new JSONObject();
                sub.putOpt(oOoo0O00.oOoo0O00(new byte[]{}, 10), OoO.oOoo0O00(new byte[]{}, 198));
                sub.putOpt(OoO.oOoo0O00(new byte[]{}, 6), 0);
                ExtraMerger.merge(sub, ad);
                data.putOpt(oOoo0O00.oOoo0O00(new byte[]{}, 64), sub);
            }
        });
    }

    /**
     * Sends the main detail event for an ad, then runs session or URL-list tracking and several
     * follow-up SDK calls; a null ad does nothing at all, and reportCount is not incremented.
     */
    public static void reportAdDetail(AdModel ad, String tag, final Map<String, Object> map, Double bid) {
        if (ad == null) {
            return;
        }
        // Runs before the timestamp and payload are computed, so any cache configuration they
        // depend on is ready first.
        CacheConfig.ensureInitialized();
        // Whole seconds now minus AdUtils.getPrice(ad); for example, if the current time divided
        // by 1000 is 5000 and getPrice returns 4977, the value is 23.0. It is captured here, so it
        // reflects the moment of the call, not the moment the callback runs.
        final float timestamp = Double.valueOf((System.currentTimeMillis() / 1000) - AdUtils.getPrice(ad)).floatValue();
        // Computed once up front; the callback appends it to the info object only when it is
        // non-null.
        final String appStartTrackResult = EnvReporter.encryptPayload(tag, AppStartInfo.getStartTime(), AdUtils.getAdType(ad), MultiProcessUtils.isMultiProcess());
        // Incremented before sendEvent, so the callback and the later modulo test both see a count
        // that includes this call.
        reportCount++;
        // Final copy so the anonymous callback can refer to the ad.
        final AdModel ad2 = ad;
        // The callback assembles an info object, stores it as a string in data, then adds the
        // clamped timestamp and price fields.
        sendEvent(ad, tag, oOoo0O00.oOoo0O00(new byte[]{}, 239), new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                JSONObject info = new JSONObject();
                // Device info is resolved from the current SDK context and from the template that
                // NativeTemplateResolver picks for this tag.
                info.put(OoO.oOoo0O00(new byte[]{}, 89), DeviceInfo.getDeviceInfo(SdkContext.getContext(), NativeTemplateResolver.resolve(tag)).toString());
                info.put(OoO.oOoo0O00(new byte[]{}, 48), ad2.isSplashOnly() ? 1 : 0);
                info.put(OoO.oOoo0O00(new byte[]{}, 182), ad2.getClickJson());
                info.put(oOoo0O00.oOoo0O00(new byte[]{}, 78), ad2.getLastRequestTime());
                info.put(oOoo0O00.oOoo0O00(new byte[]{}, 69), ad2.getLastShowTime());
                // The caller's map is changed in place: when it lacks the first key, a 0 is
                // inserted under another key, so the caller sees that entry afterwards.
                if (map != null) {
                    if (!map.containsKey(OoO.oOoo0O00(new byte[]{}, 182))) {
                        map.put(oOoo0O00.oOoo0O00(new byte[]{}, 174), 0);
                    }
                    // Map entries are copied after the ad fields, so a map key equal to one of
                    // those fields overwrites it; fields put later in this callback overwrite map
                    // entries in turn.
                    for (Map.Entry<String, Object> entry : map.entrySet()) {
                        info.put(entry.getKey(), entry.getValue());
                    }
                }
                // Milliseconds since AdSettings.appStartTime on the elapsed-realtime clock, which
                // keeps counting during deep sleep and does not move when the wall clock changes.
                long timeStamp = SystemClock.elapsedRealtime() - AdSettings.appStartTime;
                info.put(oOoo0O00.oOoo0O00(new byte[]{}, 195), timeStamp);
                // 1 when AdSettings.foregroundFlag is false, 0 when it is true.
                info.put(OoO.oOoo0O00(new byte[]{}, 44), !AdSettings.foregroundFlag.get() ? 1 : 0);
                // Reads reportCount at the time call runs rather than capturing it earlier, so the
                // reported value is the counter as it stands then.
                info.put(oOoo0O00.oOoo0O00(new byte[]{}, 150), AdReporter.reportCount);
                String userId = AdSdkManager.getInstance().getUserId();
                if (!TextUtils.isEmpty(userId)) {
                    info.put(oOoo0O00.oOoo0O00(new byte[]{}, 100), userId);
                }
                if (!AdSdkManager.getInstance().isAdEnabled()) {
                    info.put(OoO.oOoo0O00(new byte[]{}, 236), OoO.oOoo0O00(new byte[]{}, 196));
                }
                if (!AdSdkManager.getInstance().isMonitorEnabled()) {
                    info.put(OoO.oOoo0O00(new byte[]{}, 97), OoO.oOoo0O00(new byte[]{}, 199));
                }
                info.put(oOoo0O00.oOoo0O00(new byte[]{}, 249), AdSdkManager.getInstance().getAppVersion());
                info.put(oOoo0O00.oOoo0O00(new byte[]{}, 233), VendorStrategy.getInstance().getState());
                // Adds the request key only if reporting is enabled and the key is non-empty; see
                // addMaterialMeta.
                AdReporter.putMaterialMeta(ad, tag, info);
                // The precomputed EnvReporter payload is appended only when that call returned a
                // value.
                if (appStartTrackResult != null) {
                    ScreenUtils2.appendDeviceInfo(info, appStartTrackResult);
                }
                info.put(OoO.oOoo0O00(new byte[]{}, 207), LiveStateManager.getInstance().getLiveStatus());
                ExtraMerger.merge(info, ad);
                info.put(oOoo0O00.oOoo0O00(new byte[]{}, 164), AppInfoHelper.getInstance(SdkContext.getContext()).getValue());
                // Nests the device profile object under its own key; a JSON failure there leaves
                // info without it.
                AdReporter.reportGlobalConfig(info);
                PluginReporter.report(ad);
                // Info goes into data as a string, so anything put into info after this line would
                // not be sent.
                data.put(oOoo0O00.oOoo0O00(new byte[]{}, 85), info.toString());
                String decodeString = oOoo0O00.oOoo0O00(new byte[]{}, 40);
                // Negative ages are clamped to 0; for example, getPrice ahead of the current
                // second by 30 gives -30.0, which is sent as 0.0.
                float f = timestamp;
                if (f <= 0.0f) {
                    f = 0.0f;
                }
                data.putOpt(decodeString, Float.valueOf(f));
                // The eCPM string is handled only when non-empty; empty or null skips straight to
                // fillPriceInfo.
                String ecpmStr = ad.getEcpmString();
                if (!TextUtils.isEmpty(ecpmStr)) {
                    try {
                        double priceDouble = Double.parseDouble(ecpmStr);
                        // A zero or negative price writes 0 under one key and returns from call,
                        // so fillPriceInfo is skipped for this event.
                        if (priceDouble <= 0.0d) {
                            data.put(OoO.oOoo0O00(new byte[]{}, 101), 0);
                            return;
                        }
                        // older SDK versions scale the price before reporting
                        double price = SdkConfig.versionCode < 4400 ? priceDouble * 100000.0d : priceDouble;
                        data.put(OoO.oOoo0O00(new byte[]{}, 93), price);
                    } catch (Throwable e) {
                        data.put(OoO.oOoo0O00(new byte[]{}, 189), 0);
                        Logger2.logError(e);
                    }
                }
                // Reached for an empty eCPM, a positive parsed eCPM or a parse failure, but not
                // for a non-positive eCPM.
                fillPriceInfo(ad2, bid, data);
            }

            // Adds a bid or raw price only for ads whose raw content holds a render value that
            // parses to 2; any exception, such as a non-numeric value, is swallowed and data keeps
            // what it already had.
            private void fillPriceInfo(AdModel ad3, Double bid, JSONObject data) {
                try {
                    // A null raw-content map adds nothing.
                    Map<String, Object> m = ad3.getRawContent();
                    if (m != null) {
                        Object render = m.get(OoO.oOoo0O00(new byte[]{}, 172));
                        if (render == null) {
                            return;
                        }
                        // Integer.parseInt on toString, so a value such as "2" qualifies but "2.0"
                        // throws and is swallowed.
                        if (Integer.parseInt(render.toString()) != 2) {
                            return;
                        }
                        // A non-null bid from the caller wins; the ad's own price entry is not
                        // consulted.
                        if (bid != null) {
                            data.put(oOoo0O00.oOoo0O00(new byte[]{}, 155), bid);
                            return;
                        }
                        // Without a bid, the raw price is used only when isRenderType is true.
                        if (!ad3.isRenderType()) {
                            return;
                        }
                        // The price entry is parsed as a double from its string form; a missing
                        // entry adds nothing.
                        Object price = m.get(oOoo0O00.oOoo0O00(new byte[]{}, 183));
                        if (price != null) {
                            data.put(oOoo0O00.oOoo0O00(new byte[]{}, 221), Double.parseDouble(price.toString()));
                        }
                    }
                } catch (Throwable e) {
                }
            }
        });
        // After the event is queued, a non-empty session id sends a custom event with the track
        // list and a small map of ad fields; otherwise a non-empty track list is sent as one
        // joined URL-list report.
        String sessionId = AdSessionInfo.getSessionId();
        List<String> trackList = ad.getTrackUrls();
        // TextUtils.isEmpty treats null and "" alike, so either falls through to the URL-list
        // branch.
        if (!TextUtils.isEmpty(sessionId)) {
            HashMap<String, String> map1 = new HashMap<>();
            map1.put(OoO.oOoo0O00(new byte[]{}, 180), ad.getIconUrl());
            map1.put(oOoo0O00.oOoo0O00(new byte[]{}, 62), ad.getUniqueKey());
            map1.put(oOoo0O00.oOoo0O00(new byte[]{}, 155), ad.getAdFlagText());
            map1.put(OoO.oOoo0O00(new byte[]{}, 12), AdUtils.getSourceText(ad));
            SdkInitializer.sendCustomEvent(sessionId, trackList, true, map1, buildEventJson(ad, tag, OoO.oOoo0O00(new byte[]{}, 0)));
        } else if (trackList != null && trackList.size() != 0) {
            reportUrlList(ad, trackList, tag, OoO.oOoo0O00(new byte[]{}, 111), oOoo0O00.oOoo0O00(new byte[]{}, 159));
        }
        // every fifth detail report also sends data through the token manager
        if (reportCount % 5 == 0 && TokenManager.getInstance() != null) {
            TokenManager.getInstance().sendData(new StringBuilder(OoO.oOoo0O00(new byte[]{}, 9)).append(System.currentTimeMillis()).toString());
        }
        // Live ads get a live event; other ads get a live metrics report only when preload is
        // enabled for them.
        if (LiveStateManager.getInstance().isLiveAd(ad)) {
            LiveStateManager.getInstance().reportLiveEvent(oOoo0O00.oOoo0O00(new byte[]{}, 21), ad, 0L);
        } else if (LiveMetricsUtils.isPreloadEnabled(ad)) {
            LiveMetricsUtils.reportLiveMetrics(OoO.oOoo0O00(new byte[]{}, 191), ad, 0L);
        }
        // These follow-up calls run on every detail report, whichever tracking branch above was
        // taken.
        AdUtils.postDeepLinks();
        DeviceInfoUtils.refreshDeviceState();
        LiveStateManager.getInstance().reset();
        AdSdkManager.getInstance().getEventSender().flush();
        EnvReporter.sampleAndReport(reportCount, 1);
        AdTemplateLoader.getInstance().preload(ad.getTemplateUrl());
        MaterialCache.cacheIfEligible(ad);
    }

    /**
     * Runs reportAdDetail on AsyncExecutor under a named runnable, so the caller does not block on
     * payload building and the follow-up calls.
     */
    public static void reportAdDetailAsync(final AdModel ad, final String tag, final Map<String, Object> map, final Double bid) {
        AsyncExecutor.execute(new NamedRunnable(OoO.oOoo0O00(new byte[]{}, 81)) {
            @Override
            public void run() {
                AdReporter.reportAdDetail(ad, tag, map, bid);
            }
        });
    }

    /**
     * Sends a show-type event named by str; nothing is sent when the ad is null or skipReport is
     * true, and without displayInfo only the clamped timestamp reaches the payload.
     */
    public static void reportAdShow(String str, AdModel ad, AdDisplayInfo displayInfo, final String tag, final boolean z, final Map<String, Object> map, final int i, boolean skipReport) {
        if (ad == null) {
            return;
        }
        // Checked after the null check and before any work, so a skipped show also skips the
        // tracking and sampling below.
        if (skipReport) {
            return;
        }
        final AdDisplayInfo adDisplayInfo = displayInfo;
        // Same age computation as in reportAdDetail: seconds now minus getPrice(ad), clamped to 0
        // in the callback.
        final float timestamp = Double.valueOf((System.currentTimeMillis() / 1000) - AdUtils.getPrice(ad)).floatValue();
        sendEvent(ad, tag, str, new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                // The info object starts from displayInfo.toJson, so the display fields sit in the
                // same object as everything added below.
                if (adDisplayInfo != null) {
                    JSONObject info = adDisplayInfo.toJson();
                    info.put(OoO.oOoo0O00(new byte[]{}, 111), DeviceInfo.getDeviceInfo(SdkContext.getContext(), NativeTemplateResolver.resolve(tag)).toString());
                    info.put(OoO.oOoo0O00(new byte[]{}, 235), z);
                    int i2 = i;
                    // The int argument is included only when it is 1 or 2; 0, negative values and
                    // values above 2 are left out.
                    if (i2 > 0 && i2 <= 2) {
                        info.put(oOoo0O00.oOoo0O00(new byte[]{}, 199), i);
                    }
                    // Uses an empty string as the second argument, while reportAdDetail passes its
                    // EnvReporter result.
                    ScreenUtils2.appendDeviceInfo(info, "");
                    if (map != null) {
                        for (Map.Entry<String, Object> entry : map.entrySet()) {
                            info.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // Added after the caller's map entries, so the request key overwrites a map
                    // entry that has the same key.
                    AdReporter.putMaterialMeta(ad, tag, info);
                    info.putOpt(OoO.oOoo0O00(new byte[]{}, 49), AdConfig2.getSourceTag(ad));
                    info.put(OoO.oOoo0O00(new byte[]{}, 75), AdSdkManager.getInstance().getUserId());
                    if (!AdSdkManager.getInstance().isAdEnabled()) {
                        info.put(oOoo0O00.oOoo0O00(new byte[]{}, 232), oOoo0O00.oOoo0O00(new byte[]{}, 230));
                    }
                    if (!AdSdkManager.getInstance().isMonitorEnabled()) {
                        info.put(oOoo0O00.oOoo0O00(new byte[]{}, 191), oOoo0O00.oOoo0O00(new byte[]{}, 31));
                    }
                    info.put(OoO.oOoo0O00(new byte[]{}, 242), AdSdkManager.getInstance().getAppVersion());
                    info.put(oOoo0O00.oOoo0O00(new byte[]{}, 101), LiveStateManager.getInstance().getLiveType());
                    info.put(OoO.oOoo0O00(new byte[]{}, 63), VendorStrategy.getInstance().getState());
                    info.put(OoO.oOoo0O00(new byte[]{}, 153), ad.isSplashOnly() ? 1 : 0);
                    info.put(oOoo0O00.oOoo0O00(new byte[]{}, 197), ad.getClickJson());
                    info.put(oOoo0O00.oOoo0O00(new byte[]{}, 230), ad.getLastRequestTime());
                    info.put(oOoo0O00.oOoo0O00(new byte[]{}, 112), ad.getLastShowTime());
                    ExtraMerger.merge(info, ad);
                    AdReporter.reportGlobalConfig(info);
                    // Stored as a string, as in reportAdDetail.
                    data.put(OoO.oOoo0O00(new byte[]{}, 72), info.toString());
                }
                // Written whether or not displayInfo was present.
                String decodeString = oOoo0O00.oOoo0O00(new byte[]{}, 3);
                float f2 = timestamp;
                if (f2 <= 0.0f) {
                    f2 = 0.0f;
                }
                data.putOpt(decodeString, Float.valueOf(f2));
            }
        });
        // Show tracking uses the ad partner list rather than the track URLs used by
        // reportAdDetail.
        String sessionId = AdSessionInfo.getSessionId();
        List<String> trackList = ad.getAdPartnerList();
        // The session custom event goes out only when the session id is non-empty and str matches
        // one event name; the URL-list branch needs a different name and a non-empty partner list.
        if (!TextUtils.isEmpty(sessionId) && oOoo0O00.oOoo0O00(new byte[]{}, 214).equals(str)) {
            HashMap<String, String> map1 = new HashMap<>();
            map1.put(oOoo0O00.oOoo0O00(new byte[]{}, 123), ad.getIconUrl());
            map1.put(oOoo0O00.oOoo0O00(new byte[]{}, 182), ad.getUniqueKey());
            map1.put(oOoo0O00.oOoo0O00(new byte[]{}, 115), ad.getAdFlagText());
            map1.put(oOoo0O00.oOoo0O00(new byte[]{}, 73), AdUtils.getSourceText(ad));
            SdkInitializer.sendCustomEvent(sessionId, trackList, true, map1, buildEventJson(ad, tag, oOoo0O00.oOoo0O00(new byte[]{}, 95)));
        } else if (trackList != null && trackList.size() != 0 && oOoo0O00.oOoo0O00(new byte[]{}, 192).equals(str)) {
            reportUrlList(ad, trackList, tag, oOoo0O00.oOoo0O00(new byte[]{}, 25), OoO.oOoo0O00(new byte[]{}, 121));
        }
        if (str == oOoo0O00.oOoo0O00(new byte[]{}, 11)) {
            if (LiveMetricsUtils.isPreloadEnabled(ad)) {
                LiveMetricsUtils.reportLiveMetrics(OoO.oOoo0O00(new byte[]{}, 194), ad, 0L);
            }
            LiveStateManager.getInstance().clearAd(ad);
        }
        // Samples with fixed arguments 1 and 2, unlike reportAdDetail, which passes reportCount
        // and 1.
        EnvReporter.sampleAndReport(1, 2);
        // The debug line is built only when Logger2 logging is on, so the string concatenation
        // costs nothing otherwise.
        if (Logger2.isLoggable()) {
            Logger2.log(oOoo0O00.oOoo0O00(new byte[]{}, 14),
                    app.crypto.oOoo0O00.oo0o(str).append(OoO.oOoo0O00(new byte[]{}, 165))
                    .append(ad.getUniqueKey()).toString());
        }
    }

    /**
     * Parses adJson into an AdModel and, when that works, sends an event carrying j; it then
     * resets two CacheStore entries to 0 and "".
     */
    public static void reportByJsonLink(final long j, String tag, String adJson) {
        AdModel ad = null;
        // Malformed JSON or a parse failure in AdValidator is swallowed and leaves ad null.
        try {
            JSONObject json = new JSONObject(adJson);
            ad = AdValidator.parse(json);
        } catch (Throwable th) {
        }
        // On a failed parse the method returns before the CacheStore reset, so those entries keep
        // their values.
        if (ad == null) {
            return;
        }
        sendEvent(ad, tag, oOoo0O00.oOoo0O00(new byte[]{}, 98), new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                data.put(OoO.oOoo0O00(new byte[]{}, 139), j);
            }
        });
        // Runs only after the event was handed to sendEvent.
        KeyValueStore remoteSp = CacheStore.getInstance();
        remoteSp.putLong(oOoo0O00.oOoo0O00(new byte[]{}, 204), 0L);
        remoteSp.putString(oOoo0O00.oOoo0O00(new byte[]{}, 64), "");
    }

    /**
     * Records a dislike option whose filter id is fixed and whose filter name is the tag, under
     * the ad's permission group; a null ad does nothing.
     */
    public static void reportDislike(AdModel ad, String tag) {
        if (ad != null) {
            DislikeOption dislikeOption = new DislikeOption();
            dislikeOption.setFilterId(OoO.oOoo0O00(new byte[]{}, 219));
            dislikeOption.setFilterName(tag);
            addDislikeWithFilter(ad.getAdPermission(), dislikeOption);
        }
    }

    /**
     * Sends device info and a duration inside a string-encoded info object; the ad null check is
     * left to sendEvent.
     */
    public static void reportDurationAlt(AdModel ad, String tag, final long dur) {
        sendEvent(ad, tag, OoO.oOoo0O00(new byte[]{}, 195), new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                JSONObject info = new JSONObject();
                info.put(OoO.oOoo0O00(new byte[]{}, 54), DeviceInfo.getDeviceInfo(SdkContext.getContext(), NativeTemplateResolver.resolve(tag)).toString());
                info.put(oOoo0O00.oOoo0O00(new byte[]{}, 184), dur);
                ExtraMerger.merge(info, ad);
                data.put(oOoo0O00.oOoo0O00(new byte[]{}, 77), info.toString());
            }
        });
    }

    /**
     * Sends the duration at the top level plus an empty JSON object serialized as a string under a
     * second key.
     */
    public static void reportDurationEvent(AdModel ad, String os, final long duration) {
        sendEvent(ad, os, OoO.oOoo0O00(new byte[]{}, 253), new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                data.put(oOoo0O00.oOoo0O00(new byte[]{}, 13), duration);
                JSONObject sub = new JSONObject();
                data.putOpt(OoO.oOoo0O00(new byte[]{}, 205), sub.toString());
            }
        });
    }

    /**
     * Collects the material sort order and the error message into one optional object and sends it
     * through sendJsonEvent.
     */
    public static void reportError(AdModel ad, String tag, String os, Throwable error) {
        MaterialInfo material = ad.getAdRewardPlayer();
        JSONObject extra = null;
        // The ad must be non-null here, because getAdRewardPlayer is called on it before any
        // check.
        if (material != null) {
            extra = new JSONObject();
            try {
                extra.put(OoO.oOoo0O00(new byte[]{}, 216), material.getSortOrder());
            } catch (Throwable th) {
            }
        }
        // The object is created lazily, so with neither material nor error it stays null and the
        // event carries no extra field.
        if (error != null) {
            if (extra == null) {
                extra = new JSONObject();
            }
            try {
                extra.put(oOoo0O00.oOoo0O00(new byte[]{}, 60), error.getMessage());
            } catch (Exception e) {
            }
        }
        // sendJsonEvent merges extra data and stores it as a string only when it is non-null.
        sendJsonEvent(ad, tag, os, extra);
    }

    /**
     * Reads three string fields from obj and forwards them with extras through sendWithExtra; a
     * null obj does nothing.
     */
    public static void reportFromJson(JSONObject obj, JSONObject extras) {
        if (obj == null) {
            return;
        }
        String tag = obj.optString(oOoo0O00.oOoo0O00(new byte[]{}, 223));
        String os = obj.optString(oOoo0O00.oOoo0O00(new byte[]{}, 206));
        String traceId = obj.optString(oOoo0O00.oOoo0O00(new byte[]{}, 186));
        // All three fields must be non-empty; optString returns "" for missing keys, so a missing
        // field stops the send.
        if (!TextUtils.isEmpty(traceId) && !TextUtils.isEmpty(os) && !TextUtils.isEmpty(tag)) {
            sendWithExtra(tag, os, traceId, extras);
        }
    }

    /**
     * Adds a nested object of device-profile fields to data; the profile is fetched again for each
     * field.
     */
    public static void reportGlobalConfig(JSONObject data) {
        JSONObject sub = new JSONObject();
        try {
            sub.put(OoO.oOoo0O00(new byte[]{}, 183), AdSdkManager.getInstance().getDeviceProfile().getBrand());
            sub.put(OoO.oOoo0O00(new byte[]{}, 142), AdSdkManager.getInstance().getDeviceProfile().getModel());
            sub.put(oOoo0O00.oOoo0O00(new byte[]{}, 70), AdSdkManager.getInstance().getDeviceProfile().getManufacturer());
            sub.put(OoO.oOoo0O00(new byte[]{}, 207), AdSdkManager.getInstance().getDeviceProfile().getOsVersion());
            sub.put(oOoo0O00.oOoo0O00(new byte[]{}, 30), AdSdkManager.getInstance().getDeviceProfile().getCpuAbi());
            sub.put(oOoo0O00.oOoo0O00(new byte[]{}, 103), AdSdkManager.getInstance().getDeviceProfile().getScreenSize());
            sub.put(oOoo0O00.oOoo0O00(new byte[]{}, 90), AdSdkManager.getInstance().getDeviceProfile().getLocale());
            // Profile extras are nested only when the map is non-null and non-empty, so an empty
            // map adds no key.
            if (AdSdkManager.getInstance().getDeviceProfile().getExtras() != null && !AdSdkManager.getInstance().getDeviceProfile().getExtras().isEmpty()) {
                JSONObject extras = new JSONObject();
                for (Map.Entry<String, Object> entry : AdSdkManager.getInstance().getDeviceProfile().getExtras().entrySet()) {
                    extras.put(entry.getKey(), entry.getValue());
                }
                sub.put(oOoo0O00.oOoo0O00(new byte[]{}, 32), extras);
            }
            // sub is attached last, so a JSONException from any earlier put leaves data unchanged,
            // since the exception is swallowed.
            data.put(OoO.oOoo0O00(new byte[]{}, 38), sub);
        } catch (JSONException e) {
        }
    }

    /**
     * Sends value inside a string-encoded object and str as a top-level field; a null ad does
     * nothing.
     */
    public static void reportIntEvent(String str, AdModel ad, String tag, final int value) {
        if (ad == null) {
            return;
        }
        sendEvent(ad, tag, oOoo0O00.oOoo0O00(new byte[]{}, 236), new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                JSONObject sub = new JSONObject();
                sub.putOpt(OoO.oOoo0O00(new byte[]{}, 250), value);
                data.putOpt(OoO.oOoo0O00(new byte[]{}, 140), sub.toString());
                // str is put with put rather than putOpt; org.json put removes the key when the
                // value is null.
                data.put(OoO.oOoo0O00(new byte[]{}, 253), str);
            }
        });
    }

    /**
     * Sends one int plus ExtraMerger fields inside a string-encoded object; exceptions are logged,
     * not thrown.
     */
    public static void reportIntOnly(AdModel ad, String tag, final int valueA) {
        sendEvent(ad, tag, OoO.oOoo0O00(new byte[]{}, 163), new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                // The try block means a failure while building the object only drops that field;
                // the event itself is still sent.
                try {
                    JSONObject sub = new JSONObject();
                    sub.put(oOoo0O00.oOoo0O00(new byte[]{}, 94), valueA);
                    ExtraMerger.merge(sub, ad);
                    data.putOpt(OoO.oOoo0O00(new byte[]{}, 142), sub.toString());
                } catch (Exception e) {
                    Logger2.logError(e);
                }
            }
        });
    }

    /**
     * Sends the int and the string inside a string-encoded object; putOpt skips the string when it
     * is null.
     */
    public static void reportIntString(AdModel ad, String tag, final int i, final String str2) {
        sendEvent(ad, tag, OoO.oOoo0O00(new byte[]{}, 158), new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                JSONObject sub = new JSONObject();
                sub.putOpt(oOoo0O00.oOoo0O00(new byte[]{}, 111), i);
                sub.putOpt(OoO.oOoo0O00(new byte[]{}, 167), str2);
                data.putOpt(oOoo0O00.oOoo0O00(new byte[]{}, 187), sub.toString());
            }
        });
    }

    /**
     * Same pattern with one int and two strings; null strings are left out by putOpt.
     */
    public static void reportIntStrings(AdModel ad, String tag, final int valueA, final String valueB, final String valueC) {
        sendEvent(ad, tag, oOoo0O00.oOoo0O00(new byte[]{}, 124), new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                JSONObject sub = new JSONObject();
                sub.putOpt(OoO.oOoo0O00(new byte[]{}, 247), valueA);
                sub.putOpt(oOoo0O00.oOoo0O00(new byte[]{}, 153), valueB);
                sub.putOpt(oOoo0O00.oOoo0O00(new byte[]{}, 106), valueC);
                data.putOpt(oOoo0O00.oOoo0O00(new byte[]{}, 102), sub.toString());
            }
        });
    }

    /**
     * Sends mode, and the feedback record's ad type when the ad has one, inside a string-encoded
     * object.
     */
    public static void reportIntWithAd(final int mode, String tag, final AdModel ad) {
        if (ad == null) {
            return;
        }
        sendEvent(ad, tag, oOoo0O00.oOoo0O00(new byte[]{}, 38), new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                JSONObject sub = new JSONObject();
                sub.put(OoO.oOoo0O00(new byte[]{}, 219), mode);
                // A null feedback record simply leaves out the type field.
                AdFrequencyRecord feedback = ad.getAdFeedback();
                if (feedback != null) {
                    sub.put(OoO.oOoo0O00(new byte[]{}, 255), feedback.getAdType());
                }
                data.put(OoO.oOoo0O00(new byte[]{}, 177), sub.toString());
            }
        });
    }

    /**
     * Same shape as reportIntOnly but with a different event tag and different keys; errors are
     * logged.
     */
    public static void reportIntValue(AdModel ad, String tag, final int valueA) {
        sendEvent(ad, tag, oOoo0O00.oOoo0O00(new byte[]{}, 187), new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                try {
                    JSONObject sub = new JSONObject();
                    sub.put(OoO.oOoo0O00(new byte[]{}, 78), valueA);
                    ExtraMerger.merge(sub, ad);
                    data.putOpt(OoO.oOoo0O00(new byte[]{}, 44), sub.toString());
                } catch (Exception e) {
                    Logger2.logError(e);
                }
            }
        });
    }

    /**
     * Delegates unchanged to sendJsonEvent.
     */
    public static void reportJsonAlt(AdModel ad, String tag, String os, JSONObject json) {
        sendJsonEvent(ad, tag, os, json);
    }

    /**
     * Sends extras as the builder's own extras field rather than through a callback; a null ad
     * does nothing.
     */
    public static void reportJsonEvent(AdModel ad, String tag, String os, JSONObject extras) {
        if (ad == null) {
            return;
        }
        // report is given a null callback, so the payload is only what the builder fields hold.
        new ReportEvent.Builder().setTimeout(ad.getUniqueKey()).setSlotId(ad.getLandingPageUrl()).setSource(tag).setTag(os).setExtras(extras).report(null);
    }

    /**
     * Uses AdUtils.getLogId(ad) as the source, then merges and attaches json as an object, not a
     * string.
     */
    public static void reportJsonObject(AdModel ad, String os, final JSONObject json) {
        // getLogId is called before sendEvent's null check, so the ad must be one that method
        // accepts.
        sendEvent(ad, AdUtils.getLogId(ad), os, new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                if (json != null) {
                    ExtraMerger.merge(json, ad);
                    data.put(OoO.oOoo0O00(new byte[]{}, 235), json);
                }
            }
        });
    }

    /**
     * Sends principal as a string under one key; a null ad or null payload sends nothing.
     */
    public static void reportJsonPayload(AdModel ad, String os, final JSONObject principal) {
        if (ad == null || principal == null) {
            return;
        }
        sendEvent(ad, os, oOoo0O00.oOoo0O00(new byte[]{}, 109), new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                data.put(OoO.oOoo0O00(new byte[]{}, 238), principal.toString());
            }
        });
    }

    /**
     * Same guard and shape as reportJsonPayload, with a different event tag and key.
     */
    public static void reportJsonValue(AdModel ad, String tag, final JSONObject json) {
        if (ad == null || json == null) {
            return;
        }
        sendEvent(ad, tag, oOoo0O00.oOoo0O00(new byte[]{}, 211), new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                data.put(OoO.oOoo0O00(new byte[]{}, 137), json.toString());
            }
        });
    }

    /**
     * Sends one long value; name is used as the source and tag as the event tag.
     */
    public static void reportLongEvent(AdModel ad, String name, String tag, final long seq) {
        if (ad == null) {
            return;
        }
        sendEvent(ad, name, tag, new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                data.put(OoO.oOoo0O00(new byte[]{}, 188), seq);
            }
        });
    }

    /**
     * Sends the duration plus the merged extra object as a string; a null extra sends nothing,
     * unlike reportLongJsonString.
     */
    public static void reportLongJson(AdModel ad, String tag, String os, final long dur, final JSONObject extra) {
        if (ad == null || extra == null) {
            return;
        }
        sendEvent(ad, tag, os, new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                data.put(oOoo0O00.oOoo0O00(new byte[]{}, 107), dur);
                ExtraMerger.merge(extra, ad);
                data.put(oOoo0O00.oOoo0O00(new byte[]{}, 61), extra.toString());
            }
        });
    }

    /**
     * extra is optional: when present it gains duration2 and is sent as a string; the long
     * duration is always sent.
     */
    public static void reportLongJsonString(AdModel ad, String tag, final long duration, final JSONObject extra, final String duration2) {
        sendEvent(ad, tag, oOoo0O00.oOoo0O00(new byte[]{}, 252), new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                JSONObject json = extra;
                // The caller's JSONObject is changed in place by the putOpt below.
                if (json != null) {
                    json.putOpt(OoO.oOoo0O00(new byte[]{}, 175), duration2);
                    data.putOpt(oOoo0O00.oOoo0O00(new byte[]{}, 90), extra.toString());
                }
                data.put(oOoo0O00.oOoo0O00(new byte[]{}, 111), duration);
            }
        });
    }

    /**
     * Sends the duration at the top level and the extJson string wrapped in an object, which is
     * itself sent as a string.
     */
    public static void reportLongString(AdModel ad, String tag, final long duration, final String extJson) {
        sendEvent(ad, tag, oOoo0O00.oOoo0O00(new byte[]{}, 226), new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                data.put(OoO.oOoo0O00(new byte[]{}, 248), duration);
                JSONObject sub = new JSONObject();
                sub.putOpt(oOoo0O00.oOoo0O00(new byte[]{}, 237), extJson);
                data.putOpt(oOoo0O00.oOoo0O00(new byte[]{}, 88), sub.toString());
            }
        });
    }

    /**
     * This method and the five map wrappers after it all forward to sendMapEvent with the same
     * arguments.
     */
    public static void reportMapAlt(AdModel ad, String tag, String os, Map<String, Object> extras) {
        sendMapEvent(ad, tag, os, extras);
    }

    public static void reportMapEvent(AdModel ad, String tag, String os, Map<String, Object> extras) {
        sendMapEvent(ad, tag, os, extras);
    }

    public static void reportMapExtra(AdModel ad, String tag, String logId, Map<String, Object> map) {
        sendMapEvent(ad, tag, logId, map);
    }

    public static void reportMapLog(AdModel ad, String tag, String os, Map<String, Object> extras) {
        sendMapEvent(ad, tag, os, extras);
    }

    public static void reportMapSimple(AdModel ad, String tag, String logId, Map<String, Object> map) {
        sendMapEvent(ad, tag, logId, map);
    }

    public static void reportMapTrack(AdModel ad, String tag, String logId, Map<String, Object> map) {
        sendMapEvent(ad, tag, logId, map);
    }

    /**
     * Adds the material sort order, device state, SDK info and ad extra to the map, then sends it
     * as a map event.
     */
    public static void reportMapWithAdInfo(AdModel ad, String tag, String logId, Map<String, Object> map) {
        MaterialInfo material = ad.getAdRewardPlayer();
        // A null map is replaced by a new HashMap; a non-null map is changed in place, so the
        // caller sees the added keys.
        if (map == null) {
            map = new HashMap<>();
        }
        // The sort order is added only when the ad has material; the three other fields are always
        // added.
        if (material != null) {
            map.put(oOoo0O00.oOoo0O00(new byte[]{}, 220), material.getSortOrder());
        }
        map.put(OoO.oOoo0O00(new byte[]{}, 237), DeviceInfo3.getDeviceState());
        map.put(OoO.oOoo0O00(new byte[]{}, 168), AdSdkManager.getInstance().getSdkInfo());
        map.put(oOoo0O00.oOoo0O00(new byte[]{}, 179), ad.getAdExtra());
        sendMapEvent(ad, tag, logId, map);
    }

    /**
     * Sends duration and count at the top level, plus the extras copied into a merged object sent
     * as a string when the map is non-null.
     */
    public static void reportMapWithCounts(AdModel ad, String tag, String logId, final long duration, final int count, final Map<String, Object> extras) {
        sendEvent(ad, tag, logId, new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                data.put(oOoo0O00.oOoo0O00(new byte[]{}, 35), duration);
                data.put(oOoo0O00.oOoo0O00(new byte[]{}, 34), count);
                // A null map drops only the nested object; duration and count are still sent.
                if (extras != null) {
                    JSONObject sub = new JSONObject();
                    for (Map.Entry<String, Object> entry : extras.entrySet()) {
                        sub.put(entry.getKey(), entry.getValue());
                    }
                    ExtraMerger.merge(sub, ad);
                    data.put(oOoo0O00.oOoo0O00(new byte[]{}, 189), sub.toString());
                }
            }
        });
    }

    /**
     * Sends a fixed value of 1 inside a string-encoded object, with name as the source; a null ad
     * does nothing.
     */
    public static void reportNameOnly(final String name, AdModel ad) {
        if (ad == null) {
            return;
        }
        sendEvent(ad, name, oOoo0O00.oOoo0O00(new byte[]{}, 174), new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                JSONObject sub = new JSONObject();
                sub.put(OoO.oOoo0O00(new byte[]{}, 247), 1);
                data.put(oOoo0O00.oOoo0O00(new byte[]{}, 37), sub.toString());
            }
        });
    }

    /**
     * Joins the URL list into one string and sends it, with logId, os and the list size, through
     * sendWithExtra.
     */
    private static void reportUrlList(AdModel ad, List<String> list, String tag, String os, String logId) {
        JSONObject json = new JSONObject();
        try {
            json.put(oOoo0O00.oOoo0O00(new byte[]{}, 105), logId);
            json.put(OoO.oOoo0O00(new byte[]{}, 128), os);
            // The joined text is prefix, then each URL followed by either a separator or, for the
            // last one, a closing suffix; for three URLs a, b, c that gives prefix, a, separator,
            // b, separator, c, suffix.
            StringBuilder joined = new StringBuilder();
            joined.append(OoO.oOoo0O00(new byte[]{}, 20));
            // With an empty list the loop never runs and the text is just the prefix; callers in
            // this file pass only non-empty lists.
            int size = list.size();
            for (int i = 0; i < size; i++) {
                joined.append(list.get(i));
                if (i == size - 1) {
                    joined.append(oOoo0O00.oOoo0O00(new byte[]{}, 135));
                } else {
                    joined.append(OoO.oOoo0O00(new byte[]{}, 91));
                }
            }
            json.put(oOoo0O00.oOoo0O00(new byte[]{}, 121), joined.toString());
            json.put(OoO.oOoo0O00(new byte[]{}, 38), size);
        } catch (Exception e) {
        }
        // Argument order matters: tag becomes the source, the ad's unique key is passed as logId
        // and its landing page URL as os.
        sendWithExtra(tag, ad.getUniqueKey(), ad.getLandingPageUrl(), json);
    }

    public static void reportNoop(AdModel ad) {
    }

    /**
     * Sends how long has passed since startTime under an event tag picked from str; nothing is
     * sent unless the SDK config has the database enabled.
     */
    public static void reportPlayTime(AdModel ad, String str, final long startTime) {
        // SdkContext.getAdSdkConfig() must be available here, because it is called before anything
        // else.
        if (!SdkContext.getAdSdkConfig().isDbEnabled()) {
            return;
        }
        // Measured in System.currentTimeMillis units; a startTime of 0 would report the full
        // current time value.
        final long duration = System.currentTimeMillis() - startTime;
        // 65535 is the no-match sentinel; with no matching case it stays 65535 and the second
        // switch leaves the tag as "".
        char c = 65535;
        // Each case is chosen on hashCode and then confirmed with equals, so a different string
        // with the same hash keeps the sentinel.
        switch (str.hashCode()) {
            case -1695837674:
                if (str.equals(OoO.oOoo0O00(new byte[]{}, 173))) {
                    c = 0;
                    break;
                }
                break;
            case -1364000502:
                if (str.equals(oOoo0O00.oOoo0O00(new byte[]{}, 44))) {
                    c = 4;
                    break;
                }
                break;
            case -891990144:
                if (str.equals(oOoo0O00.oOoo0O00(new byte[]{}, 179))) {
                    c = 3;
                    break;
                }
                break;
            case -764631662:
                if (str.equals(oOoo0O00.oOoo0O00(new byte[]{}, 91))) {
                    c = 5;
                    break;
                }
                break;
            case -712491894:
                if (str.equals(OoO.oOoo0O00(new byte[]{}, 94))) {
                    c = 2;
                    break;
                }
                break;
            case 1844104722:
                if (str.equals(oOoo0O00.oOoo0O00(new byte[]{}, 40))) {
                    c = 1;
                    break;
                }
                break;
            case 1912999166:
                if (str.equals(oOoo0O00.oOoo0O00(new byte[]{}, 93))) {
                    c = 6;
                    break;
                }
                break;
        }
        // An unrecognized str still sends an event, with an empty tag.
        String tag = "";
        switch (c) {
            case 0:
                tag = OoO.oOoo0O00(new byte[]{}, 84);
                break;
            case 1:
                tag = OoO.oOoo0O00(new byte[]{}, 101);
                break;
            case 2:
                tag = OoO.oOoo0O00(new byte[]{}, 204);
                break;
            case 3:
                tag = oOoo0O00.oOoo0O00(new byte[]{}, 193);
                break;
            case 4:
                tag = oOoo0O00.oOoo0O00(new byte[]{}, 254);
                break;
            case 5:
                tag = OoO.oOoo0O00(new byte[]{}, 90);
                break;
            case 6:
                tag = oOoo0O00.oOoo0O00(new byte[]{}, 159);
                break;
        }
        // str itself is passed as the event source, and the mapped value as the tag.
        sendEvent(ad, str, tag, new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                data.put(oOoo0O00.oOoo0O00(new byte[]{}, 205), duration);
            }
        });
    }

    /**
     * Sends render and video details only for ads whose getAdSourceLogo is exactly 1; every other
     * value, and a null ad, sends nothing.
     */
    public static void reportRenderInfo(AdModel ad, String tag, int valueA, int valueB, final int valueC, final boolean impression) {
        if (ad == null) {
            return;
        }
        // Checked before any payload work, so ads that don't qualify return at once.
        if (ad.getAdSourceLogo() != 1) {
            return;
        }
        final AdModel adModel = ad;
        sendEvent(ad, tag, oOoo0O00.oOoo0O00(new byte[]{}, 58), new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                JSONObject sub = new JSONObject();
                // reason starts as valueC and may be overridden below before it is written.
                int reason = valueC;
                int opt = adModel.getErrorCode();
                sub.put(OoO.oOoo0O00(new byte[]{}, 138), opt);
                sub.put(OoO.oOoo0O00(new byte[]{}, 31), valueA);
                sub.put(OoO.oOoo0O00(new byte[]{}, 218), valueB);
                sub.put(OoO.oOoo0O00(new byte[]{}, 92), AdVideoConfig.getState(adModel));
                sub.put(oOoo0O00.oOoo0O00(new byte[]{}, 139), impression);
                AdFrequencyRecord fb = adModel.getAdFeedback();
                if (fb != null) {
                    sub.putOpt(oOoo0O00.oOoo0O00(new byte[]{}, 51), fb.toJson());
                }
                AdExtraInfo ext = adModel.getAdVideoInfo();
                if (ext != null) {
                    String urlStr = ext.getUrlWithParams();
                    // the reported URL is capped at 500 characters
                    if (urlStr.length() > 500) {
                        urlStr = urlStr.substring(0, 500);
                    }
                    sub.put(oOoo0O00.oOoo0O00(new byte[]{}, 217), urlStr);
                    // reason becomes 2 only when all of these hold: the capped URL starts with
                    // neither of two prefixes, the error code is 1 and reason is non-zero; for
                    // example, valueC 3 with error code 1 and a non-matching URL is sent as 2.
                    if (!urlStr.startsWith(OoO.oOoo0O00(new byte[]{}, 101)) && !urlStr.startsWith(oOoo0O00.oOoo0O00(new byte[]{}, 37)) && opt == 1 && reason != 0) {
                        reason = 2;
                    }
                }
                sub.put(OoO.oOoo0O00(new byte[]{}, 164), reason);
                data.putOpt(oOoo0O00.oOoo0O00(new byte[]{}, 131), sub.toString());
            }
        });
    }

    /**
     * Sends a start-duration event only for ads in the splash flow; other ads and a null ad send
     * nothing.
     */
    public static void reportStartTime(long start, AdModel ad) {
        if (ad == null) {
            return;
        }
        if (AdModel.isSplashFlow(ad)) {
            // A start of 0 or less sends a duration of 0 instead of the raw current time.
            final long duration = start > 0 ? System.currentTimeMillis() - start : 0L;
            sendEvent(ad, oOoo0O00.oOoo0O00(new byte[]{}, 63), oOoo0O00.oOoo0O00(new byte[]{}, 229), new JsonCallback() {
                @Override
                public void call(JSONObject data) throws JSONException {
                    JSONObject info = new JSONObject();
                    info.put(oOoo0O00.oOoo0O00(new byte[]{}, 53), duration);
                    ExtraMerger.merge(info, ad);
                    data.put(oOoo0O00.oOoo0O00(new byte[]{}, 124), info.toString());
                }
            });
        }
    }

    /**
     * Sends an event with no payload callback, only the builder's id fields.
     */
    public static void reportSimpleEvent(AdModel ad, String tag, String logId) {
        sendEvent(ad, tag, logId, null);
    }

    /**
     * Sends name and device info in a merged object; a null ad, null name or null log id sends
     * nothing.
     */
    public static void reportSimpleWithName(AdModel ad, final String name) {
        if (ad == null || name == null) {
            return;
        }
        String logId = AdUtils.getLogId(ad);
        // The log id from AdUtils is used as the source, so without one there is nothing to send.
        if (logId == null) {
            return;
        }
        // Unlike most methods, the object is put directly, not as a string.
        sendEvent(ad, logId, OoO.oOoo0O00(new byte[]{}, 139), new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                JSONObject sub = new JSONObject();
                sub.put(oOoo0O00.oOoo0O00(new byte[]{}, 33), name);
                ScreenUtils2.appendDeviceInfo(sub, "");
                ExtraMerger.merge(sub, ad);
                data.put(OoO.oOoo0O00(new byte[]{}, 56), sub);
            }
        });
    }

    /**
     * Identical to reportSimpleEvent apart from parameter names.
     */
    public static void reportStringEvent(AdModel ad, String tagName, String tag) {
        sendEvent(ad, tagName, tag, null);
    }

    /**
     * Wraps contentId with ExtraMerger fields and sends it as a string.
     */
    public static void reportStringPair(AdModel ad, String tag, String logId, final String contentId) {
        sendEvent(ad, tag, logId, new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                JSONObject sub = new JSONObject();
                sub.put(OoO.oOoo0O00(new byte[]{}, 107), contentId);
                ExtraMerger.merge(sub, ad);
                data.put(OoO.oOoo0O00(new byte[]{}, 92), sub.toString());
            }
        });
    }

    /**
     * Builds the payload before sending; an empty identifier leaves it as an empty object, which
     * is still sent.
     */
    public static void reportStringValue(AdModel ad, String tag, String logId, String identifier) {
        final JSONObject param = new JSONObject();
        try {
            // ExtraMerger runs only when an identifier is present, so an empty identifier also
            // gets no merged fields.
            if (!TextUtils.isEmpty(identifier)) {
                param.put(oOoo0O00.oOoo0O00(new byte[]{}, 44), identifier);
                ExtraMerger.merge(param, ad);
            }
        } catch (Throwable th) {
        }
        sendEvent(ad, tag, logId, new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                data.put(oOoo0O00.oOoo0O00(new byte[]{}, 22), param);
            }
        });
    }

    /**
     * Sends a fixed nested object plus the time value t, capped at 600000.
     */
    public static void reportTimeEvent(AdModel ad, String os, final long t) {
        sendEvent(ad, os, OoO.oOoo0O00(new byte[]{}, 97), new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                JSONObject sub = new JSONObject();
                sub.putOpt(OoO.oOoo0O00(new byte[]{}, 237), oOoo0O00.oOoo0O00(new byte[]{}, 90));
                sub.putOpt(oOoo0O00.oOoo0O00(new byte[]{}, 139), 0);
                ExtraMerger.merge(sub, ad);
                data.putOpt(oOoo0O00.oOoo0O00(new byte[]{}, 16), sub);
                // Math.min keeps t at or below 600000; for example, 900000 is sent as 600000 and
                // 1200 as 1200.
                data.put(oOoo0O00.oOoo0O00(new byte[]{}, 251), Math.min(t, 600000L));
            }
        });
    }

    /**
     * Sends time in a merged, string-encoded object under fixed source and tag values; a null ad
     * does nothing.
     */
    public static void reportTimeValue(final long time, AdModel ad) {
        if (ad == null) {
            return;
        }
        sendEvent(ad, OoO.oOoo0O00(new byte[]{}, 213), oOoo0O00.oOoo0O00(new byte[]{}, 166), new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                JSONObject sub = new JSONObject();
                sub.put(OoO.oOoo0O00(new byte[]{}, 145), time);
                ExtraMerger.merge(sub, ad);
                data.put(OoO.oOoo0O00(new byte[]{}, 11), sub.toString());
            }
        });
    }

    /**
     * Sends j and the merged jSONObject as a string; only the ad is null-checked here.
     */
    public static void reportTimedEvent(AdModel ad, String tag, String str2, final long j, final JSONObject jSONObject) {
        if (ad == null) {
            return;
        }
        sendEvent(ad, tag, str2, new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                data.put(oOoo0O00.oOoo0O00(new byte[]{}, 232), j);
                ExtraMerger.merge(jSONObject, ad);
                data.put(oOoo0O00.oOoo0O00(new byte[]{}, 37), jSONObject.toString());
            }
        });
    }

    /**
     * Same shape as reportTimedEvent with other keys, but a null payload is rejected up front.
     */
    public static void reportTimedJson(AdModel ad, String tag, String str, final long dur, final JSONObject payload) {
        if (ad == null || payload == null) {
            return;
        }
        sendEvent(ad, tag, str, new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                data.put(OoO.oOoo0O00(new byte[]{}, 213), dur);
                ExtraMerger.merge(payload, ad);
                data.put(oOoo0O00.oOoo0O00(new byte[]{}, 183), payload.toString());
            }
        });
    }

    /**
     * Runs reportAdDetail asynchronously with no bid, so fillPriceInfo can only use the ad's raw
     * price.
     */
    public static void postMapEvent(final AdModel ad, final String tag, final Map<String, Object> extras) {
        AsyncExecutor.execute((Runnable) new NamedRunnable(OoO.oOoo0O00(new byte[]{}, 244)) {
            @Override
            public void run() {
                AdReporter.reportAdDetail(ad, tag, extras, null);
            }
        });
    }

    /**
     * Central send path: a null ad does nothing; otherwise the ad's unique key and landing page
     * URL fill the builder's id fields and the callback, which may be null, fills the payload.
     */
    public static void sendEvent(AdModel ad, String logId, String tag, JsonCallback callback) {
        if (ad == null) {
            return;
        }
        new ReportEvent.Builder().setTimeout(ad.getUniqueKey()).setSlotId(ad.getLandingPageUrl()).setSource(logId).setTag(tag).report(callback);
    }

    /**
     * Same as sendEvent but also sets the builder's extras object.
     */
    public static void sendEventWithExtras(AdModel ad, String logId, String tag, JSONObject extras, JsonCallback callback) {
        if (ad == null) {
            return;
        }
        new ReportEvent.Builder().setTimeout(ad.getUniqueKey()).setSlotId(ad.getLandingPageUrl()).setSource(logId).setTag(tag).setExtras(extras).report(callback);
    }

    /**
     * Merges json with ExtraMerger and sends it as a string; a null json sends the event with no
     * payload field.
     */
    public static void sendJsonEvent(AdModel ad, String logId, String os, final JSONObject json) {
        sendEvent(ad, logId, os, new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                if (json != null) {
                    ExtraMerger.merge(json, ad);
                    data.put(OoO.oOoo0O00(new byte[]{}, 21), json.toString());
                }
            }
        });
    }

    /**
     * Copies the map into a new JSONObject, merges ad fields and sends it as a string; a null map
     * sends the event without that field.
     */
    public static void sendMapEvent(AdModel ad, String logId, String os, final Map<String, Object> extras) {
        sendEvent(ad, logId, os, new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                // The map is copied when call runs, so later changes by the caller before then
                // would be included.
                if (extras != null) {
                    JSONObject jSONObject = new JSONObject();
                    for (Map.Entry<String, Object> entry : extras.entrySet()) {
                        jSONObject.put(entry.getKey(), entry.getValue());
                    }
                    ExtraMerger.merge(jSONObject, ad);
                    data.put(oOoo0O00.oOoo0O00(new byte[]{}, 129), jSONObject.toString());
                }
            }
        });
    }

    /**
     * Builds a request from raw strings with no null checks, for callers that have no AdModel.
     */
    public static void sendRequest(String source, String os, String timeout, String originalSlotId, JsonCallback body) {
        new ReportEvent.Builder().setTimeout(timeout).setSlotId(originalSlotId).setSource(source).setTag(os).report(body);
    }

    /**
     * Sends json as a string under one key with a fixed event tag; logId is passed as timeout and
     * os as slot id.
     */
    public static void sendWithExtra(String source, String logId, String os, final JSONObject json) {
        sendRequest(source, oOoo0O00.oOoo0O00(new byte[]{}, 160), logId, os, new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                if (json != null) {
                    data.put(oOoo0O00.oOoo0O00(new byte[]{}, 111), json.toString());
                }
            }
        });
    }

    /**
     * Wraps the single option in a list and hands it to SdkContext under the given permission
     * group.
     */
    public static void addDislikeWithFilter(DislikeGroup permission, DislikeOption option) {
        ArrayList<DislikeOption> options = new ArrayList<>();
        options.add(option);
        SdkContext.getInstance().addDislikeOptions(permission, options);
        // The log line calls permission.getSourceCode, so it needs a non-null permission when
        // logging is on.
        if (Logger2.isLoggable()) {
            Logger2.log(oOoo0O00.oOoo0O00(new byte[]{}, 58), new StringBuilder(oOoo0O00.oOoo0O00(new byte[]{}, 118)).append(permission.getSourceCode()).toString());
        }
    }

    /**
     * The ad must be non-null, because its fields are read directly.
     */
    public static JSONObject buildEventJson(AdModel ad, String str, String logId) {
        return buildEventJsonFields(ad.getLandingPageUrl(), ad.getUniqueKey(), ad.getAdFlagText(), str, logId);
    }

    /**
     * Puts the five values into a new object; a failure part way through is swallowed and returns
     * whatever was put before it.
     */
    public static JSONObject buildEventJsonFields(String originalSlotId, String uniqueKey, String adFlagText, String store, String tag) {
        JSONObject json = new JSONObject();
        try {
            json.put(oOoo0O00.oOoo0O00(new byte[]{}, 114), originalSlotId);
            json.put(oOoo0O00.oOoo0O00(new byte[]{}, 222), uniqueKey);
            json.put(OoO.oOoo0O00(new byte[]{}, 157), adFlagText);
            json.put(oOoo0O00.oOoo0O00(new byte[]{}, 21), store);
            json.put(OoO.oOoo0O00(new byte[]{}, 197), tag);
        } catch (Exception e) {
        }
        return json;
    }

    /** Returns the current time when starting; otherwise reports the elapsed time and returns 0. */
    public static long reportElapsedOrStart(long start, boolean starting, AdModel ad, String tag, int value) {
        // Either the new start time or 0, so callers can store the return value as their next
        // start.
        long currentTimeMillis;
        if (starting) {
            currentTimeMillis = System.currentTimeMillis();
        } else {
            // The elapsed milliseconds are sent as a decimal string; for example, a start of 1000
            // with the current time at 4500 reports "3500".
            reportIntEvent("" + (System.currentTimeMillis() - start), ad, tag, value);
            currentTimeMillis = 0L;
        }
        return currentTimeMillis;
    }

    /** Reports the elapsed time if a start time is set and returns the reset start time. */
    public static long reportElapsedIfStarted(long start, AdModel ad, String tag, int value) {
        // A start of 0 or less means not started: nothing is reported and the value comes back
        // unchanged.
        if (start > 0L) {
            reportIntEvent("" + (System.currentTimeMillis() - start), ad, tag, value);
            start = 0L;
        }
        return start;
    }

    /**
     * Sends value with device state and SDK info in a merged, string-encoded object; a null ad
     * does nothing.
     */
    public static void reportLongWithDeviceState(AdModel ad, String tag, String logId, final long value) {
        if (ad == null) {
            return;
        }
        sendEvent(ad, tag, logId, new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                JSONObject sub = new JSONObject();
                sub.put(oOoo0O00.oOoo0O00(new byte[]{}, 203), value);
                sub.put(oOoo0O00.oOoo0O00(new byte[]{}, 114), DeviceInfo3.getDeviceState());
                sub.put(OoO.oOoo0O00(new byte[]{}, 139), AdSdkManager.getInstance().getSdkInfo());
                ExtraMerger.merge(sub, ad);
                data.put(OoO.oOoo0O00(new byte[]{}, 93), sub.toString());
            }
        });
    }

    /**
     * Needs a non-empty tag, a non-null ad and non-null extras; it fills in missing ids from the
     * ad, adds device fields to extras and sends with an empty callback.
     */
    public static void reportWithContext(Context context, AdModel ad, String source, String tag, JSONObject extras) {
        if (!TextUtils.isEmpty(tag) && ad != null && extras != null) {
            // Values already in extras take priority over the ad's unique key and landing page
            // URL.
            Object uniqueKey = extras.opt(OoO.oOoo0O00(new byte[]{}, 120));
            if (uniqueKey == null) {
                uniqueKey = ad.getUniqueKey();
            }
            // optString returns "" for a missing key, which falls back to a fixed label.
            String label = extras.optString(OoO.oOoo0O00(new byte[]{}, 157));
            if (TextUtils.isEmpty(label)) {
                label = OoO.oOoo0O00(new byte[]{}, 212);
            }
            Object slotId = extras.opt(OoO.oOoo0O00(new byte[]{}, 97));
            if (slotId == null) {
                slotId = ad.getLandingPageUrl();
            }
            // Four fields are added to the caller's extras object in place; an exception is logged
            // and the send still happens.
            try {
                extras.putOpt(OoO.oOoo0O00(new byte[]{}, 218), DeviceIdUtils.getDeviceId(context));
                extras.putOpt(OoO.oOoo0O00(new byte[]{}, 191), OoO.oOoo0O00(new byte[]{}, 171));
                extras.putOpt(OoO.oOoo0O00(new byte[]{}, 74), oOoo0O00.oOoo0O00(new byte[]{}, 68));
                extras.putOpt(OoO.oOoo0O00(new byte[]{}, 51), source);
            } catch (Exception e) {
                Logger2.logMessage(e.getMessage());
            }
            // Null values become "" so the builder always receives strings.
            String timeout = uniqueKey == null ? "" : uniqueKey.toString();
            String slot = slotId != null ? slotId.toString() : "";
            // The callback adds nothing, so the payload comes from the builder fields and the
            // extras object.
            new ReportEvent.Builder().setTimeout(timeout).setType(label).setSlotId(slot).setSource(source).setExtras(extras).setTag(tag).report(new JsonCallback() {
                @Override
                public void call(JSONObject data) throws JSONException {
                }
            });
        }
    }

    /**
     * Sends an event from raw strings with no payload callback, then writes a debug line when
     * logging is on.
     */
    public static void sendRawEvent(String timeout, String slotId, String source, String tag) {
        new ReportEvent.Builder().setSource(source).setTag(tag).setTimeout(timeout).setSlotId(slotId).report(null);
        if (Logger2.isLoggable()) {
            String logTag = OoO.oOoo0O00(new byte[]{}, 63);
            StringBuilder builder = new StringBuilder(OoO.oOoo0O00(new byte[]{}, 160));
            builder.append(source);
            app.crypto.oOoo0O00.o0Oo00o(new byte[]{}, 160, builder, tag);
            Logger2.log(logTag, builder.append(OoO.oOoo0O00(new byte[]{}, 128)).append(timeout).toString());
        }
    }

    /**
     * Sends an event built from raw ids and extras; the callback adds device info, a flag and the
     * source, plus a clamped age for one tag.
     */
    public static void reportTrackedEvent(String label, final String source, final String tag, long first, long second, JSONObject extras) {
        // extras must be non-null, since optString is called on it before anything else.
        String adTime = extras.optString(oOoo0O00.oOoo0O00(new byte[]{}, 183));
        // Seconds now minus the time parsed from extras, computed once here; the callback clamps
        // negative values to 0.
        final float elapsed = Double.valueOf(System.currentTimeMillis() / 1000L - AdUtils.parseTimeMillis(adTime)).floatValue();
        new ReportEvent.Builder().setSource(source).setTag(tag).setType(label).setTimeout(String.valueOf(first)).setExtraInfo(String.valueOf(second)).setExtras(extras)
                .report(new JsonCallback() {
            @Override
            public void call(JSONObject data) throws JSONException {
                JSONObject sub = new JSONObject();
                // If data already holds a string under this key it is parsed and extended; invalid
                // JSON there throws JSONException out of call.
                String existing = data.optString(oOoo0O00.oOoo0O00(new byte[]{}, 2), null);
                if (existing != null) {
                    sub = new JSONObject(existing);
                }
                sub.put(OoO.oOoo0O00(new byte[]{}, 207), DeviceInfo.getDeviceInfo(SdkContext.getContext(), NativeTemplateResolver.resolve(source)).toString());
                sub.put(OoO.oOoo0O00(new byte[]{}, 5), 1);
                data.put(OoO.oOoo0O00(new byte[]{}, 200), sub.toString());
                data.put(OoO.oOoo0O00(new byte[]{}, 4), source);
                // The age is added only for one tag value; other tags send no age field.
                if (OoO.oOoo0O00(new byte[]{}, 15).equals(tag)) {
                    String key = OoO.oOoo0O00(new byte[]{}, 206);
                    float f = elapsed;
                    if (f <= 0.0f) {
                        f = 0.0f;
                    }
                    data.putOpt(key, Float.valueOf(f));
                }
            }
        });
        if (Logger2.isLoggable()) {
            Logger2.log(OoO.oOoo0O00(new byte[]{}, 41), oOoo0O00.oOoo0O00(new byte[]{}, 11));
        }
    }
}
