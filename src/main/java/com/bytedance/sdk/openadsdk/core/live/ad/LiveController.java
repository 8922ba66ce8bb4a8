/*
 * Runs the live-room side of the ad SDK: it initialises a live plugin, tracks its status in
 * liveStatus, and routes requests, callbacks and reports between ads and that plugin. The
 * constructor, onAdAttached and setLiveRoom all run init, which registers the component and
 * schedules a delayed notifyLiveStart on the main thread; onReset later sends the plugin a
 * one-time start request built by buildParams. setStatus records plugin state, and many entry
 * points (requestValue, getLiveType, getUnsupportedCode) do nothing useful until that state is 2.
 * The cached ad, slot id and lastAdId tie plugin callbacks back to the ad that is currently shown.
 */
package com.bytedance.sdk.openadsdk.core.live.ad;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.config.SourceInfo;
import com.bytedance.sdk.openadsdk.core.AdDataUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.CacheStore;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdFrequencyRecord;
import com.bytedance.sdk.openadsdk.core.config.AdMeta2;
import com.bytedance.sdk.openadsdk.core.config.AdSdkResult;
import com.bytedance.sdk.openadsdk.core.config2.AdConfig;
import com.bytedance.sdk.openadsdk.core.config2.ConfigEntry;
import com.bytedance.sdk.openadsdk.core.config2.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.live.check.LiveCounter;
import com.bytedance.sdk.openadsdk.core.live.check.LiveUrlChecker;
import com.bytedance.sdk.openadsdk.core.live.deeplink.DeepLinkOpener;
import com.bytedance.sdk.openadsdk.core.live.plugin.PluginBridge;
import com.bytedance.sdk.openadsdk.core.live.track.LiveItemTracker;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.report2.event.ReportEventBuilder;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.util.AdIdentityHelper;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.bridge.live.callback.LiveEventHandler;
import com.bytedance.sdk.openadsdk.tools.TraceLogger;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;
import com.bytedance.sdk.openadsdk.event.callback.JsonCallback;

import FormatPackage.ParamBuilder.StringBuilderHelper;

import app.crypto.Base64Decryptor;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Controller for the live plugin: it holds the status, readiness flags and timing used by the
 * inherited loader fields (converter, cachedAd, slotId, requestId, lastAdId, extraJson).
 */
public class LiveController extends LiveAdLoader {

    /**
     * Built lazily on the first isAllowedKey call that does not match the prefix, then reused.
     */
    private volatile Set<String> allowedKeys;
    /**
     * Set once by onReset just before the start request is sent, so later onReset calls return
     * early.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    public volatile SourceInfo liveRoom = null;
    /**
     * Starts at -5; setStatus stores any value, init stores -4 when loading is disabled, onReset
     * stores 4, notifyLiveStart may store 1, and 2 is the only value isLive and requestValue
     * accept.
     */
    private volatile int liveStatus = -5;
    /**
     * Becomes true the first time an attached ad passes readCount and is never reset, so
     * onAdAttached acts at most once.
     */
    private volatile boolean hasValidInfo = false;
    private final long createTime = System.currentTimeMillis();
    /**
     * Latches after the first successful schedule so repeated init calls post notifyLiveStart only
     * once.
     */
    private volatile boolean scheduled = false;
    /**
     * Digit string built from the manifest meta-data version by readMetaVersion; null when that
     * data is absent or unreadable.
     */
    public String roomToken;
    /**
     * -1 until init reads the cached value (default 0); setStatus(2) replaces it with
     * SystemClock.elapsedRealtime().
     */
    private long startTime = -1;

    /**
     * With async enabled, init runs on the executor, so the constructor can return before
     * registration and scheduling happen.
     */
    public LiveController() {
        if (AsyncExecutor.isAsyncEnabled()) {
            AsyncExecutor.post(new Runnable() {
                @Override
                public void run() {
                    initAsync(LiveController.this);
                }
            });
        } else {
            init();
        }
    }

    /**
     * Not ready is not a latched outcome: scheduled stays false, so a later init from onAdAttached
     * or setLiveRoom can try again.
     */
    private void scheduleRequest() {
        if (scheduled) {
            Logger2.i(Base64Decryptor.decodeString(new byte[] {}, 44), Base64Decryptor.decodeString(new byte[] {}, 203));
            return;
        }
        if (!isReadyToLoad()) {
            Logger2.i(Base64Decryptor.decodeString(new byte[] {}, 163), new StringBuilder(Base64Decryptor.decodeString(new byte[] {}, 80))
                    .append(hasValidInfo)
                    .toString());
            return;
        }
        scheduled = true;
        // Computed only after the readiness check, so the delay is measured from construction to
        // the moment scheduling finally succeeds.
        final long delay = getDelayMillis();
        HandlerUtils.getMainHandler().postDelayed(new NamedRunnable(Base64Decryptor.decodeString(new byte[] {}, 145)) {
            @Override
            public void run() {
                notifyLiveStartAsync(LiveController.this);
            }
        }, delay);
    }

    /**
     * Requires a successful ad model, loading enabled, and an SDK status other than 4 or 5; any
     * other combination returns false.
     */
    private boolean isLiveEnabled() {
        AdConfig config = SdkContext.getConfig();
        AdSdkResult adModel = config.getAdModel();
        int status = AdSdkManager.getInstance().getStatusHolder().getValue();

        if (adModel != null && adModel.isSuccess() && config.isLoadEnabled()) {
            return status != 4 && status != 5;
        }
        return false;
    }

    // Waits the configured delay, unless that much time has already passed since creation.
    private long getDelayMillis() {
        // The settings duration overrides GlobalConfig.defaultTimeout only when settings exist.
        ConfigEntry entry = SdkContext.getConfig().getSettings();
        long timeout = GlobalConfig.defaultTimeout;

        if (entry != null) {
            timeout = entry.getDurationMs();
        }

        long elapsed = System.currentTimeMillis() - createTime;
        // The full timeout is returned, not the remainder: with a 3000 ms timeout, 1000 ms elapsed
        // still gives 3000, while 3500 ms elapsed gives 0.
        return elapsed > timeout ? 0 : timeout;
    }

    /**
     * Without a live function there is no url to report, so onUrl is skipped entirely.
     */
    private void fetchConfig() {
        Function<SparseArray<Object>, Object> function = AdSdkManager.getInstance().getLiveFunction();
        if (function == null) {
            return;
        }
        // Request key 8 with a String return type; a null result is passed to onUrl as null.
        String url = callFunction(function, 8, String.class);
        onUrl(url);
    }

    /**
     * requestValue yields null unless liveStatus is 2, so before the plugin is live this leaves
     * extraJson as it was; non-JSONObject results are also ignored.
     */
    private void loadLiveConfig() {
        Object result = requestValue(Base64Decryptor.decodeString(new byte[] {}, 50));
        if (result != null && result instanceof JSONObject) {
            extraJson = (JSONObject) result;
        }
    }

    public static void loadConfigAsync(LiveController controller) {
        controller.loadLiveConfig();
    }

    /**
     * Returns false while a supported SDK still lacks a live room; otherwise active settings, or
     * missing settings in debug mode, defer to hasValidInfo, and every other case is ready.
     */
    private boolean isReadyToLoad() {
        // setLiveRoom calls init again, which is how this check later passes.
        if (AdSdkManager.getInstance().isSupported() && liveRoom == null) {
            return false;
        }

        ConfigEntry entry = SdkContext.getConfig().getSettings();
        if (entry != null) {
            if (entry.isActive()) {
                return hasValidInfo;
            }
        } else if (GlobalConfig.debugEnabled) {
            return hasValidInfo;
        }

        return true;
    }

    /**
     * Posted by scheduleRequest after the delay; it hands the plugin a PluginBridge for this
     * controller, then polls the live function for a Boolean flag.
     */
    private void notifyLiveStart() {
        Logger2.i(Base64Decryptor.decodeString(new byte[] {}, 11), StringDecoder.decryptString(new byte[] {}, 209));

        // The converter is fetched lazily and kept, so a later call can succeed if the first
        // lookup returned null.
        if (converter == null) {
            converter = AdSdkManager.getInstance().getConverter(2);
        }
        if (converter != null) {
            converter.apply(
                    StringBuilderHelper.create(9, Void.class)
                            .put(0, new PluginBridge(this))
                            .build());
        } else {
            Logger2.w(Base64Decryptor.decodeString(new byte[] {}, 100), StringDecoder.decryptString(new byte[] {}, 164));
        }

        // Request type 6 with a Boolean return type; a missing function or null result leaves the
        // flag false.
        Function<SparseArray<Object>, Object> function = AdSdkManager.getInstance().getLiveFunction();
        Object result = null;
        boolean isIspulse = false;
        if (function != null) {
            result = function.apply(StringBuilderHelper.create(6, Boolean.class)
                    .put(0, Base64Decryptor.decodeString(new byte[] {}, 228))
                    .build());
        }
        if (result != null) {
            isIspulse = (Boolean) result;
        }

        // A true flag marks status 1 only when the plugin has not already reached 2, so an earlier
        // live state is never downgraded.
        if (isIspulse && liveStatus != 2) {
            liveStatus = 1;
        }

        // Both traces read the status after the possible update above, so a true flag produces the
        // positive branch of the first trace.
        TraceLogger.trace(
                21,
                getLiveStatus() > 0
                        ? StringDecoder.decryptString(new byte[] {}, 221)
                        : StringDecoder.decryptString(new byte[] {}, 227));
        TraceLogger.trace(
                20,
                getLiveStatus() == 2
                        ? StringDecoder.decryptString(new byte[] {}, 109)
                        : Base64Decryptor.decodeString(new byte[] {}, 8));
    }

    /**
     * Builds the start request sent by onReset: package name, ad model fields, device data,
     * tracking id and an extras map placed under a key chosen by which settings are present.
     */
    private Map buildParams() {
        Map params = new HashMap();

        params.put(StringDecoder.decryptString(new byte[] {}, 151), SdkContext.getContext().getPackageName());

        AdSdkResult model = SdkContext.getConfig().getAdModel();
        if (model != null) {
            params.put(StringDecoder.decryptString(new byte[] {}, 181), model.getMessage());
            params.put(Base64Decryptor.decodeString(new byte[] {}, 34), model.getPayload());
            params.put(StringDecoder.decryptString(new byte[] {}, 86), String.valueOf(model.getStatus()));
        }

        params.put(
                Base64Decryptor.decodeString(new byte[] {}, 230),
                Base64Decryptor.decodeString(new byte[] {}, 105));
        params.put(Base64Decryptor.decodeString(new byte[] {}, 249), Logger2.getSystemInfo());
        params.put(StringDecoder.decryptString(new byte[] {}, 156), Base64Decryptor.decodeString(new byte[] {}, 88));

        // Collects readiness flags, identity info and settings extras; it is put into params only
        // at the end, by one of the two branches below.
        Map extras = new HashMap();

        if (!AdSdkManager.getInstance().isAppIdReady()) {
            extras.put(Base64Decryptor.decodeString(new byte[] {}, 201), StringDecoder.decryptString(new byte[] {}, 241));
        }

        if (!AdSdkManager.getInstance().isDeviceReady()) {
            extras.put(StringDecoder.decryptString(new byte[] {}, 135), StringDecoder.decryptString(new byte[] {}, 39));
        }

        // Identity info is added only for a supported SDK: a token-based JSON when tokens are
        // enabled and an id resolves, otherwise app info derived from liveRoom; an empty result is
        // omitted.
        if (AdSdkManager.getInstance().isSupported()) {
            String adId = AdIdentityHelper.resolveId(false);
            String info = null;

            if (AdSdkManager.getInstance().isTokenEnabled() && !TextUtils.isEmpty(adId)) {
                extras.remove(StringDecoder.decryptString(new byte[] {}, 27));
                info = AdIdentityHelper.buildJsonParams(adId);
            } else {
                info = AdIdentityHelper.resolveAppInfoJson(liveRoom);
            }

            if (!TextUtils.isEmpty(info)) {
                extras.put(Base64Decryptor.decodeString(new byte[] {}, 14), info);
            }
        }

        ConfigEntry configEntry = SdkContext.getConfig().getSettings();
        if (configEntry != null) {
            boolean enabled = configEntry.isEnabled();
            Logger2.d(
                    StringDecoder.decryptString(new byte[] {}, 182),
                    StringDecoder.decryptString(new byte[] {}, 232),
                    enabled);
            params.put(StringDecoder.decryptString(new byte[] {}, 83), enabled);
        }

        params.put(StringDecoder.decryptString(new byte[] {}, 107), AdSdkManager.getInstance().getTrackingId());

        // Settings are read again here; settings extras copy into the map, while missing settings
        // or missing extras fall back to putDefaults, which also places the map under its own key.
        ConfigEntry settings = SdkContext.getConfig().getSettings();
        if (settings != null) {
            JSONObject json = settings.getExtras();

            if (json != null) {
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Every value is stringified, so numbers become their text form and a JSON
                    // null becomes the text "null".
                    String value = String.valueOf(json.opt(key));
                    extras.put(key, value);
                }

                params.put(StringDecoder.decryptString(new byte[] {}, 89), extras);
            } else {
                putDefaults(params, extras);
            }
        } else {
            putDefaults(params, extras);
        }

        return params;
    }

    public static void notifyLiveStartAsync(LiveController controller) {
        controller.notifyLiveStart();
    }

    /**
     * May run several times (constructor, onAdAttached, setLiveRoom); each run re-fetches the url,
     * re-reads the token and registers again, while scheduleRequest guards against duplicate
     * scheduling.
     */
    private void init() {
        fetchConfig();

        roomToken = readMetaVersion(SdkContext.getContext());
        AdSdkManager.getInstance().register(Base64Decryptor.decodeString(new byte[] {}, 29), roomToken, requestId, null);

        // When loading is disabled the status becomes -4 and no start is scheduled; otherwise the
        // cached start time is reloaded on every run.
        if (!SdkContext.getConfig().isLoadEnabled()) {
            liveStatus = -4;
            Logger2.w(StringDecoder.decryptString(new byte[] {}, 38), StringDecoder.decryptString(new byte[] {}, 117));
        } else {
            scheduleRequest();
            startTime = CacheStore.getInstance().getLong(Base64Decryptor.decodeString(new byte[] {}, 165), 0);
        }
    }

    public static void initAsync(LiveController controller) {
        controller.init();
    }

    /**
     * Returns 2 only when the plugin is live and answers the query with Boolean true; any other
     * state or answer returns 1.
     */
    @Override
    public int getLiveType() {
        boolean isIspulse = false;

        if (converter != null && isLive()) {
            Object result = requestValue(StringDecoder.decryptString(new byte[] {}, 213));
            isIspulse = result != null && result instanceof Boolean ? (Boolean) result : false;
        }

        if (isIspulse) {
            return 2;
        }

        return 1;
    }

    /**
     * Null until loadLiveConfig receives a JSONObject from the live plugin.
     */
    @Override
    public JSONObject getLiveConfig() {
        return extraJson;
    }

    /**
     * Sends the release request only while live; otherwise the call does nothing.
     */
    @Override
    public void release() {
        if (converter != null && isLive()) {
            requestValue(Base64Decryptor.decodeString(new byte[] {}, 225));
        }
    }

    @Override
    public boolean isLive() {
        return liveStatus == 2;
    }

    // Joins the decimal digits of the number with a separator.
    private String spreadDigits(int number) {
        // For 123 this yields "1", separator, "2", separator, "3"; a negative number keeps its
        // minus sign as a separate element, and a single digit gets no separator.
        char[] digits = String.valueOf(number).toCharArray();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length; i++) {
            sb.append(digits[i]);
            if (i < digits.length - 1) {
                sb.append(Base64Decryptor.decodeString(new byte[] {}, 213));
            }
        }
        return sb.toString();
    }

    public static void handleResult(
            LiveController controller,
            AdModel ad,
            RewardCallback callback,
            String unsupportedLabel,
            boolean result,
            boolean showDeeplink,
            String url,
            int source) {
        controller.dispatchResult(ad, callback, unsupportedLabel, result, showDeeplink, url, source);
    }

    @Override
    public int getLiveStatus() {
        return liveStatus;
    }

    /**
     * Gateway for plugin queries: returns null without contacting the plugin unless liveStatus is
     * 2, logging the key and current status.
     */
    private Object requestValue(String key) {
        if (liveStatus != 2) {
            Logger2.w(
                    StringDecoder.decryptString(new byte[] {}, 145),
                    new StringBuilder(Base64Decryptor.decodeString(new byte[] {}, 103))
                            .append(key)
                            .append(StringDecoder.decryptString(new byte[] {}, 219))
                            .append(liveStatus)
                            .toString());
            return null;
        }

        // The key travels inside a map under a fixed name as slot 0 of a type-7 request; the
        // converter's result is returned unchanged.
        Map params = new HashMap();
        params.put(StringDecoder.decryptString(new byte[] {}, 179), key);
        if (converter != null) {
            return converter.apply(RequestBuilder.create()
                    .setType(7)
                    .setReturnType(Void.class)
                    .put(0, params)
                    .build());
        }
        return null;
    }

    /**
     * Flag 128 asks the package manager for meta-data; the meta-data JSON's version (0 when
     * absent) is turned into a digit string by spreadDigits.
     */
    private String readMetaVersion(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), 128);
            if (ai == null) {
                return null;
            }
            String json = ai.metaData.getString(Base64Decryptor.decodeString(new byte[] {}, 252));
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            JSONObject root = new JSONObject(json);
            int version = root.optInt(Base64Decryptor.decodeString(new byte[] {}, 103));
            return spreadDigits(version);
        } catch (Throwable e) {
            Logger2.e(e);
        }
        return null;
    }

    /**
     * The first ad that passes readCount sets hasValidInfo and reruns init, letting
     * scheduleRequest pass isReadyToLoad; null ads and all later ads are ignored.
     */
    @Override
    public void onAdAttached(AdModel ad) {
        if (ad == null) {
            return;
        }

        if (hasValidInfo) {
            return;
        }

        if (readCount(ad)) {
            hasValidInfo = true;
            init();
        }
    }

    /**
     * Accepts an ad whose parsed JSON has state 4, or that has a banner image url, or that
     * LiveUrlChecker accepts; an ad without parsed JSON is always rejected.
     */
    private boolean readCount(AdModel ad) {
        JSONObject json = ad.getParsedOriginalJson();

        if (json == null) {
            return false;
        }

        int state = json.optInt(Base64Decryptor.decodeString(new byte[] {}, 146), 0);
        if (state == 4) {
            return true;
        }
        if (!TextUtils.isEmpty(ad.getBannerImageUrl())) {
            return true;
        }
        return LiveUrlChecker.isValidFor(ad);
    }

    /**
     * Keys with the fixed prefix pass without building the set; otherwise membership in the ten
     * fixed keys decides.
     */
    private boolean isAllowedKey(String key) {
        if (key.startsWith(StringDecoder.decryptString(new byte[] {}, 176))) {
            return true;
        }
        if (allowedKeys == null) {
            allowedKeys = new HashSet<>(11);
            allowedKeys.add(Base64Decryptor.decodeString(new byte[] {}, 232));
            allowedKeys.add(Base64Decryptor.decodeString(new byte[] {}, 177));
            allowedKeys.add(StringDecoder.decryptString(new byte[] {}, 6));
            allowedKeys.add(StringDecoder.decryptString(new byte[] {}, 165));
            allowedKeys.add(StringDecoder.decryptString(new byte[] {}, 117));
            allowedKeys.add(Base64Decryptor.decodeString(new byte[] {}, 126));
            allowedKeys.add(Base64Decryptor.decodeString(new byte[] {}, 204));
            allowedKeys.add(Base64Decryptor.decodeString(new byte[] {}, 76));
            allowedKeys.add(Base64Decryptor.decodeString(new byte[] {}, 97));
            allowedKeys.add(Base64Decryptor.decodeString(new byte[] {}, 186));
        }
        return allowedKeys.contains(key);
    }

    /**
     * Builds a request with the given key and return type plus a constant argument; the result is
     * cast unchecked to the requested type, and null passes through.
     */
    private <T> T callFunction(Function<SparseArray<Object>, Object> function, int key, Class<T> type) {
        Object result = function.apply(
                StringBuilderHelper.create(key, type).put(0, Base64Decryptor.decodeString(new byte[] {}, 45)).build());

        if (result != null) {
            return (T) result;
        }
        return null;
    }

    /**
     * Searches only the cached ad, and only when its display title equals unit; returns the first
     * item whose id field equals id, or null.
     */
    private JSONObject findItem(int id, String unit) {
        JSONObject result = null;

        if (cachedAd != null && cachedAd.get() != null) {
            AdModel adContext = cachedAd.get();
            if (TextUtils.equals(adContext.getAdDisplayTitle(), unit)) {
                AdMeta2 adMeta = adContext.getAdTrackerFactory();
                if (adMeta == null) {
                    return null;
                }
                JSONArray items = adMeta.getItems();
                if (items == null || items.length() == 0) {
                    return null;
                }

                int len = items.length();
                JSONObject extraJson;
                // The first match wins, so items with duplicate ids after it are never returned.
                for (int i = 0; i < len; i++) {
                    extraJson = items.optJSONObject(i);
                    if (extraJson.optInt(Base64Decryptor.decodeString(new byte[] {}, 58)) == id) {
                        result = extraJson;
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Sends the plugin start request at most once, and only when status is 5, the SDK is
     * live-enabled, and the per-request counter is under its limit.
     */
    @Override
    public void onReset() {
        if (started.get()) {
            Logger2.w(StringDecoder.decryptString(new byte[] {}, 104), Base64Decryptor.decodeString(new byte[] {}, 133));
            return;
        }
        if (liveStatus != 5) {
            Logger2.w(
                    Base64Decryptor.decodeString(new byte[] {}, 85),
                    new StringBuilder(StringDecoder.decryptString(new byte[] {}, 43))
                            .append(liveStatus)
                            .toString());
            return;
        }

        if (liveStatus == 2) {
            Logger2.w(
                    Base64Decryptor.decodeString(new byte[] {}, 53),
                    new StringBuilder(Base64Decryptor.decodeString(new byte[] {}, 52))
                            .append(liveStatus)
                            .toString());
            return;
        }

        if (!isLiveEnabled()) {
            Logger2.w(Base64Decryptor.decodeString(new byte[] {}, 198), StringDecoder.decryptString(new byte[] {}, 128));
            return;
        }

        // Over the limit, the count is cleared and started stays false, so a later onReset can try
        // again.
        if (!LiveCounter.isUnderLimit(requestId)) {
            LiveCounter.clearCount(requestId);
            return;
        }

        // Marked before sending, so a re-entrant or repeated call stops at the first check.
        started.set(true);
        LiveCounter.increment(requestId);

        // Status 4 is set even when no converter exists and nothing is sent.
        liveStatus = 4;
        if (converter != null) {
            Logger2.i(Base64Decryptor.decodeString(new byte[] {}, 11), Base64Decryptor.decodeString(new byte[] {}, 215));
            converter.apply(StringBuilderHelper.create(5, Void.class)
                    .put(0, buildParams())
                    .build());
        }
        // The counter entry for this request is dropped once the start request has been issued.
        LiveCounter.removeCount(requestId);
    }

    /**
     * Handles a plugin callback: for the expected action with an id, it finds the matching item on
     * the cached ad and forwards its nested extra fields to the ad's LiveEventHandler as event 3.
     */
    public void onCallback(Map<String, String> params) {
        if (params == null || params.size() == 0) {
            return;
        }
        String idStr = params.get(Base64Decryptor.decodeString(new byte[] {}, 183));
        String action = params.get(StringDecoder.decryptString(new byte[] {}, 56));
        String key = params.get(Base64Decryptor.decodeString(new byte[] {}, 89));
        String unit = params.get(Base64Decryptor.decodeString(new byte[] {}, 134));
        if (StringDecoder.decryptString(new byte[] {}, 107).equals(action)
                && !TextUtils.isEmpty(idStr)) {
            // A non-numeric id, no matching item, or malformed extra JSON throws here and is
            // logged by the catch below.
            try {
                JSONObject item = findItem(Integer.parseInt(idStr), unit);
                JSONObject json = item.optJSONObject(Base64Decryptor.decodeString(new byte[] {}, 67));
                if (json == null) {
                    return;
                }
                String extraStr = json.optString(StringDecoder.decryptString(new byte[] {}, 198));
                if (TextUtils.isEmpty(extraStr)) {
                    return;
                }

                JSONObject extraObject = new JSONObject(extraStr);
                String keyStr = extraObject.optString(Base64Decryptor.decodeString(new byte[] {}, 37));
                if (TextUtils.isEmpty(keyStr)) {
                    return;
                }
                LiveEventHandler service = AdDataUtils.getService(lastAdId, LiveEventHandler.class);
                if (service == null) {
                    return;
                }

                // The forwarded map holds the callback's key plus every field of the nested extra
                // object; a field with the same name as that key overwrites it.
                Map map = new HashMap();
                map.put(Base64Decryptor.decodeString(new byte[] {}, 30), key);
                Iterator<String> keys = extraObject.keys();
                String k;
                while (keys.hasNext()) {
                    k = keys.next();
                    map.put(k, extraObject.opt(k));
                }

                service.dispatch(3, map);
            } catch (Exception e) {
                Logger2.e(Base64Decryptor.decodeString(new byte[] {}, 115), StringDecoder.decryptString(new byte[] {}, 14), e);
            }
        } else {
            Logger2.w(
                    StringDecoder.decryptString(new byte[] {}, 46),
                    new StringBuilder(StringDecoder.decryptString(new byte[] {}, 139))
                            .append(action)
                            .toString());
        }
    }

    /**
     * Forwards params unchanged as event 4 to the service registered for lastAdId; nothing happens
     * if no service is found.
     */
    public void sendEvent(Map<String, String> params) {
        LiveEventHandler service = AdDataUtils.getService(lastAdId, LiveEventHandler.class);
        if (service == null) {
            return;
        }
        service.dispatch(4, params);
    }

    /**
     * Returns startTime: -1 before init, the cached value (0 by default) after init, and the
     * elapsed-realtime mark once setStatus(2) has run.
     */
    @Override
    public long getDefaultDuration() {
        return startTime;
    }

    /**
     * Fallback extras from four GlobalConfig values, placed into params under its own key.
     */
    private void putDefaults(Map params, Map<String, Object> extras) {
        extras.put(Base64Decryptor.decodeString(new byte[] {}, 234), GlobalConfig.keyFirst);
        extras.put(Base64Decryptor.decodeString(new byte[] {}, 239), GlobalConfig.keySecond);
        extras.put(Base64Decryptor.decodeString(new byte[] {}, 49), GlobalConfig.keyThird);
        extras.put(Base64Decryptor.decodeString(new byte[] {}, 168), GlobalConfig.keyFourth);
        params.put(StringDecoder.decryptString(new byte[] {}, 165), extras);
    }

    /**
     * The status is stored before the switch, so every value, including unhandled ones, is
     * recorded.
     */
    public void setStatus(int status, String error, boolean isFirst) {
        liveStatus = status;
        switch (status) {
            case -3:
                JSONObject json = new JSONObject();
                try {
                    json.putOpt(Base64Decryptor.decodeString(new byte[] {}, 142), error);
                    json.putOpt(
                            Base64Decryptor.decodeString(new byte[] {}, 71),
                            StringDecoder.decryptString(new byte[] {}, 147));
                } catch (JSONException e) {
                }
                AdEventReporter.getInstance()
                        .reportErrorDetails(StringDecoder.decryptString(new byte[] {}, 61), json, null);
                break;
            case 2:
                if (!isFirst) {
                    AdEventReporter.getInstance().reportBool(true);
                }
                TraceLogger.trace(21, StringDecoder.decryptString(new byte[] {}, 246));
                TraceLogger.trace(20, Base64Decryptor.decodeString(new byte[] {}, 45));

                // These run after liveStatus became 2 above, which requestValue needs in order to
                // reach the plugin.
                fetchConfig();
                loadLiveConfig();
                // Elapsed realtime is persisted so a later init can restore it through
                // getDefaultDuration.
                startTime = SystemClock.elapsedRealtime();
                CacheStore.getInstance().putLong(Base64Decryptor.decodeString(new byte[] {}, 151), startTime);
                break;
            case 1:
                TraceLogger.trace(21, Base64Decryptor.decodeString(new byte[] {}, 220));
                break;
        }
    }

    /**
     * Refreshes the plugin config off the calling thread, reports success as 2 and failure as 1
     * for the cached ad, and on success notifies the ad's service and marks item 10002 shown.
     */
    public void onRequestFinished(boolean isSuccess, String uuid) {
        AsyncExecutor.execute(new NamedRunnable(StringDecoder.decryptString(new byte[] {}, 54)) {
            @Override
            public void run() {
                loadConfigAsync(LiveController.this);
            }
        });
        // Reporting needs a live cached ad; a null slot id is sent as an empty string.
        if (cachedAd != null && cachedAd.get() != null) {
            AdModel adContext = cachedAd.get();
            AdReporter.reportIntWithAd(
                    isSuccess ? 2 : 1,
                    slotId != null ? slotId : "",
                    adContext);
        }

        // Without a service the method returns before markItemShown, so the item stays unmarked.
        if (isSuccess && lastAdId != null) {
            LiveEventHandler service = AdDataUtils.getService(lastAdId, LiveEventHandler.class);
            if (service == null) {
                return;
            }
            Map map = new HashMap();
            map.put(Base64Decryptor.decodeString(new byte[] {}, 107), uuid);
            service.dispatch(1, map);
            markItemShown(10002, lastAdId);
        }
    }

    /**
     * Sets a flag on the matching item in place, mutating the cached ad's JSON, and records it
     * with LiveItemTracker under the ad's unique key, a separator and the id.
     */
    private JSONObject markItemShown(int id, String unit) {
        JSONObject item = findItem(id, unit);
        if (item != null) {
            try {
                item.putOpt(Base64Decryptor.decodeString(new byte[] {}, 155), 1);
            } catch (JSONException e) {
            }
            AdModel adContext = cachedAd.get();
            if (adContext != null) {
                LiveItemTracker.markShown(unit, adContext.getUniqueKey() + StringDecoder.decryptString(new byte[] {}, 244) + id);
            }
        }
        return item;
    }

    /**
     * Reports a plugin action: empty or disallowed tags are dropped, and the event goes through
     * the cached ad when present or through a standalone ReportEventBuilder otherwise.
     */
    public void handleAction(Map<String, String> params) {
        String tag = params.get(Base64Decryptor.decodeString(new byte[] {}, 128));
        String flag = params.get(Base64Decryptor.decodeString(new byte[] {}, 32));
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (!isAllowedKey(tag)) {
            Logger2.w(
                    Base64Decryptor.decodeString(new byte[] {}, 115),
                    new StringBuilder(StringDecoder.decryptString(new byte[] {}, 50))
                            .append(tag)
                            .toString());
            return;
        }
        AdModel adContext = cachedAd != null ? cachedAd.get() : null;
        String extraText = params.get(StringDecoder.decryptString(new byte[] {}, 52));

        // Adds the extra text, parsed as JSON and tagged with the flag, to the outgoing event;
        // empty extra text adds nothing, and invalid JSON makes call throw JSONException.
        JsonCallback callback = new JsonCallback() {
            @Override
            public void call(JSONObject json) throws JSONException {
                if (!TextUtils.isEmpty(extraText)) {
                    JSONObject extraJson = new JSONObject(extraText);
                    extraJson.put(StringDecoder.decryptString(new byte[] {}, 149), flag);
                    json.put(Base64Decryptor.decodeString(new byte[] {}, 54), extraJson);
                }
            }
        };

        // With an ad, an error is reported only when the flag differs from the ad's flag text;
        // without an ad, an error is always reported after the event.
        if (adContext != null) {
            AdReporter.sendEvent(adContext, slotId, tag, callback);
            String expected = adContext.getAdFlagText();
            if (!TextUtils.equals(expected, flag)) {
                reportError(
                        flag,
                        tag,
                        new StringBuilder(StringDecoder.decryptString(new byte[] {}, 230))
                                .append(expected)
                                .toString());
            }
        } else {
            new ReportEventBuilder().setSource(slotId).setTag(tag).report(callback);
            reportError(flag, tag, Base64Decryptor.decodeString(new byte[] {}, 101));
        }
    }

    /**
     * Bundles flag, tag and message into one error-details report; a JSONException leaves fields
     * missing but the report still goes out.
     */
    private void reportError(String flag, String tag, String error) {
        JSONObject result = new JSONObject();
        try {
            result.putOpt(StringDecoder.decryptString(new byte[] {}, 235), flag);
            result.putOpt(Base64Decryptor.decodeString(new byte[] {}, 82), tag);
            result.putOpt(Base64Decryptor.decodeString(new byte[] {}, 137), error);
        } catch (JSONException e) {
        }
        AdEventReporter.getInstance().reportErrorDetails(StringDecoder.decryptString(new byte[] {}, 162), result, null);
    }

    /**
     * Returns 0 for a null ad or empty type name and -1 when not live; when the live type is not 2
     * and the ad has a frequency record, starting an async request returns 2 and the result
     * arrives later through handleResult.
     */
    @Override
    public int getUnsupportedCode(AdModel adContext, RewardCallback callback, String slotId) {
        if (adContext == null) {
            return 0;
        }
        final String unsupportedLabel = adContext.getAdTypeName();
        if (TextUtils.isEmpty(unsupportedLabel)) {
            return 0;
        }
        if (liveStatus != 2) {
            return -1;
        }

        // Stored for later callbacks (findItem, onRequestFinished, handleAction); the soft
        // reference lets the ad be collected.
        this.slotId = slotId;
        this.cachedAd = new SoftReference<>(adContext);

        AdFrequencyRecord record = adContext.getAdFeedback();
        if (2 != getLiveType() && record != null) {
            // showDeeplink is true only when the record allows exactly one per day.
            boolean showDeeplink = record.getMaxPerDay() == 1;
            // Shared by the load callback and the timeout so that only the first of them calls
            // handleResult.
            final AtomicBoolean resultCalled = new AtomicBoolean(false);
            final long loadStart = System.currentTimeMillis();

            if (requestAdWithCallback(adContext, new LoadCallback() {
                @Override
                public void onResult(boolean result) {
                    boolean isDuplicate;
                    // Timing is reported on every callback; isDuplicate is true when the timeout
                    // or an earlier callback already handled the result.
                    if (resultCalled.compareAndSet(false, true)) {
                        isDuplicate = false;
                        handleResult(
                                LiveController.this, adContext, callback, unsupportedLabel, result, showDeeplink, slotId, 1);
                    } else {
                        isDuplicate = true;
                    }
                    long loadDuration = System.currentTimeMillis() - loadStart;
                    AdEventReporter.getInstance()
                            .reportAdTiming(adContext, loadDuration, result, isDuplicate);
                }
            }, true)) {
                // A positive last time arms a background timeout that reports failure with source
                // 2 if the load has not answered; 0 or less means no timeout.
                long lastTime = record.getLastTime();
                if (lastTime > 0) {
                    HandlerUtils.getBackgroundHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (resultCalled.compareAndSet(false, true)) {
                                handleResult(
                                        LiveController.this,
                                        adContext,
                                        callback,
                                        unsupportedLabel,
                                        false,
                                        showDeeplink,
                                        slotId,
                                        2);
                            }
                        }
                    }, lastTime);
                }
                // 2 tells the caller the outcome is pending; if requestAdWithCallback returns
                // false, control falls through to the synchronous check below.
                return 2;
            }
        }

        // The synchronous path reports result false with source 0 and returns checkAdId's code
        // directly.
        int unsupportedCode = checkAdId(unsupportedLabel);
        reportResult(unsupportedCode, adContext, false, 0);

        return unsupportedCode;
    }

    /**
     * Any code other than 1 goes to the callback; code 1 with a failed result and showDeeplink
     * opens the given url as a deep link. getUnsupportedCode passes its slotId in the url
     * position. Example: code 1, result false, maxPerDay 1 opens the link and does not call the
     * callback.
     */
    private void dispatchResult(AdModel adContext, RewardCallback callback, String unsupportedLabel, boolean result, boolean showDeeplink, String url, int source) {
        int unsupportedCode = checkAdId(unsupportedLabel);
        Logger2.i(
                Base64Decryptor.decodeString(new byte[] {}, 12),
                new StringBuilder(Base64Decryptor.decodeString(new byte[] {}, 153))
                        .append(result)
                        .append(StringDecoder.decryptString(new byte[] {}, 107))
                        .append(unsupportedCode)
                        .toString());

        reportResult(unsupportedCode, adContext, result, source);

        if (unsupportedCode != 1) {
            if (callback != null) {
                callback.onResult(unsupportedCode);
            }
        } else if (!result && showDeeplink) {
            new DeepLinkOpener().setUrl(url).openUrl(SdkContext.getContext(), adContext);
        }
    }

    /**
     * Skipped for a null ad; a failure while filling fields is swallowed, so whatever was added
     * before it is still reported.
     */
    private void reportResult(int unsupportedCode, AdModel adContext, boolean result, int source) {
        if (adContext == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.putOpt(StringDecoder.decryptString(new byte[] {}, 110), unsupportedCode);
            json.put(StringDecoder.decryptString(new byte[] {}, 251), adContext.getAdFlagText());
            json.put(StringDecoder.decryptString(new byte[] {}, 181), result);

            AdFrequencyRecord record = adContext.getAdFeedback();
            if (record != null) {
                json.put(StringDecoder.decryptString(new byte[] {}, 39), record.toJson());
            }
            json.put(StringDecoder.decryptString(new byte[] {}, 186), source);
            json.put(Base64Decryptor.decodeString(new byte[] {}, 109), adContext.getLandingPageUrl());
        } catch (Exception e) {
        }
        AdEventReporter.getInstance().reportJsonWrapped(json);
    }

    /**
     * Storing the room and rerunning init lets isReadyToLoad pass its missing-room check on a
     * supported SDK.
     */
    @Override
    public void setLiveRoom(SourceInfo info) {
        this.liveRoom = info;
        init();
    }
}
