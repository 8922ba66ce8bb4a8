/*
 * A thin cache strategy over the AdCacheManager store for cacheType, with one-shot reads: get
 * removes the entry it returns, tagged by key and session id, on the caller's thread. Writes are
 * queued on AsyncExecutor, and remove disables the key synchronously. exists always reports true,
 * and the callbacks and putByKey do nothing.
 */
package com.bytedance.sdk.openadsdk.core.cache.impl;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.openadsdk.core.cache.db.AdCacheManager;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.api.request.model.AdRequest;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;

import app.crypto.Base64Decryptor;

public class SimpleProxyCache implements CacheStrategy {
    private int cacheType;

    public SimpleProxyCache(int type) {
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
        // Before the queued write, a non-positive start time becomes the current time in epoch
        // seconds plus 10,500.
        if (response.getStartTime() <= 0) {
            response.setStartTime((System.currentTimeMillis() + 10500000L) / 1000);
        }
        AsyncExecutor.execute(new NamedRunnable(Base64Decryptor.decodeString(new byte[]{}, 26)) {
            @Override
            public void run() {
                AdCacheManager.forType(cacheType).putAd(dataLoader, response, false);
            }
        });
    }

    @Override
    public AdModel get(String key, long currentTime) {
        AdModel context = AdCacheManager.forType(cacheType).getAd(key, false, currentTime);
        // A null result means no entry, so nothing is removed and null is returned.
        if (context != null) {
            AdCacheManager.forType(cacheType).removeByTag(key, context.getSessionId());
        }
        return context;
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
    public void putByKey(String key, AdModel response) {

    }
}
