/*
 * Caches a splash ad response on a background task and later hands a cached ad back to a load
 * callback when a per-slot flag is set and a stored time window has not lapsed. loadSplashAd
 * writes per-slot timing values and a flag into a lazily built store, then queues the reusable
 * CacheTask, which writes the response JSON and the ad's flag text to the disk store unless
 * matching flag text is already there. showCachedSplash checks availability through isSplashValid,
 * parses stored JSON into a SplashAdInfo and passes it to the callback. showSplashAd compares a
 * live ad's flag text with a stored value and sets the inherited displayed flag on a match.
 * recordSplashShown then removes the slot's entries.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.preload;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.openadsdk.core.AdResponseWrapper;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache2.ConfigStore;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashUtils;
import com.bytedance.sdk.openadsdk.core.component.splash.controller.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterial;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashStyleInfo;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdResult;
import com.bytedance.sdk.openadsdk.core.model.DisplayAd;
import com.bytedance.sdk.openadsdk.core.live.LiveStateManager;
import com.bytedance.sdk.openadsdk.core.log.LogInitializer;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.EventRequest;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.NetworkHelper;
import com.bytedance.sdk.openadsdk.ad.model.request.AdRequest;
import com.bytedance.sdk.openadsdk.stats.supplier.RequestSupplier;

import strings.runtime.codec.cipher.impl.AdListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAdCache extends SplashPreloader {

    /**
     * One task instance is reused; scheduleCacheTask only swaps its data, so a queued run writes
     * whichever DisplayAd was set last.
     */
    private CacheTask cacheTask;
    /**
     * Volatile so a store built lazily on one thread is visible to the others.
     */
    private volatile KeyValueStore cacheStore = null;
    /**
     * Built in the constructor; holds serialized responses and flag texts and is reached from
     * CacheTask through getDiskCache.
     */
    private KeyValueStore diskCache;

    public SplashAdCache() {
        diskCache = NetworkHelper.newRequest(StringDecoder.decryptString(new byte[]{}, 213));
    }

    // Created lazily on first use.
    private KeyValueStore getCacheStore() {
        if (cacheStore == null) {
            cacheStore = NetworkHelper.newRequest(StringDecoder.decryptString(new byte[]{}, 113));
        }
        return cacheStore;
    }

    @Override
    public void loadSplashAd(DisplayAd splashData, AdRequest adSlot, boolean necessary) {
        if (splashData == null)
            return;

        // A count of zero or less means there is nothing to cache, so neither the timing values
        // nor the task are written.
        int slot = SplashUtils.getSlotCount(splashData);
        if (slot <= 0)
            return;

        // Timing values are written synchronously, before the task is queued, so they exist even
        // if the queued write fails or is skipped.
        saveShowTime(slot, splashData.getAdContext().getStartTime());
        scheduleCacheTask(splashData);
    }

    private AdResult loadCachedSplash(String slot) {
        if (TextUtils.isEmpty(slot))
            return null;

        // A missing entry yields null through the default, which falls through to the final null
        // return.
        String json = diskCache.getString(StringDecoder.decryptString(new byte[]{}, 200).concat(slot), null);
        if (!TextUtils.isEmpty(json)) {
            try {
                // Malformed JSON is caught and ignored; a null parse result or a null adResult
                // also ends in null.
                AdResponseWrapper.Parsed result = AdResponseWrapper.Parsed.parse(new JSONObject(json));
                if (result != null) {
                    AdResult adResult = result.adResult;
                    if (adResult != null) {
                        return adResult;
                    }
                }
            } catch (JSONException ignored) {
            }
        }
        return null;
    }

    @Override
    public void cancel() {
        try {
            // Each clear goes to a newly obtained store, and any Throwable is swallowed, so cancel
            // never throws.
            NetworkHelper.newRequest(StringDecoder.decryptString(new byte[]{}, 100)).clear();
            NetworkHelper.newRequest(StringDecoder.decryptString(new byte[]{}, 17)).clear();
        } catch (Throwable ignored) {
        }
    }

    public static void releaseSdkContext() {
        SdkContext.getInstance().release();
    }

    private CacheState readCacheState(String source) {
        // A fresh state defaults to expired, which is what an empty source returns.
        CacheState state = new CacheState();
        if (TextUtils.isEmpty(source))
            return state;

        KeyValueStore store = getCacheStore();

        // Missing values default to 0; with both at 0 the check below finds current >= 0 and
        // reports expired.
        long expireTime = store.getLong(StringDecoder.decryptString(new byte[]{}, 228).concat(source), 0L);
        long startTime = store.getLong(StringDecoder.decryptString(new byte[]{}, 231).concat(source), 0L);

        // Times are compared in seconds. With start 1000 and expire 4600, current 2000 is valid,
        // while 4600 (the end is exclusive) and 900 are expired.
        long current = System.currentTimeMillis() / 1000;
        state.expired = current < startTime || current >= expireTime;
        state.startTime = startTime;
        state.endTime = expireTime;
        state.currentTime = current;
        return state;
    }

    private boolean reportExpiredSplash(String source) {
        CacheState state = readCacheState(source);
        if (state.expired) {
            // The event is only sent for an expired window; the supplier builds its payload when
            // the reporter asks for it.
            AdEventReporter.getInstance().reportDefault(new RequestSupplier() {

                @Override
                public EventRequest get() throws Exception {
                    // Integer division truncates to whole hours, e.g. current 9000 and start 1800
                    // give 7200 seconds and 2.
                    long duration = state.currentTime - state.startTime;
                    JSONObject obj = new JSONObject();
                    obj.putOpt(AdListener.decryptString(new byte[]{}, 137), 0);
                    obj.putOpt(StringDecoder.decryptString(new byte[]{}, 99), duration / 3600);
                    return AdEventBuilder.create()
                            .setRetryCount(4)
                            .setTag(source)
                            .setDescription(obj.toString());
                }
            });
        }

        return state.expired;
    }

    /**
     * Snapshot of one slot's window, expired unless readCacheState proves otherwise.
     */
    public static class CacheState {
        public boolean expired = true;
        public long startTime = 0;
        public long endTime = 0;
        public long currentTime = 0;
    }

    public boolean isSplashValid(String slot) {
        if (TextUtils.isEmpty(slot))
            return false;

        // The stored flag must be true and the window unexpired; because && short-circuits, the
        // expiry report is only sent when the flag is set.
        return getCacheStore().getBoolean(AdListener.decryptString(new byte[]{}, 45).concat(slot), false) && !reportExpiredSplash(slot);
    }

    private void recordSplashShown(String slot) {
        if (TextUtils.isEmpty(slot))
            return;

        KeyValueStore store = getCacheStore();
        // Clears one disk entry and two store entries for the slot, so a later isSplashValid or
        // load sees them as absent.
        diskCache.remove(StringDecoder.decryptString(new byte[]{}, 75).concat(slot));
        if (store != null) {
            store.remove(StringDecoder.decryptString(new byte[]{}, 52).concat(slot));
            store.remove(AdListener.decryptString(new byte[]{}, 26).concat(slot));
        }
        LogInitializer.logEvent(StringDecoder.decryptString(new byte[]{}, 63), StringDecoder.decryptString(new byte[]{}, 45).concat(slot));
    }

    private boolean checkSplashAvailable(SplashMaterial report, String slot) {
        boolean show = isSplashValid(slot);
        // Only a failed check writes into the report, marking no cache hit with error code 1.
        if (!show) {
            //没可展示的缓存广告.
            if (report != null) {
                report.setCacheHit(0);
                report.setErrorCode(1);
                report.setErrorMessage(StringDecoder.decryptString(new byte[]{}, 84));
            }
        }

        return show;
    }

    @Override
    public void showCachedSplash(SplashMaterial report, String slot, LoadCallback loadCallback) {
        if (TextUtils.isEmpty(slot) || loadCallback == null)
            return;

        // An unavailable cache fails the callback without reading the disk store.
        if (!checkSplashAvailable(report, slot)) {
            loadCallback.onFailed();
            return;
        }

        SplashAdInfo splashAdInfo = null;
        try {
            // A null result still yields a SplashAdInfo; an exception after this point leaves the
            // built info in place and it is still delivered.
            AdResult result = loadCachedSplash(slot);
            SplashAdInfo info = new SplashAdInfo(result, true);
            splashAdInfo = info;

            AdModel context = null;
            if (result != null && result.getAds() != null && !result.getAds().isEmpty()) {
                // Only the first ad of the result becomes the context; an empty or null list
                // leaves it null.
                context = result.getAds().get(0);
            }
            if (context != null) {
                info.setAdContext(context);
            }
            LiveStateManager manager = LiveStateManager.getInstance();
            // Live status 3 hands no cached ad to the callback.
            if (manager.getStatus(context) == 3) {
                info.setAdContext(null);
                splashAdInfo = null;
            }
        } catch (Throwable ignored) {
        }

        // onLoaded runs even when splashAdInfo is null; the slot's cache entries are then removed
        // only when the config store does not allow keeping them.
        loadCallback.onLoaded(splashAdInfo);
        ConfigStore configStore = ConfigStore.getInstance();
        if (!configStore.isAllowed()) {
            recordSplashShown(slot);
        }
    }

    @Override
    public void showSplashAd(SplashLoadCallback<SplashStyleInfo, SplashMaterial> cb, AdModel context, AdRequest slot, boolean fromCache) {
        if (context == null)
            return;
        // Flag text is stored for cached ads before the displayed check, so it is written even
        // when the method then returns early.
        if (fromCache) {
            diskCache.putString(StringDecoder.decryptString(new byte[]{}, 227), context.getAdFlagText());
        }

        // Once displayed is set, later calls skip the comparison and never report a second cache
        // hit.
        if (displayed.get())
            return;

        // The key joins a fixed prefix with the ad's type; an empty default means no match is
        // possible.
        String expected = diskCache.getString(StringDecoder.decryptString(new byte[]{}, 220) + AdUtils.getAdType(context), "");
        if (!TextUtils.isEmpty(expected) && expected.equals(context.getAdFlagText())) {
            displayed.set(true);
            LogInitializer.logEvent(AdListener.decryptString(new byte[]{}, 222), StringDecoder.decryptString(new byte[]{}, 211).concat(expected));
            // A null slot gives a null code id, which recordSplashShown ignores.
            recordSplashShown(slot != null ? slot.getCodeId() : null);
            if (cb != null)
                cb.onCacheHit();
        }
    }

    @Override
    public void show() {
    }

    @Override
    public void reportEvent(String category, String event, boolean a, boolean b, Object data) {
    }

    /**
     * Repeated calls reuse the same task and only swap in the newest data before queuing it again.
     */
    private void scheduleCacheTask(DisplayAd splashData) {
        if (cacheTask == null) {
            cacheTask = new CacheTask(splashData);
        } else {
            cacheTask.updateData(splashData);
        }

        TaskExecutor.execute(cacheTask, 10);
    }

    public class CacheTask extends NamedRunnable {

        private DisplayAd splashData;

        public CacheTask(DisplayAd data) {
            super(AdListener.decryptString(new byte[]{}, 181));
            splashData = data;
        }

        @Override
        public void run() {
            saveToCache();
        }

        public void updateData(DisplayAd data) {
            splashData = data;
        }

        private void saveToCache() {
            try {
                int slot = SplashUtils.getSlotCount(splashData);
                if (slot <= 0)
                    return;

                // Writes go to the outer instance's disk store, shared with the show paths.
                KeyValueStore diskCache = SplashAdCache.getDiskCache(SplashAdCache.this);
                // Skip an ad that is already stored.
                String previous = diskCache.getString(AdListener.decryptString(new byte[]{}, 78), "");
                // The comparison key has no slot suffix, unlike both writes below.
                if (!TextUtils.isEmpty(previous) && previous.equals(splashData.getAdContext().getAdFlagText())) {
                    LogInitializer.logEvent(AdListener.decryptString(new byte[]{}, 198), StringDecoder.decryptString(new byte[]{}, 178) + slot + StringDecoder.decryptString(new byte[]{}, 91) + splashData.getAdContext().getAdFlagText());
                    return;
                }

                JSONObject json = splashData.getResponse().toJson();
                // Response JSON is stored only when non-null, but the flag text is written either
                // way, so a slot can hold flag text without a response.
                if (json != null) {
                    diskCache.putString(AdListener.decryptString(new byte[]{}, 3).concat(String.valueOf(slot)), json.toString());
                }
                diskCache.putString(StringDecoder.decryptString(new byte[]{}, 255).concat(String.valueOf(slot)), splashData.getAdContext().getAdFlagText());
                LogInitializer.logEvent(StringDecoder.decryptString(new byte[]{}, 204), StringDecoder.decryptString(new byte[]{}, 183) + slot + AdListener.decryptString(new byte[]{}, 155) + splashData.getAdContext().getAdFlagText());
            } catch (Throwable ignored) {
            }
        }
    }

    private void saveShowTime(int slot, long startTime) {
        KeyValueStore store = getCacheStore();
        // Three entries per slot: the ad's start time, the current time in seconds, and the
        // availability flag checked first by isSplashValid.
        store.putLong(AdListener.decryptString(new byte[]{}, 242).concat(String.valueOf(slot)), startTime);
        store.putLong(AdListener.decryptString(new byte[]{}, 141).concat(String.valueOf(slot)), System.currentTimeMillis() / 1000);
        store.putBoolean(AdListener.decryptString(new byte[]{}, 54).concat(String.valueOf(slot)), true);
    }

    /**
     * Static accessor that lets the inner CacheTask reach this instance's disk store.
     */
    public static KeyValueStore getDiskCache(SplashAdCache splashAd) {
        return splashAd.diskCache;
    }
}
