/*
 * Keeps up to ten AdMeta entries in a process-wide LRU keyed by string, and schedules background
 * material caching for ads that pass a fixed filter. Every entry point first checks the config's
 * cache switch.
 */
package com.bytedance.sdk.openadsdk.core.download;

import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdMeta;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.fc.action.AdHelper;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;

import app.crypto.Base64Decryptor;

/**
 * 资源缓存
 */
public class MaterialCache {
    /**
     * LruCache evicts the least recently used entry once ten are held.
     */
    private static final LruCache<String, AdMeta> cache = new LruCache<>(10);

    public static void putCache(String key, AdMeta data) {
        if (!SdkContext.getConfig().isCacheEnabled()) {
            return;
        }

        // Empty keys, null data and invalid data are ignored rather than stored.
        if (!TextUtils.isEmpty(key) && data != null && data.isValid()) {
            cache.put(key, data);
        }
    }

    public static AdMeta getCache(String key) {
        if (!SdkContext.getConfig().isCacheEnabled()) {
            return null;
        }

        // A null key makes LruCache.get throw NullPointerException. An entry that has become
        // invalid is returned as null but stays in the cache until evicted.
        AdMeta meta = cache.get(key);
        if (meta != null && meta.isValid()) {
            return meta;
        }
        return null;
    }

    public static void cacheIfEligible(AdModel ad) {
        if (!SdkContext.getConfig().isCacheEnabled()) {
            return;
        }

        if (ad == null) {
            return;
        }

        // Caching needs all of these: a non-empty tracker URL, click type 4, no app package name,
        // either no bottom tag or one of type 0, and ad type 2.
        final String materialUrl = ad.getAdTrackerInfo() != null ? ad.getAdTrackerInfo().getUrl() : "";
        if (TextUtils.isEmpty(materialUrl)) {
            return;
        }

        if (ad.getClickType() != 4) {
            return;
        }

        if (!TextUtils.isEmpty(ad.getAppPackageName())) {
            return;
        }

        if (ad.getAdBottomViewTag() != null && ad.getAdBottomViewTag().getType() != 0) {
            return;
        }

        if (AdHelper.getAdType(ad) != 2) {
            return;
        }

        // 在子线程执行缓存
        AsyncExecutor.execute(new NamedRunnable(Base64Decryptor.decodeString(new byte[]{}, 25)) {
            @Override
            public void run() {
                // 需要放在异步
                SdkContext.getMaterialManager().cacheMaterial(ad, materialUrl);
            }
        });
    }
}
