/*
 * Tracks splash ads through a persistent CacheStorage and an in-memory ledger of cache keys.
 * loadSplashAd saves an ad response to storage, showCachedSplash queries storage with the tag list
 * recorded for an ad id and passes the parsed result to a callback, and showSplashAd marks an ad
 * as shown and deletes its stored copy. The static maps entries and materialUrls hold a level per
 * key and a tag list per ad id, and they are written only when getCacheMode() returns 3.
 * reportEvent can tie an entry to an owner object through a PhantomReference, so once that owner
 * is collected, the next cached query drops the entry. Storage is created lazily by show(), which
 * every public method that uses storage calls first while the field is null.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.preload;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.JsonUtils;
import com.bytedance.sdk.openadsdk.ad.model.request.AdRequest;
import com.bytedance.sdk.openadsdk.core.AdResponseWrapper;
import com.bytedance.sdk.openadsdk.core.cache.db.CacheStorage;
import com.bytedance.sdk.openadsdk.core.cache2.ConfigStore;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterial;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashStyleInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.controller.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.model.DisplayAd;
import com.bytedance.sdk.openadsdk.core.config.AdResult;
import com.bytedance.sdk.openadsdk.core.config.AdSettingsManager;
import com.bytedance.sdk.openadsdk.core.live.LiveStateManager;
import com.bytedance.sdk.openadsdk.core.log.LogInitializer;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import textguard.runtime.decode.core.impl.ByteDecoder;
import textguard.runtime.format.util.KeyHelper;

import org.json.JSONObject;

/**
 * Storage calls that go through runAsync may run on a TaskExecutor thread while the ledger maps
 * are read on the caller's thread, so all shared state uses concurrent collections.
 */
public class SplashCacheManager extends SplashPreloader {
    /**
     * Keyed by buildCacheKey(adId, tag); the level is 1 for a load without cache, 2 for a load
     * with cache or an ad served from cache, and 3 for a shown ad. The map is static, so every
     * instance shares it.
     */
    public static ConcurrentHashMap<String, CacheEntry> entries = new ConcurrentHashMap<>();
    /**
     * Despite the name, each list holds the ad tags of the entries for one ad id whose level is
     * above 1, and that list is what showCachedSplash passes to cache.query.
     */
    public static  ConcurrentHashMap<String, List<String>> materialUrls = new ConcurrentHashMap<>();
    /**
     * Collects the PhantomReferences made in registerPhantomEntry once their owners are collected;
     * clearReleasedReferences polls it.
     */
    public static  ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    /**
     * Keys are the reference objects themselves, so holding them here keeps each reference
     * reachable until its owner is collected and it is enqueued.
     */
    public static  Map<Object, CacheEntry> phantomEntries = new ConcurrentHashMap<>();
    /**
     * Volatile so the double-checked lock in show() never hands another thread a partly built
     * CacheStorage.
     */
    private volatile CacheStorage cache;

    /**
     * Static accessor the anonymous runnables use to reach the field; it returns null if show()
     * has not run yet.
     */
    public static CacheStorage getCache(SplashCacheManager manager) {
        return manager.cache;
    }

    /**
     * Double-checked locking on this instance makes sure initCache runs at most once, even when
     * several threads call in at the same time.
     */
    @Override
    public void show() {
        if (cache == null) {
            synchronized (this) {
                if (cache == null) {
                    initCache();
                }
            }
        }
    }

    @Override
    public void loadSplashAd(final DisplayAd format, AdRequest request, boolean useCache) {
        // Returns quietly with no log and no storage work when any input needed to build the key
        // is missing.
        if (request == null || format == null || format.getAdContext() == null) {
            return;
        }

        if (cache == null) {
            show();
        }

        try {
            final String adId = request.getCodeId();
            LogInitializer.logEvent(
                StringDecoder.decode(new byte[]{-26, -105, -8, -127}, 29),
                ByteDecoder.decode(new byte[]{}, 92)
                + adId
                + StringDecoder.decode(new byte[]{}, 199)
                + useCache);


            final AdModel ad = format.getAdContext();
            String adTag = ad.getAdFlagText();
            // The key joins the code id with the ad's flag text, which is the tag that
            // showSplashAd and the ledger later use for the same ad.
            final String cacheKey = buildCacheKey(adId, adTag);

            // Skips a second load for the same key. Since entries is filled only in mode 3, this
            // check never matches in any other mode.
            if (entries.containsKey(cacheKey)) {
                return;
            }

            LogInitializer.logEvent(
                StringDecoder.decode(new byte[]{}, 142),
                ByteDecoder.decode(new byte[]{}, 196) + adId + ByteDecoder.decode(new byte[]{}, 159) + adTag);
            // A load without cache stays at level 1, which putCacheEntry records without adding
            // the tag to materialUrls.
            final int level = useCache ? 2 : 1;
            // Recording the entry before the asynchronous save means a repeat call returns at the
            // check above even while the save is still running.
            putCacheEntry(cacheKey, adId, adTag, level);
            runAsync(new Runnable() {
                @Override
                public void run() {
                    final long d = System.currentTimeMillis();
                    long ttlMillis = AdUtils.getPriorityOffset(ad);
                    String body = JsonUtils.encode(format.getResponse().getData().toString());
                    // The cast to long comes before the multiplication, so a start time in seconds
                    // becomes milliseconds without int overflow; for example, 1,000,000 becomes
                    // 1,000,000,000.
                    final CacheStorage.CacheResult cacheResult = new CacheStorage.CacheResult(body,
                            ad.getRequestTimestamp(),
                            ((long) ad.getStartTime()) * 1000,
                            ad.getAdFlagText());
                    // The body was encoded with JsonUtils.encode, and showCachedSplash reverses
                    // that with JsonUtils.decode.
                    getCache(SplashCacheManager.this).save(adId, cacheResult, false, ttlMillis);
                    LogInitializer.logEvent(ByteDecoder.decode(new byte[]{}, 202),
                        StringDecoder.decode(new byte[]{}, 19)
                        + adId + ByteDecoder.decode(new byte[]{}, 214)
                        + (System.currentTimeMillis() - d));
                }
            });
        } catch (Throwable ignore) { }
    }

    @Override
    public void showCachedSplash(SplashMaterial material, String adId, LoadCallback callback) {
        // material is optional and receives failure details only when present, but the callback is
        // required because every result path goes through it.
        if (adId == null || callback == null) {
            return;
        }

        if (cache == null) {
            show();
        }

        CacheStorage.CacheResult cacheResult = null;
        try {
            long start = System.currentTimeMillis();

            List<String> urls = null;

            {
                // Drops entries whose owners were collected before the tag list is read, so the
                // query does not see tags for owners that are gone.
                clearReleasedReferences();
                urls = getMaterialUrls(adId);
            }

            LogInitializer.logEvent(
                StringDecoder.decode(new byte[]{}, 29),
                ByteDecoder.decode(new byte[]{}, 223) + adId + ByteDecoder.decode(new byte[]{}, 75) + (urls == null ? 0 : urls.size()));

            // urls can be null when no tag has been recorded for this ad id, which is the case in
            // every mode other than 3.
            cacheResult = cache.query(adId, urls);

            LogInitializer.logEvent(
                ByteDecoder.decode(new byte[]{}, 186),
                ByteDecoder.decode(new byte[]{}, 106)
                + (System.currentTimeMillis() - start));

            // A miss sets load type 0 and fail code 1 on the material and ends with onFailed,
            // skipping the removal step below.
            if (cacheResult == null) {
                LogInitializer.logEvent(
                    ByteDecoder.decode(new byte[]{}, 232),
                    StringDecoder.decode(new byte[]{}, 54));
                if (material != null) {
                    material.setLoadType(0);
                    material.setFailCode(1);
                    material.setFailMsg(ByteDecoder.decode(new byte[]{}, 85));
                }
                callback.onFailed();
                return;
            }


            String cacheId = cacheResult.cacheId;

            // Keyed by the returned cacheId so the hit can be checked against the ledger the same
            // way loads and shows are.
            final String cacheKey = buildCacheKey(adId, cacheId);

            LogInitializer.logEvent(
                StringDecoder.decode(new byte[]{}, 91),
                StringDecoder.decode(new byte[]{}, 188)
                    + cacheKey);

            CacheEntry entry = entries.get(cacheKey);
            // An entry above level 1 for this key, meaning it was loaded with cache, already
            // served or shown, rejects the hit through the same failure path as a miss. Outside
            // mode 3 the entry is always null, so this check never rejects.
            if (entry != null && entry.level > 1) {

                LogInitializer.logEvent(StringDecoder.decode(new byte[]{}, 193),
                    StringDecoder.decode(new byte[]{}, 110));
                if (material != null) {
                    material.setLoadType(0);
                    material.setFailCode(1);
                    material.setFailMsg(StringDecoder.decode(new byte[]{}, 53));
                }
                callback.onFailed();
                return;
            }

            // Raising the key to level 2 makes a second query that returns the same result take
            // the rejection path above.
            putCacheEntry(cacheKey, adId, cacheId, 2);

            String adString = JsonUtils.decode(cacheResult.body);
            AdResult adResult = AdResponseWrapper.Parser.parse(new JSONObject(adString)).adResult;
            SplashAdInfo info = new SplashAdInfo(adResult, true);

            AdModel ad = null;
            if (adResult != null && adResult.getAdList() != null && !adResult.getAdList().isEmpty()) {
                // Only the first ad of the parsed list becomes the context. With an empty or null
                // list, info keeps no context.
                ad = adResult.getAdList().get(0);
            }

            if (ad != null) {
                info.setAdContext(ad);
            }

            LogInitializer.logEvent(
                StringDecoder.decode(new byte[]{}, 121),
                StringDecoder.decode(new byte[]{}, 2)
                    + adId + ByteDecoder.decode(new byte[]{}, 248)
                    + cacheId);

            // Live type 3 is never served from the cache
            if (LiveStateManager.getInstance().getLiveType(ad) == 3) {
                // Clearing the context before dropping the reference means onLoaded receives null
                // for this case instead of a partial info.
                info.setAdContext(null);
                info = null;
            }

            // Callers of onLoaded must accept a null argument.
            callback.onLoaded(info);
        } catch (Throwable t) { }

        // This point is reached only after onLoaded or after an exception inside the try, because
        // the miss and rejection paths return early.
        boolean isSplashTimeoutEnable = ConfigStore.getInstance().isSplashTimeoutEnable();
        LogInitializer.logEvent(StringDecoder.decode(new byte[]{}, 146),
            StringDecoder.decode(new byte[]{}, 156)
                + isSplashTimeoutEnable);
        // With the splash timeout disabled, the served copy is deleted from storage. With it
        // enabled, the copy stays and only the level 2 ledger entry blocks reuse.
        if (!isSplashTimeoutEnable) {
            final CacheStorage.CacheResult finalCacheResult = cacheResult;
            runAsync(new Runnable() {
                @Override
                public void run() {
                    try {
                        long delete = System.currentTimeMillis();
                        // Deletes by the cacheId of the served result rather than by the ad tag.
                        getCache(SplashCacheManager.this).remove(adId, finalCacheResult.cacheId);
                        LogInitializer.logEvent(StringDecoder.decode(new byte[]{}, 174),
                            StringDecoder.decode(new byte[]{}, 226)
                            + adId
                            + StringDecoder.decode(new byte[]{}, 231)
                            + finalCacheResult.cacheId
                            + StringDecoder.decode(new byte[]{}, 42)
                            + (System.currentTimeMillis() - delete));
                    } catch (Exception e) { }
                }
            });
        }
    }

    @Override
    public void showSplashAd(SplashLoadCallback<SplashStyleInfo, SplashMaterial> info, AdModel ad, AdRequest request, boolean protectRequest) {
        if (ad == null || request == null) {
            return;
        }
        if (cache == null) {
            show();
        }
        try {
            LogInitializer.logEvent(ByteDecoder.decode(new byte[]{}, 115),
                StringDecoder.decode(new byte[]{}, 143));
            String adId = request.getCodeId();
            String adTag = ad.getAdFlagText();
            String cacheKey = buildCacheKey(adId, adTag);
            // Once the displayed flag is set, later calls return at once, without deleting from
            // storage and without calling onComplete.
            if (displayed.get()) {
                LogInitializer.logEvent(ByteDecoder.decode(new byte[]{}, 236),
                    ByteDecoder.decode(new byte[]{}, 1));
                return;
            }
            displayed.set(true);
            // Level 3 marks the ad as shown, and it also makes showCachedSplash reject this key.
            putCacheEntry(cacheKey, adId, adTag, 3);
            LogInitializer.logEvent(ByteDecoder.decode(new byte[]{}, 188),
                StringDecoder.decode(new byte[]{}, 227));

            {
                runAsync(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            long markStart = System.currentTimeMillis();

                            // The stored copy is deleted by the ad's flag text, the same tag
                            // loadSplashAd saved under.
                            getCache(SplashCacheManager.this).remove(adId, ad.getAdFlagText());

                            LogInitializer.logEvent(StringDecoder.decode(new byte[]{}, 29),
                                ByteDecoder.decode(new byte[]{}, 137)
                                + adId
                                + StringDecoder.decode(new byte[]{}, 152)
                                + (System.currentTimeMillis() - markStart));
                        } catch (Throwable e) {}
                    }
                });
            }
        } catch (Throwable e) {}
        // onComplete runs after a successful mark, and also after any exception was swallowed, but
        // not on the early returns above.
        if (info != null) {
            info.onComplete();
        }
    }

    /**
     * The field stays non-null after release, so a later show() will not build a new CacheStorage.
     */
    @Override
    public void cancel() {
        if (cache == null) {
            show();
        }
        if (cache != null) {

            cache.release();
        }
    }

    /**
     * Acts only in mode 3. An active, unpaused event ties the entry to who; any other combination
     * removes the entry and its tag at once.
     */
    @Override
    public void reportEvent(String adId, String adTag, boolean active, boolean pause, Object who) {
        int cachelevel = getCacheMode();
        if (cachelevel != 3) {
            return;
        }
        if (TextUtils.isEmpty(adTag) || TextUtils.isEmpty(adId)) return;
        if (!pause && active) {
            registerPhantomEntry(who, adId, adTag);
        } else {
            removeCacheEntry(adId, adTag);
        }
    }

    private String buildCacheKey(String adId, String adTag) {
        return KeyHelper.join(adId, adTag);
    }

    /**
     * Reads the load count from the default settings and falls back to 1 when none are present.
     * Only the value 3 turns on ledger tracking.
     */
    private static int getCacheMode() {
        return AdSettingsManager.getDefaultSettings() == null ? 1 : AdSettingsManager.getDefaultSettings().getLoadCount();
    }

    /**
     * When async execution is off, the task runs inline, so storage saves and deletes block the
     * calling thread.
     */
    private void runAsync(Runnable task) {
        if (AsyncExecutor.isAsyncEnabled()) {
            TaskExecutor.execute(new NamedRunnable(""){
                @Override
                public void run() {
                    task.run();
                }
            });
        } else {
            task.run();
        }
    }

    private void initCache() {
        long start = System.currentTimeMillis();
        cache = new CacheStorage(3);
        LogInitializer.logEvent(ByteDecoder.decode(new byte[]{}, 175), StringDecoder.decode(new byte[]{}, 149)
            + (System.currentTimeMillis() - start));
    }

    private List<String> getMaterialUrls(String adId) {
        List<String> urls = materialUrls.get(adId);
        LogInitializer.logEvent(
            ByteDecoder.decode(new byte[]{}, 217),
            ByteDecoder.decode(new byte[]{}, 22)
                + (urls == null ? 0 : urls.size()));
        return urls;
    }

    /**
     * The log line is written in every mode, but the ledger changes only in mode 3. An existing
     * entry for the key is overwritten with the new level.
     */
    private void putCacheEntry(String cacheKey, String adId, String adTag, int level) {
        int cacheMode = getCacheMode();
        String logTag = ByteDecoder.decode(new byte[]{}, 79);
        StringBuilder builder = new StringBuilder(ByteDecoder.decode(new byte[]{}, 183));
        builder.append(adId);
        KeyHelper.appendDecoded(new byte[]{}, 2, builder, level);
        LogInitializer.logEvent(logTag,
            builder.append(StringDecoder.decode(new byte[]{}, 187)).append(cacheMode).toString());
        if (cacheMode != 3) {
            return;
        }

        entries.put(cacheKey, new CacheEntry(adTag, level, adId));
        if (level <= 1) {
            LogInitializer.logEvent(ByteDecoder.decode(new byte[]{}, 37),
                StringDecoder.decode(new byte[]{}, 176));
            return;
        }
        // For example, tags t1 then t2 at level 2 for ad A give the list [t1, t2]. Adding t1 again
        // leaves it unchanged, and a level 1 call never touches it.
        List<String> urls = materialUrls.get(adId);
        LogInitializer.logEvent(ByteDecoder.decode(new byte[]{}, 77),
            StringDecoder.decode(new byte[]{}, 75)
            + (urls == null ? 0 : urls.size()));
        if (urls == null) {
            // A copy-on-write list lets showCachedSplash hand the list to storage while other
            // threads add or remove tags.
            urls = new CopyOnWriteArrayList<>();
            urls.add(adTag);
        }
        else if (urls.contains(adTag)) {
            // A duplicate tag returns before the put, because the existing list is already in the
            // map.
            return;
        }

        else {
            urls.add(adTag);
        }
        LogInitializer.logEvent(StringDecoder.decode(new byte[]{}, 114),
            StringDecoder.decode(new byte[]{}, 237)
            + urls.size());
        // This put is what stores a new list. For an existing list it puts the same object back.
        materialUrls.put(adId, urls);
    }

    /**
     * Does nothing unless a ledger entry exists for the key and an owner is given, so it must
     * follow a putCacheEntry for the same ad id and tag.
     */
    private void registerPhantomEntry(Object who, String adId, String adTag) {
        try {
            String cacheKey = buildCacheKey(adId, adTag);
            CacheEntry entry = entries.get(cacheKey);
            if (entry != null && who != null) {
                // Enqueued once the owner is collected, see clearReleasedReferences()
                PhantomReference<Object> ref = new PhantomReference<Object>(who, referenceQueue);
                LogInitializer.logEvent(ByteDecoder.decode(new byte[]{}, 25),
                    entry.adId
                    + StringDecoder.decode(new byte[]{}, 157)
                    + entry.tag
                    + ByteDecoder.decode(new byte[]{}, 23));
                phantomEntries.put(ref, entry);
            }
        } catch (Exception e){}
    }

    /**
     * Drains the whole queue on each call and returns early outside mode 3, which leaves the queue
     * and phantomEntries as they are.
     */
    private void clearReleasedReferences() {
        int cacheMode = getCacheMode();
        if (cacheMode != 3) {
            return;
        }

        try {
            Reference<? extends Object> ref = referenceQueue.poll();
            while (ref != null) {
                CacheEntry e = phantomEntries.get(ref);
                if (e != null) {
                    // Uses the ad id and tag stored in the entry, so it removes the same key that
                    // registerPhantomEntry looked up.
                    removeCacheEntry(e.adId, e.tag);
                }

                // The mapping is removed even when no entry is found, so every drained reference
                // leaves phantomEntries.
                phantomEntries.remove(ref);
                ref = referenceQueue.poll();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Removing the last tag leaves an empty list in materialUrls rather than removing the ad id,
     * and a missing list only skips the tag step.
     */
    private void removeCacheEntry(String adId, String adTag) {
        String key = buildCacheKey(adId, adTag);
        entries.remove(key);

        List<String> urls = materialUrls.get(adId);

        LogInitializer.logEvent(ByteDecoder.decode(new byte[]{}, 105),
            ByteDecoder.decode(new byte[]{}, 233)
            + (urls == null ? 0 : urls.size()));
        if (urls == null) {
            return;
        }

        LogInitializer.logEvent(StringDecoder.decode(new byte[]{}, 142),
            ByteDecoder.decode(new byte[]{}, 179)
                + adTag);
        urls.remove(adTag);
        materialUrls.put(adId, urls);
    }
}
