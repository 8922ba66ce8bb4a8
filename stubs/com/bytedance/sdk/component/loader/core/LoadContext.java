// Stand-in for the Pangle SDK's loader context (the SDK is not in this build): the caches, cache sources and pending requests that a loader.core.LoadRequest reaches through getContext(); only the members its callers use.
package com.bytedance.sdk.component.loader.core;

import com.bytedance.sdk.component.loader.Cache;
import com.bytedance.sdk.component.loader.CacheSettings;
import com.bytedance.sdk.component.loader.CacheSource;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadContext {
    private final Map<String, List<LoadRequest>> pendingRequests = new HashMap<>();
    private final Cache cache = new Cache();

    public Map<String, List<LoadRequest>> getPendingRequests() {
        return pendingRequests;
    }
    public Cache getCache(CacheSettings settings) {
        return cache;
    }
    public Cache getCacheWriter(CacheSettings settings) {
        return cache;
    }
    public Collection<CacheSource> getCacheSources() {
        return null;
    }
}
