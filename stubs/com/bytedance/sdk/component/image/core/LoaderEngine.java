// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.core.LoaderEngine (the SDK is not in this build): the loader's shared parts (caches, decoders, pending requests, executor); only the members its callers use.
package com.bytedance.sdk.component.image.core;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.image.BitmapDecoder;
import com.bytedance.sdk.component.image.CacheSettings;
import com.bytedance.sdk.component.image.ConfigProvider;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds three map-backed caches, a pending-request map and a single-thread executor made on first
 * use; in this stub each cache getter ignores its settings argument, decoderFor and httpClient
 * make a new object per call, and bitmapDecoders returns null.
 */
public class LoaderEngine {
    /** A key/value cache of the loader. */
    public static class KeyCache<V> {
        private final Map<String, V> map = new ConcurrentHashMap<>();
        public V get(String key) {
            return key == null ? null : map.get(key);
        }
        public void put(String key, V value) {
            if (key != null && value != null) {
                map.put(key, value);
            }
        }
    }

    private final Map<String, List<LoadRequest>> pendingRequests = new HashMap<>();
    private final KeyCache<byte[]> diskCache = new KeyCache<>();
    private final KeyCache<Bitmap> memoryCache = new KeyCache<>();
    private final KeyCache<byte[]> rawCache = new KeyCache<>();
    private ExecutorService executor;

    public LoaderEngine() {
    }
    public com.bytedance.sdk.component.image.core.decode.ByteDecoder decoderFor(LoadRequest a0) {
        return new com.bytedance.sdk.component.image.core.decode.ByteDecoder();
    }
    public KeyCache<byte[]> diskCache(CacheSettings a0) {
        return diskCache;
    }
    public KeyCache<Bitmap> memoryCache(CacheSettings a0) {
        return memoryCache;
    }
    public KeyCache<byte[]> memoryCacheForWrite(CacheSettings a0) {
        return rawCache;
    }
    public Collection<BitmapDecoder> bitmapDecoders() {
        return null;
    }
    public ConfigProvider configProvider() {
        return new ConfigProvider();
    }
    public Map<String, List<LoadRequest>> pendingRequests() {
        return pendingRequests;
    }
    public synchronized ExecutorService executor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }
    public com.bytedance.sdk.component.image.HttpClient httpClient() {
        return new com.bytedance.sdk.component.image.HttpClient();
    }
    public void onBadResponse() {
    }
}
