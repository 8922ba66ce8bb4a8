package com.bytedance.sdk.openadsdk.core.upload;

import android.content.Context;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.eventlog.api.builder.ConfigBuilder;
import com.bytedance.sdk.component.engine.session.EngineRegistry;
import com.bytedance.sdk.component.ei.cache.entry.JsonCacheEntry;
import com.bytedance.sdk.component.ei.cache.policy.CachePolicy;
import com.bytedance.sdk.component.ei.logging.ReportHelper;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.core.plugin.AdPluginService;
import com.bytedance.sdk.openadsdk.core.report2.ReportEvent;
import com.bytedance.sdk.openadsdk.core.util.AdIdentityHelper;
import com.bytedance.sdk.openadsdk.core.tt.upload.UploadCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * Manages SDK initialization, event submission, and log flushing.
 */
public class SdkInitializer {
    public static final AtomicBoolean sInitialized = new AtomicBoolean(false);
    private static String TAG = Base64Decryptor.decodeString(new byte[]{}, 1);
    private static final Set<String> ALLOWED_EVENTS = new HashSet<>();
    private static final int CACHE_CAPACITY_MIN = 1;
    private static final int CACHE_CAPACITY_MAX = 10;
    private static final int DELAY_SHORT_MS = 20000;
    private static final int DELAY_LONG_MS = 30000;
    public static AtomicInteger sessionCount = new AtomicInteger(0);

    public static final String SESSION_ID = UUID.randomUUID().toString();

    static {
        ALLOWED_EVENTS.add(Base64Decryptor.decodeString(new byte[]{}, 2));
        ALLOWED_EVENTS.add(Base64Decryptor.decodeString(new byte[]{}, 125));
        ALLOWED_EVENTS.add(Base64Decryptor.decodeString(new byte[]{}, 103));
        ALLOWED_EVENTS.add(Base64Decryptor.decodeString(new byte[]{}, 143));
        ALLOWED_EVENTS.add(Base64Decryptor.decodeString(new byte[]{}, 194));
        ALLOWED_EVENTS.add(Base64Decryptor.decodeString(new byte[]{}, 49));
    }

    /**
     * Returns the shared {@link UploadCallback} instance.
     *
     * @return the shared upload callback
     */
    public static UploadCallback getSettings() {
        return StatsUploader.INSTANCE;
    }

    /**
     * Resets the engine for a fixed key; failures are only logged.
     */
    public static void flushLog() {
        try {
            EngineRegistry.reset(Base64Decryptor.decodeString(new byte[]{}, 176));
        } catch (Exception e) {
            Logger2.logError(TAG, e.getMessage());
        }
    }

    /**
     * Initializes the engine with limits taken from the SDK settings.
     *
     * @param context     context handed to the engine; nothing happens when null
     * @param isMultiProc multi-process flag handed to the engine
     */
    private static void initSdk(Context context, boolean isMultiProc) {
        if (context == null) {
            return;
        }
        int maxCap = SdkContext.getConfig().getMaxCount();
        if (maxCap <= 0 || maxCap == Integer.MAX_VALUE) {
            maxCap = 100;
        }
        int minCap = SdkContext.getConfig().getMinCount();
        if (minCap > maxCap) {
            minCap = 5;
            maxCap = CACHE_CAPACITY_MAX;
        }
        boolean isDebug = SdkContext.getConfig().isDebugEnabled();
        EngineRegistry.createSession(new ConfigBuilder()
                .setPrimaryPolicy(CachePolicy.create(minCap, maxCap))
                .setSecondaryPolicy(CachePolicy.create(CACHE_CAPACITY_MIN, maxCap))
                .setTertiaryPolicy(CachePolicy.create(CACHE_CAPACITY_MIN, maxCap))
                .setMultiProcess(isMultiProc)
                .setLabel(StringDecoder.decryptString(new byte[]{}, 203))
                .setContext(context)
                .setSettings(new ConfigAdapter())
                .setDatabase(AdDatabaseHolder.INSTANCE)
                .setDebug(isDebug)
                .build());
    }

    /**
     * Initializes the engine on the first call, or again when it reports itself unavailable,
     * and schedules a deferred resume of the reporting engine.
     *
     * @param context     context handed to the engine
     * @param isMultiProc multi-process flag handed to the engine
     */
    public static void initWithDelay(Context context, boolean isMultiProc) {
        if (sInitialized.compareAndSet(false, true)
                || EngineRegistry.isUnavailable(Base64Decryptor.decodeString(new byte[]{}, 43))) {
            initSdk(context, isMultiProc);
            boolean isEarly = AdSdkManager.getInstance().isEarlyStart();
            int delay = isEarly ? DELAY_SHORT_MS : DELAY_LONG_MS;
            HandlerUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EngineRegistry.resume(Base64Decryptor.decodeString(new byte[]{}, 227));
                }
            }, delay);
        }
    }

    /**
     * Disables the engine for a fixed key.
     */
    public static void disableLogging() {
        EngineRegistry.setEnabledFor(false, StringDecoder.decryptString(new byte[]{}, 37));
    }

    /**
     * Submits a cache entry unless the settings restrict reporting.
     *
     * @param entry     the cache entry to submit
     * @param sourceTag source identifier tag (not used)
     * @param priority  reporting priority (not used)
     */
    public static void enqueueRequest(JsonCacheEntry entry, String sourceTag, int priority) {
        if (EngineRegistry.isUnavailable(Base64Decryptor.decodeString(new byte[]{}, 248))) {
            initWithDelay(SdkContext.getContext(), MultiProcessUtils.isMultiProcess());
        }
        if (SdkContext.getConfig().isRestricted()) {
            return;
        }
        EngineRegistry.submitFor(entry, Base64Decryptor.decodeString(new byte[]{}, 1));
    }

    /**
     * Attaches extra data derived from the ad key to the entry, if enabled.
     *
     * @param adKey ad identifier key
     * @param entry the cache entry to update
     */
    private static void dispatchResult(String adKey, JsonCacheEntry entry) {
        if (!SdkContext.getConfig().isExtraEnabled()) return;
        try {
            entry.setExtra(ReportHelper.appendRecentKey(adKey));
        } catch (Exception e) {
            Logger2.logMessage(e.getMessage());
        }
    }

    /**
     * Reports an SDK event; while reporting is restricted only allowlisted tags pass.
     *
     * @param event   the event to report
     * @param tagKey  tag used for allowlist lookup
     */
    public static void reportEvent(ReportEvent event, String tagKey) {
        if (SdkContext.getConfig().isRestricted()
                && !ALLOWED_EVENTS.contains(tagKey)) {
            return;
        }
        JsonCacheEntry entry = new JsonCacheEntry(event.getId(), event);
        entry.setPriority((byte) (event.isPriority() ? 1 : 2));
        entry.setCategory((byte) 0);
        dispatchResult(event.getAdKey(), entry);
        if (EngineRegistry.isUnavailable(Base64Decryptor.decodeString(new byte[]{}, 171))) {
            initWithDelay(SdkContext.getContext(), MultiProcessUtils.isMultiProcess());
        }
        EngineRegistry.submitFor(entry, Base64Decryptor.decodeString(new byte[]{}, 208));
        AdPluginService api = AutoService.get(AdPluginService.class);
        if (api != null) {
            api.onReport(tagKey, entry);
        }
    }

    /**
     * Registers event listener callbacks with the engine registry.
     */
    public static void registerCallbacks() {
        EngineRegistry.setSettingsFor(AdDatabaseHolder.INSTANCE, Base64Decryptor.decodeString(new byte[]{}, 214));
    }

    /**
     * Sends a custom event log with the given parameters; nothing is sent for an empty URL list.
     *
     * @param type        event type identifier
     * @param urls        list of URLs
     * @param isImmediate flag passed to the engine
     * @param headers     header map passed to the engine
     * @param body        JSON body passed to the engine
     */
    public static void sendCustomEvent(String type, List<String> urls, boolean isImmediate, Map<String, String> headers, JSONObject body) {
        if (urls == null || urls.size() == 0) {
            return;
        }
        urls.size();
        if (EngineRegistry.isUnavailable(Base64Decryptor.decodeString(new byte[]{}, 247))) {
            initWithDelay(SdkContext.getContext(), MultiProcessUtils.isMultiProcess());
        }
        urls = resolveUrls(urls, AdIdentityHelper.resolveId(false));
        EngineRegistry.sendLogFor(Base64Decryptor.decodeString(new byte[]{}, 30), type, urls, isImmediate, headers, body);
    }

    /**
     * Substitutes the given id into marked URLs and drops empty ones.
     *
     * @param urls      list of URLs to process
     * @param localAdId id to substitute
     * @return processed URL list, or the input when there is nothing to substitute
     */
    public static List<String> resolveUrls(List<String> urls, String localAdId) {
        if (urls != null && urls.size() != 0 && !TextUtils.isEmpty(localAdId)) {
            List<String> processed = new ArrayList<>(urls);
            urls = new ArrayList<>();
            for (int i = 0; i < processed.size(); i++) {
                String url = processed.get(i);
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains(StringDecoder.decryptString(new byte[]{}, 20))
                            || url.contains(StringDecoder.decryptString(new byte[]{}, 82))) {
                        url = url.replace(StringDecoder.decryptString(new byte[]{}, 123), localAdId)
                                .replace(StringDecoder.decryptString(new byte[]{}, 230), localAdId);
                    }
                    urls.add(url);
                }
            }
        }
        return urls;
    }

    /**
     * Reports a raw log message string.
     *
     * @param message log message content
     */
    public static void reportLog(String message) {
        if (EngineRegistry.isUnavailable(StringDecoder.decryptString(new byte[]{}, 66))) {
            initWithDelay(SdkContext.getContext(), MultiProcessUtils.isMultiProcess());
        }
        EngineRegistry.sendEventFor(Base64Decryptor.decodeString(new byte[]{}, 4), message);
    }
}
