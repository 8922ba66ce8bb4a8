/*
 * Routes the cache strategy calls to the AdCacheManager store picked by cacheType. Writes and
 * tagged removals are queued on AsyncExecutor. Lookups and key disabling run on the caller's
 * thread. exists always reports true, and the three lifecycle callbacks do nothing.
 */
package com.bytedance.sdk.openadsdk.core.cache.impl;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.openadsdk.core.cache.db.AdCacheManager;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.api.request.model.AdRequest;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;

import app.crypto.Base64Decryptor;

/**
 * 代理实现
 */
public class ProxyCache implements CacheStrategy {

    /**
     * Picks the AdCacheManager instance that every operation uses; it is fixed at construction.
     */
    private final int cacheType;

    public ProxyCache(int type) {
        this.cacheType = type;
    }

    @Override
    public boolean exists(String key) {
        return true;
    }

    @Override
    public void remove(String key) {
        AdCacheManager.forType(cacheType).disable(key);
    }

    @Override
    public void put(final AdRequest dataLoader, final AdModel response) {
        // A start time of zero or below is filled in before the write is queued. For example, now
        // = 1,000,000,000 ms gives (1,000,000,000 + 10,500,000) / 1000 = 1,010,500, a value in
        // seconds.
        if (response.getStartTime() <= 0) {
            response.setStartTime((System.currentTimeMillis() + 10500000L) / 1000);
        }
        AsyncExecutor.execute(new NamedRunnable(StringDecoder.decryptString(new byte[]{}, 250)) {
            @Override
            public void run() {
                // Runs later on the executor, so put returns before the ad is stored.
                AdCacheManager.forType(cacheType).putAd(dataLoader, response, false);
            }
        });
    }

    @Override
    public AdModel get(String key, long currentTime) {
        // Reads synchronously with the flag false, so a write queued just before may not be
        // visible yet.
        return AdCacheManager.forType(cacheType).getAd(key, false, currentTime);
    }

    @Override
    public void onAdded(AdRequest dataLoader, AdModel response) {

    }

    @Override
    public void onRemoved(AdRequest dataLoader, AdModel response) {

    }

    @Override
    public void onComplete(AdRequest dataLoader, AdModel response, Object reference, boolean isCache) {

    }

    @Override
    public void putByKey(final String key, final AdModel response) {
        // Queues removal of the entry stored under key and tagged with the response's session id;
        // nothing is written here.
        AsyncExecutor.submit(new NamedRunnable(Base64Decryptor.decodeString(new byte[]{}, 123)) {
            @Override
            public void run() {
                AdCacheManager.forType(cacheType).removeByTag(key, response.getSessionId());
            }
        });
    }
}
