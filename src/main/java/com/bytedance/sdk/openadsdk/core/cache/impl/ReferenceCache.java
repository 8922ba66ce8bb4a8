/*
 * Backs one cache type with AdCacheManager and ties stored entries to the lifetime of caller
 * objects through phantom references. onComplete registers a PhantomReference on the caller's
 * object, together with the request key and the model's session id. When that object is collected,
 * its reference lands on the shared queue, and the next remove call drains the queue and disables
 * each tagged entry. put, onAdded, onRemoved and onComplete do their store work on AsyncExecutor,
 * and onRemoved and onComplete are gated by priority bits from the slot config. get and remove run
 * on the caller's thread.
 */
package com.bytedance.sdk.openadsdk.core.cache.impl;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.cache.db.AdCacheManager;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdSettingsManager.SlotConfig;
import com.bytedance.sdk.openadsdk.core.cache.config.RewardListener;
import com.bytedance.sdk.openadsdk.core.cache.ResponseBody2;
import com.bytedance.sdk.openadsdk.api.request.model.AdRequest;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.crypto.Base64Decryptor;

/**
 * 引用实现
 */
public class ReferenceCache implements CacheStrategy {
    /**
     * Selects the per-type AdCacheManager and the slot config used by every method.
     */
    private int cacheType;

    /**
     * Static, so one queue is shared by every ReferenceCache instance. remove on any instance
     * drains references registered by others, looks each up in its own referenceEntries, and skips
     * the ones not found there.
     */
    public static ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();

    /**
     * Tag pair used to find a stored entry again: key is the request key, and path holds the
     * model's session id as set in onComplete.
     */
    public static class Entry {
        public String key;
        public String path;

        public Entry(String key, String path) {
            this.key = key;
            this.path = path;
        }
    }

    /**
     * Maps each registered PhantomReference to its Entry, which keeps the reference reachable so
     * it can be enqueued. Entries are added in onComplete, and nothing in this class removes them.
     */
    public Map<Object, Entry> referenceEntries = new ConcurrentHashMap<>();

    public ReferenceCache(int type) {
        this.cacheType = type;
    }

    @Override
    public boolean exists(String key) {
        return true;
    }

    @Override
    public void onAdded(final AdRequest adRequest, final AdModel bodyContext) {
        // Continues only when the placement id is null or empty, since TextUtils.isEmpty covers
        // both; any non-empty placement id makes the call a no-op.
        if (!TextUtils.isEmpty(adRequest.getPlacementId())) {
            return;
        }
        // A non-positive start time becomes the current time in seconds plus 10,500, because (ms +
        // 10,500,000) / 1000 divides evenly by the offset.
        if (bodyContext.getStartTime() <= 0) {
            bodyContext.setStartTime((System.currentTimeMillis() + 10500000L) / 1000);
        }
        AsyncExecutor.execute(new NamedRunnable(StringDecoder.decryptString(new byte[]{}, 188)) {
            @Override
            public void run() {
                final long start = System.currentTimeMillis();
                // Marks the entry tagged with the request key and session id as not enabled,
                // instead of storing the model.
                AdCacheManager.forType(cacheType).setEnabledByTag(adRequest.getKey(), bodyContext.getSessionId(), false);
                final long end = System.currentTimeMillis();
            }
        });
    }

    @Override
    public void onRemoved(final AdRequest adRequest, final AdModel bodyContext) {
        // Same placement-id gate and start-time fill as onAdded.
        if (!TextUtils.isEmpty(adRequest.getPlacementId())) {
            return;
        }
        if (bodyContext.getStartTime() <= 0) {
            bodyContext.setStartTime((System.currentTimeMillis() + 10500000L) / 1000);
        }
        AsyncExecutor.execute(new NamedRunnable(StringDecoder.decryptString(new byte[]{}, 106)) {
            @Override
            public void run() {
                final long start = System.currentTimeMillis();
                SlotConfig config = RewardListener.getSlotConfig(cacheType);
                int priority = config != null ? config.getPriority() : 0;
                // Bit 0 (value 1) of the slot priority allows storing on removal. A missing config
                // counts as priority 0, so nothing is stored then. For example, priority 3 stores
                // and priority 2 does not.
                if ((priority & 1) == 1) {
                    AdCacheManager.forType(cacheType).putAd(adRequest, bodyContext, false);
                    final long end = System.currentTimeMillis();
                }
            }
        });
    }

    @Override
    public void put(final AdRequest adRequest, final AdModel bodyContext) {
        if (!TextUtils.isEmpty(adRequest.getPlacementId())) {
            return;
        }
        if (bodyContext.getStartTime() <= 0) {
            bodyContext.setStartTime((System.currentTimeMillis() + 10500000L) / 1000);
        }
        AsyncExecutor.execute(new NamedRunnable(StringDecoder.decryptString(new byte[]{}, 121)) {
            @Override
            public void run() {
                final long start = System.currentTimeMillis();
                AdCacheManager.forType(cacheType).putAd(adRequest, bodyContext, false);
                final long end = System.currentTimeMillis();
            }
        });
    }

    @Override
    public void remove(String key) {
        final long start = System.currentTimeMillis();
        // Entries whose referents have been collected are marked as disabled
        Reference<?> ref = referenceQueue.poll();
        // Drains every reference already enqueued without blocking; poll returns null once the
        // queue is empty.
        while (ref != null) {
            Entry entry = referenceEntries.get(ref);
            if (entry != null) {
                AdCacheManager.forType(cacheType).setEnabledByTag(entry.key, entry.path, false);
            }
            ref = referenceQueue.poll();
        }

        // Only after the sweep is the requested key disabled and then cleared.
        AdCacheManager.forType(cacheType).disable(key);
        final long end = System.currentTimeMillis();

        AdCacheManager.forType(cacheType).clearKey(key);
        final long end1 = System.currentTimeMillis();
    }

    @Override
    public AdModel get(String key, long currentTime) {
        SlotConfig config = RewardListener.getSlotConfig(cacheType);

        final long start = System.currentTimeMillis();
        // Reads with the flag true, unlike put, which writes with false.
        AdModel context = AdCacheManager.forType(cacheType).getAd(key, true, currentTime);
        if (context != null && config != null) {
            try {
                // When the model matches the slot's ad type, its tagged entry is removed right
                // after the read, so it is served once, yet the model is still returned. If the
                // check throws, the error is logged and the model is returned without removal.
                if (config.matchesAdType(context)) {
                    AdCacheManager.forType(cacheType).removeByTag(key, context.getSessionId());
                }
            } catch (Exception e) {
                Logger2.log(StringDecoder.decryptString(new byte[]{}, 148), Base64Decryptor.decodeString(new byte[]{}, 239));
            }
        }
        final long end = System.currentTimeMillis();
        return context;
    }

    @Override
    public void putByKey(final String key, final AdModel response) {
        // Queues the tagged removal. Then, on the caller's thread, it builds a ResponseBody2 for
        // key from the slot's frequency config and sets that same config on it. Without a slot
        // config, only the removal happens.
        AsyncExecutor.execute(new NamedRunnable(StringDecoder.decryptString(new byte[]{}, 194)) {
            @Override
            public void run() {
                final long start = System.currentTimeMillis();
                AdCacheManager.forType(cacheType).removeByTag(key, response.getSessionId());
                final long end = System.currentTimeMillis();
            }
        });

        SlotConfig config = RewardListener.getSlotConfig(cacheType);
        if (config != null) {
            ResponseBody2.create(key, config.getFrequencyConfig())
                    .setFrequency(config.getFrequencyConfig());
        }
    }

    @Override
    public void onComplete(final AdRequest adRequest, final AdModel bodyContext, final Object reference,
                           final boolean isRequest) {
        // The key is read on the caller's thread, before the work is queued.
        final String key = adRequest.getKey();

        AsyncExecutor.execute(new NamedRunnable(StringDecoder.decryptString(new byte[]{}, 119)) {
            @Override
            public void run() {
                // 配置类型
                SlotConfig config = RewardListener.getSlotConfig(cacheType);

                // A model that matches the slot's ad type is neither registered nor stored. If the
                // check throws, it is logged and the model is handled as a non-match.
                if (config != null) {
                    try {
                        if (config.matchesAdType(bodyContext)) {
                            return;
                        }
                    } catch (Exception e) {
                        Logger2.log(Base64Decryptor.decodeString(new byte[]{}, 171), Base64Decryptor.decodeString(new byte[]{}, 154));
                    }
                }

                final long start = System.currentTimeMillis();

                // Only models with a non-zero request timestamp get a phantom reference, so only
                // their entries can later be disabled by remove.
                if (bodyContext.getRequestTimestamp() != 0) {
                    PhantomReference pref = new PhantomReference<>(reference, referenceQueue);
                    referenceEntries.put(pref, new Entry(key, bodyContext.getSessionId()));
                }

                // When isRequest is false, bit 1 (value 2) of the priority allows storing with the
                // flag true. For example, priority 2 or 3 stores and priority 1 does not.
                if (!isRequest) {
                    int priority = config != null ? config.getPriority() : 0;
                    if ((priority & 2) == 2) {
                        AdCacheManager.forType(cacheType).putAd(adRequest, bodyContext, true);
                        final long end = System.currentTimeMillis();
                    }
                }
            }
        });
    }

}
