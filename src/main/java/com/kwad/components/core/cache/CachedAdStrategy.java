/*
 * Serves ad load requests from locally stored results, and falls back to the network strategy when
 * nothing usable is cached. loadAd runs on the cache executor. loadFromCache reads the position's
 * records, optionally drops ads whose holders are still alive in AdReferenceCache, sorts the rest
 * best-first and merges the top ones into one result.
 */
package com.kwad.components.core.cache;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.Task;
import com.strings.codec.runtime.StringDecoder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CachedAdStrategy implements CacheStrategy {
    @Nullable
    @WorkerThread
    public static AdResultData loadFromCache(com.kwad.components.core.request.model.AdLoadRequest request) {
        CacheDatabase database = CacheDatabase.getInstance();
        if (database == null) {
            return null;
        }
        int adNum = request.getAdNum();
        // The current time is passed in seconds, the unit of the stored expiry times, together
        // with the position's configured cache size.
        List<CachedAdResult> records = database.getRecords(String.valueOf(request.getPosId()), System.currentTimeMillis() / 1000, CacheConfig.forPosId(request.getPosId()).getCacheSize());
        if (SdkConfigs.isShownAdFilterEnabled()) {
            removeShown(records);
        }
        if (records != null && records.size() > 0) {
            Collections.sort(records);
            // Takes at most adNum entries, so five records with an adNum of 2 yield the two best.
            // An adNum of 0 gives an empty sublist, which merges to null.
            return CachedAdResult.mergeToAdResult(records.subList(0, Math.min(records.size(), adNum)));
        }
        return null;
    }

    private static void removeShown(List<CachedAdResult> list) {
        if (list == null) {
            return;
        }
        Iterator<CachedAdResult> it = list.iterator();
        // Removal goes through the iterator so the list can be changed while it is being walked.
        while (it.hasNext()) {
            CachedAdResult next = it.next();
            if (AdReferenceCache.getInstance().contains(next)) {
                Logger2.d(StringDecoder.decryptString(new byte[]{}, 23), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 218)).append(next.getAdId()).toString());
                it.remove();
            }
        }
    }

    @Override // com.kwad.components.core.cache.CacheStrategy
    public final void loadAd(final com.kwad.components.core.request.model.AdLoadRequest request) {
        GlobalThreadPools.getCacheLoadExecutor().submit(new Task() {
            @Override // com.kwad.sdk.utils.Task
            public final void doTask() {
                AdResultData loadFromCache = CachedAdStrategy.loadFromCache(request);
                // A null or empty cached result falls through to a fresh network load for the same
                // request.
                if (loadFromCache != null && !loadFromCache.isAdResultDataEmpty()) {
                    com.kwad.components.core.request.model.AdLoadRequest.deliverResult(request, loadFromCache, true);
                } else {
                    NetworkAdStrategy.load(request, new AdLoadCallback(request));
                }
            }
        });
    }

    @Override
    public final String getName() {
        return StringDecoder.decryptString(new byte[]{}, 74);
    }
}
