// Stand-in for the Pangle SDK's com.bytedance.sdk.component.cache2.CacheFactory (the SDK is not in this build): the per-type cache configs; here no type has a storage.
package com.bytedance.sdk.component.cache2;

import android.content.Context;

import java.util.Map;

public class CacheFactory {
    private static final CacheFactory INSTANCE = new CacheFactory();

    /** The config of one request type. */
    public static class Config {
        public Storage getStorage() {
            return null;
        }
        public void setServiceAsync(boolean serviceAsync) {
        }
        public void setInitConfig(InitConfig2 initConfig) {
        }
        public void init(Context context, boolean mainProcess) {
        }
    }

    /** The cache of one module. */
    public static class ModuleCache {
        public void trimDisk() {
        }
        public void trimMemory() {
        }
    }

    /** Where a request type keeps its reported values. */
    public interface Storage {
        void save(Context context, Map<String, String> values);
        String getString(Context context, String key, String defaultValue);
    }

    public CacheFactory() {
    }
    public static CacheFactory getInstance() {
        return INSTANCE;
    }
    public Config getConfig(int requestType) {
        return new Config();
    }
    private final Map<Integer, RequestLimiter> limiters = new java.util.HashMap<>();
    private final Map<Integer, AdConfigUpdater> updaters = new java.util.HashMap<>();
    /** The request limiter of one config type, made on first use. */
    public synchronized RequestLimiter getLimiter(int type) {
        RequestLimiter limiter = limiters.get(type);
        if (limiter == null) {
            limiter = new RequestLimiter(type);
            limiters.put(type, limiter);
        }
        return limiter;
    }
    /** The config updater of one config type, made on first use. */
    public synchronized AdConfigUpdater create(int type, Context context) {
        AdConfigUpdater updater = updaters.get(type);
        if (updater == null) {
            updater = new AdConfigUpdater(context, type);
            updaters.put(type, updater);
        }
        return updater;
    }
    public AdConfigUpdater getUpdater(int type, Context context) {
        return create(type, context);
    }
    public ModuleCache getCache(int moduleId, Context context) {
        return new ModuleCache();
    }
}
