/*
 * Caches Boolean values in a persistent key-value store. put saves each value as JSON together
 * with the time it was written. get and loadAll compare that time with a caller-supplied timeout.
 * getAll3 reloads the whole store into the shared cache map only after a put has set reloadNeeded;
 * otherwise it returns a copy of that map. The nested holder opens the store on first use and, if
 * an older store file exists, copies URI-keyed entries into the new store in the background.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.net.Uri;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.store.kv.KeyValueStore;
import com.bytedance.sdk.component.codec.Base64Encoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.ats.StoreFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.text.StringAppender;
import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ValueCache {
    /**
     * Starts true so the first getAll3 call loads from the store; put sets it back to true.
     */
    private static AtomicBoolean reloadNeeded = new AtomicBoolean(true);
    public static volatile Map<String, Boolean> cache = new ConcurrentHashMap<>();
    public static final class CacheHolder {
        /**
         * Opened during holder class initialization, which happens on the first getStore call.
         */
        private static final KeyValueStore store = StoreFactory.openStore(StringDecoder.decryptString(new byte[]{}, 195));

        public static KeyValueStore getStore() {
            return store;
        }

        static {
            File file = StoreFactory.getStoreFile(Base64Decryptor.decodeString(new byte[]{}, 23));
            // The copy runs only when the old file exists and is non-empty. Inside the callback it
            // runs only when a marker key is missing, and it clears the new store first.
            if (file.exists() && file.length() > 0L) {
                // migrate the old store's entries once
                store.loadAllAsync(new KeyValueStore.Callback2<Map<String, ?>>() {
                    @Override
                    public void onResult(Map<String, ?> map) {
                        boolean isValue = getStore().contains(StringDecoder.decryptString(new byte[]{}, 9));
                        Logger2.debug(StringDecoder.decryptString(new byte[]{}, 115), Base64Decryptor.decodeString(new byte[]{}, 152));
                        if (!isValue) {
                            getStore().clear();
                            Base64Encoder base64 = new Base64Encoder();
                            for (String key : map.keySet()) {
                                if (key.contains(StringDecoder.decryptString(new byte[]{}, 44))) {
                                    continue;
                                }
                                Object value = map.get(key);
                                if (value != null) {
                                    // Keys and values are Base64-decoded. Only keys containing a
                                    // certain substring are parsed as a URI and re-stored under
                                    // uriToKey of that URI, and the stored value is the JSON field
                                    // named by the decoded key. Entries that fail to parse are
                                    // skipped.
                                    String base64Value = String.valueOf(base64.decode(value));
                                    String base64Key = base64.decode(key);
                                    if (base64Key != null) {
                                        if (base64Key.contains(Base64Decryptor.decodeString(new byte[]{}, 39))) {
                                            try {
                                                Uri data = Uri.parse(base64Key);
                                                JSONObject jsonObject = new JSONObject(base64Value);
                                                Object tiV2 = jsonObject.opt(base64Key);
                                                getStore().put(uriToKey(data), String.valueOf(tiV2));
                                            } catch (Exception ignored) {
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    private ValueCache() {
    }

    /**
     * Entries older than 259200000 ms, which is three days, are removed from the store. Entries no
     * older than timeout are returned. Those in between stay stored but are not returned. Example:
     * with a one-hour timeout, a two-hour-old entry is kept but left out. An entry that fails to
     * parse stops the scan; the partly filled map is returned and cache is not replaced.
     */
    public static Map<String, Boolean> loadAll(long timeout) {
        Map<String, Boolean> tempMap = new HashMap<>();
        try {
            Map<String, ?> all = CacheHolder.getStore().getAll();
            if (all == null || all.isEmpty()) {
                return tempMap;
            }
            for (Map.Entry<String, ?> next : all.entrySet()) {
                String key = next.getKey();
                Object value = next.getValue();
                JSONObject jsonObject = new JSONObject(value.toString());
                long timestamp = jsonObject.getLong(Base64Decryptor.decodeString(new byte[]{}, 105));
                long age = System.currentTimeMillis() - timestamp;
                if (age > 259200000L) {
                    remove(key);
                } else if (age <= timeout) {
                    Object opt = jsonObject.get(Base64Decryptor.decodeString(new byte[]{}, 252));
                    boolean v = Boolean.parseBoolean(opt.toString());
                    tempMap.put(key, v);
                }
            }
            if (cache == null) {
                cache = new ConcurrentHashMap<>();
            } else {
                cache.clear();
            }
            cache.putAll(tempMap);
        } catch (Throwable ignored) {
        }
        return tempMap;
    }

    public static void put(String key, Boolean value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            // A null value is stored as an empty string, which reads back as false.
            String safeValue = value == null ? "" : value.toString();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 108), safeValue);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 221), System.currentTimeMillis());
            CacheHolder.getStore().put(key, jsonObject.toString());
            // Marks the shared cache as stale so the next getAll3 call reloads it.
            reloadNeeded.set(true);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Double-checked locking lets only one thread reload after a change. The cache keeps the
     * filter of the timeout used at load time, so later calls with a different timeout get the
     * same contents until the next put.
     */
    public static Map<String, Boolean> getAll3(long timeout) {
        try {
            if (reloadNeeded.get()) {
                synchronized (ValueCache.class) {
                    if (reloadNeeded.get()) {
                        Map<String, Boolean> map = loadAll(timeout);
                        reloadNeeded.set(false);
                        return map;
                    }
                }
            }
            return new HashMap<>(cache);
        } catch (Throwable ignored) {
        }
        return new HashMap<>();
    }

    /**
     * Returns null for a missing or empty entry, or for text that is not valid JSON.
     */
    private static JSONObject readJson(String key) {
        String jsonString = CacheHolder.getStore().getString(key, "");
        if (TextUtils.isEmpty(jsonString)) return null;
        try {
            return new JSONObject(jsonString);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Returns null when the key is empty, missing or unparseable, or when the entry is older than
     * timeout. Example: a timeout of 1000 and an age of 1500 gives null.
     */
    public static Boolean get(String key, long timeout) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            JSONObject jsonObject = readJson(key);
            if (jsonObject == null) {
                return null;
            }

            long timestamp = jsonObject.getLong(Base64Decryptor.decodeString(new byte[]{}, 211));
            long l = System.currentTimeMillis() - timestamp;
            if (l > timeout) {
                return null;
            }

            Object obj = jsonObject.getString(StringDecoder.decryptString(new byte[]{}, 204));
            return Boolean.parseBoolean(obj.toString());
        } catch (Throwable ignored) {
            return null;
        }
    }

    private static void remove(String key) {
        CacheHolder.getStore().remove(key);
    }

    /**
     * Builds the key from the scheme, a separator, the host, the port when it is positive, and the
     * path. The query and the fragment are dropped, so URIs that differ only in those map to the
     * same key.
     */
    public static String uriToKey(Uri uri) {
        if (uri == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(uri.getScheme());
        sb.append(StringDecoder.decryptString(new byte[]{}, 53));
        sb.append(uri.getHost());
        int port = uri.getPort();
        // Android's Uri returns -1 when there is no port, so the port part is then left out.
        if (port > 0) {
            StringAppender.appendDecoded(new byte[]{-70}, 180, sb, port);
        }
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) {
            sb.append(path);
        }
        return sb.toString();
    }
}
