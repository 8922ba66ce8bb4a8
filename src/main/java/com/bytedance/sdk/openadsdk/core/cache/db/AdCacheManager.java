/*
 * Keeps four shared caches, one each for types 3, 7 and 8 and a type-0 cache for every other type,
 * each wrapping its own CacheStorage built with that type. Callers pick an instance with forType,
 * then store an ad as encoded JSON with putAd and rebuild it with getAd, which marks the result as
 * cached. Most remaining methods pass straight through to the storage, and the tag-based ones skip
 * the call when the key or tag is empty.
 */
package com.bytedance.sdk.openadsdk.core.cache.db;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.JsonUtils;
import com.bytedance.sdk.openadsdk.core.AdValidator;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.api.request.model.AdRequest;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * 广告本地缓存
 */
public class AdCacheManager {

    private static final AdCacheManager sevenCache = new AdCacheManager(7);
    private static final AdCacheManager eightCache = new AdCacheManager(8);
    private static final AdCacheManager threeCache = new AdCacheManager(3);
    private static final AdCacheManager zeroCache = new AdCacheManager(0);
    private final CacheStorage storage;

    private AdCacheManager(int type) {
        storage = new CacheStorage(type);
    }

    /**
     * Any type other than 3, 7 or 8 maps to the type-0 instance, so forType(5) and forType(0)
     * return the same cache.
     */
    public static AdCacheManager forType(int type) {
        switch (type) {
            case 3:
                return threeCache;
            case 7:
                return sevenCache;
            case 8:
                return eightCache;
            default:
                return zeroCache;
        }
    }

    public void clearKey(String key) {
        storage.clearKey(key);
    }

    public void disable(String key) {
        storage.disable(key);
    }

    public void putAd(AdRequest adRequest, AdModel adSlot, boolean ad_locked) {

        if (adRequest == null || adSlot == null) {
            return;
        }

        // A missing extra JSON counts as 0, so the ad is stored; only a flag value of exactly 1
        // skips it.
        final int isCache = adSlot.getExtraJson() != null ?
                adSlot.getExtraJson().optInt(StringDecoder.decryptString(new byte[]{}, 166)) : 0;

        if (isCache == 1) return;

        final String key = adRequest.getCacheKey();
        final String content = JsonUtils.encode(adSlot.toJson().toString());
        // Counts three-hour buckets since the epoch and adds a per-ad offset; at 1,080,000,000,000
        // ms this gives 1,080,000,000 s, 18,000,000 min, 300,000 h, then 100,000 buckets before
        // the offset, so a later bucket outranks an earlier one when offsets are equal.
        final long totalSize = System.currentTimeMillis() / 1000 / 60 / 60 / 3
                + AdUtils.getPriorityOffset(adSlot);
        // The expire time is multiplied by 1000 so a value in seconds becomes milliseconds, the
        // unit later compared against System.currentTimeMillis().
        final CacheStorage.CacheResult result = new CacheStorage.CacheResult(content, adSlot.getCreateTime(), adSlot.getExpireTime() * 1000L, adSlot.getAdFlagText());
        storage.put(key, result, ad_locked, totalSize);
    }

    public AdModel getAd(String key, boolean justWeb, long lastCleanTime) {

        System.currentTimeMillis();
        final CacheStorage.CacheResult result = storage.get(key, justWeb, lastCleanTime);

        if (result == null) {
            System.currentTimeMillis();
            return null;
        }

        System.currentTimeMillis();

        // Reverses the JsonUtils.encode applied in putAd before the JSON is parsed.
        final String content = JsonUtils.decode(result.content);

        // Any parse or validation exception yields null, so callers treat a corrupt entry the same
        // as a cache miss.
        try {
            final AdModel ad = AdValidator.fromJson(new JSONObject(content));

            ad.setCached(true);
            // Cached ads get source type 101 and carry the stored creation time and tag so they
            // can later be removed or toggled by tag.
            ad.setSourceType(101);
            ad.setCacheCreateTime(result.createTime);
            ad.setCacheTag(result.tag);
            return ad;
        } catch (Exception e) {
            return null;
        }
    }

    public void remove(String key) {
        storage.remove(key);
    }

    public void removeByTag(String key, String tag) {

        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(tag)) {
            return;
        }

        storage.removeByTag(key, tag);
    }

    public void setEnabledByTag(String key, String tag, boolean enabled) {

        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(tag)) {
            return;
        }

        storage.setEnabledByTag(key, tag, enabled);
    }

    public void clear() {
        storage.clear();
    }

    /**
     * Returns false for null or when the extra JSON flag equals 1; an ad with no extra JSON is
     * cacheable.
     */
    public static boolean isCacheable(AdModel ad) {

        if (ad == null) {
            return false;
        }

        int isAdCache = ad.getExtraJson() != null ? ad.getExtraJson().optInt(Base64Decryptor.decodeString(new byte[]{}, 156)) : 0;

        return isAdCache != 1;
    }
}
