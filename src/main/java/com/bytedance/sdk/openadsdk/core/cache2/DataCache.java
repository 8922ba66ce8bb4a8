/*
 * Keeps lists of name/value JSON objects as strings under caller-chosen keys in one of two
 * preference stores, and serves cached template and resource lists. Every read and write passes
 * through getString and putString, which pick the store from the persistent flag and go to
 * ProviderStore instead of the local preferences when the config manager's checkRemote reports
 * true. fetchAndCache and getList return what is stored now and rebuild the stored list on a
 * background task. A caller therefore sees fresh data only on a later call. Failures are swallowed
 * and become null or no-ops.
 */
package com.bytedance.sdk.openadsdk.core.cache2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.cache.ResourceLoader;
import com.bytedance.sdk.component.adexpress.template.model.CacheMeta;
import com.bytedance.sdk.component.adexpress.template.model.TemplateInfo;
import com.bytedance.sdk.component.cache.prefs.ProviderStore;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheRecord;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.ExpressAdCache;

import java.util.Set;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataCache {
    /**
     * Store used when the persistent flag is false, opened with a decoded file name in private
     * mode (0).
     */
    private volatile SharedPreferences defaultPrefs = PluginDirs.getSharedPreferences(SdkContext.getContext(), Base64Decryptor.decodeString(new byte[]{}, 55), 0);
    /**
     * Store used when the persistent flag is true; it also backs getList's cache.
     */
    private volatile SharedPreferences cachePrefs = PluginDirs.getSharedPreferences(SdkContext.getContext(), StringDecoder.decryptString(new byte[]{}, 151), 0);
    private static volatile DataCache instance;

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second null check inside the lock stops two racing threads from each
     * creating one.
     */
    public static DataCache getInstance() {
        if (instance == null) {
            synchronized (DataCache.class) {
                if (instance == null) {
                    instance = new DataCache();
                }
            }
        }
        return instance;
    }


    public void save(String key, CacheMeta meta) {
        update(key, meta, false);
    }

    /**
     * Removes only the first entry whose name field matches, so after duplicate appends from
     * update some copies stay. For example, [a, b, a] becomes [b, a] when deleting a. Empty name
     * or key, missing data or an empty array leave the store unchanged.
     */
    public void delete(String key, String name, boolean persistent) {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(key)) {
            try {
                String existing = getString(key, null, persistent);
                if (TextUtils.isEmpty(existing)) {
                    return;
                }

                JSONArray arr = new JSONArray(existing);
                if (arr.length() <= 0) {
                    return;
                }

                int index = -1;
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.optJSONObject(i);
                    // JSONObject.getString throws when the field is absent; the catch below then
                    // ends the whole delete without writing.
                    if (obj != null && name.equals(obj.getString(Base64Decryptor.decodeString(new byte[]{}, 100)))) {
                        index = i;
                        break;
                    }
                }

                // The array is written back only when a match was found, so a miss never rewrites
                // the stored string.
                if (index != -1) {
                    arr.remove(index);
                    putString(key, arr.toString(), persistent);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Read-append-write: it parses the current array, or starts a new one when nothing is stored,
     * and adds a new object without checking for an existing name. A null name or empty key is
     * ignored, and a stored value that is not a JSON array aborts through the catch.
     */
    public void update(String key, CacheMeta meta, boolean persistent) {
        if (meta == null || meta.getName() == null || TextUtils.isEmpty(key)) {
            return;
        }

        try {
            String existing = getString(key, null, persistent);
            JSONArray arr;
            if (existing == null) {
                arr = new JSONArray();
            } else {
                arr = new JSONArray(existing);
            }

            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decryptString(new byte[]{}, 94), meta.getName());
            obj.put(StringDecoder.decryptString(new byte[]{}, 154), meta.getValue());
            arr.put(obj);

            putString(key, arr.toString(), persistent);
        } catch (Exception ignored) {
        }
    }

    public void remove(String key, String name) {
        delete(key, name, false);
    }
    
    /**
     * Returns defValue when the key is missing or any Throwable occurs, including a failure inside
     * checkRemote.
     */
    public String getString(String key, String defValue, boolean persistent) {
        try {
            SharedPreferences prefs;
            String providerType;
            if (persistent) {
                prefs = cachePrefs;
                providerType = StringDecoder.decryptString(new byte[]{}, 26);
            } else {
                prefs = defaultPrefs;
                providerType = StringDecoder.decryptString(new byte[]{}, 93);
            }

            // checkRemote is evaluated on every call, so the backing store can switch between
            // calls and writes made on one side are not seen on the other.
            if (AdConfigManager.getInstance().checkRemote()) {
                return ProviderStore.getString(providerType, key, defValue);
            } else {
                return prefs.getString(key, defValue);
            }
        } catch (Throwable ignored) {
            return defValue;
        }
    }

    /**
     * apply writes asynchronously, so the in-memory preference value updates at once while the
     * disk commit happens later; failures are silently dropped.
     */
    public void putString(String key, String value, boolean persistent) {
        try {
            SharedPreferences prefs;
            String providerType;
            if (persistent) {
                prefs = cachePrefs;
                providerType = StringDecoder.decryptString(new byte[]{}, 17);
            } else {
                prefs = defaultPrefs;
                providerType = Base64Decryptor.decodeString(new byte[]{}, 139);
            }

            if (AdConfigManager.getInstance().checkRemote()) {
                ProviderStore.putString(providerType, key, value);
            } else {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(key, value);
                editor.apply();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Uses the non-persistent store keyed by category. The returned array is the previously stored
     * copy, so the first call for a category returns null.
     */
    public JSONArray fetchAndCache(final String category, final int cacheTime) {
        try {
            // Read before the task is queued, so the background comparison checks against this
            // snapshot, not against whatever another call writes meanwhile.
            final String cached = getString(category, null, false);

            // Returns the stored list now and refreshes the stored copy in the background
            TaskExecutor.execute(new NamedRunnable(Base64Decryptor.decodeString(new byte[]{}, 85)) {
                @Override
                public void run() {
                    try {
                        Set<TemplateInfo> templates = ResourceLoader.loadEntries(category,false);
                        JSONArray result = new JSONArray();
                        boolean hasData = true;
                        if (templates != null && templates.size() > 0) {
                            for (TemplateInfo t : templates) {
                                if (t != null) {
                                    JSONObject item = new JSONObject();
                                    item.put(Base64Decryptor.decodeString(new byte[]{}, 232), t.getName());
                                    item.put(Base64Decryptor.decodeString(new byte[]{}, 230), t.getValue());
                                    result.put(item);
                                }
                            }
                        } else {
                            hasData = false;
                        }
                        // A null cached string never equals the result, so the first refresh
                        // always writes, even "[]" when no templates came back; afterwards it
                        // writes only when the serialized list changed.
                        if (cached == null && hasData || !result.toString().equals(cached)) {
                            putString(category, result.toString(), false);
                        }
                    } catch (Exception ignored) {
                    }
                }
            });

            // An empty string and a missing entry both yield null; content that is not a JSON
            // array falls into the catch and also yields null.
            if (TextUtils.isEmpty(cached)) {
                return null;
            }
            return new JSONArray(cached);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Synchronous path that reads records directly and caches nothing. It returns null for no
     * records or any error and logs the exception.
     */
    public JSONArray queryList(String category) {
        try {
            Set<CacheRecord> records = ExpressAdCache.getInstance().queryRecords(category);
            if (records == null || records.size() == 0) {
                return null;
            }

            JSONArray result = new JSONArray();
            for (CacheRecord record : records) {
                if (record != null) {
                    JSONObject item = new JSONObject();
                    // String.split treats the decoded separator as a regular expression. A key
                    // splitting into exactly two parts keeps its second part; a key giving one or
                    // three parts is skipped.
                    String[] parts = record.getKey().split(StringDecoder.decryptString(new byte[]{}, 191));
                    if (parts.length == 2) {
                        item.put(Base64Decryptor.decodeString(new byte[]{}, 173), parts[1]);
                        item.put(Base64Decryptor.decodeString(new byte[]{}, 110), record.getContent());
                        result.put(item);
                    }
                }
            }
            return result;
        } catch (Exception e) {
            Logger2.e(StringDecoder.decryptString(new byte[]{}, 170), StringDecoder.decryptString(new byte[]{}, 108), e);
            return null;
        }
    }

    /**
     * Checks for an empty category before consulting the config manager, so no lookup happens for
     * an empty category.
     */
    public JSONArray getList(final String category, int cacheTime) {
        if (TextUtils.isEmpty(category)) {
            return null;
        }

        // When cacheTime is not allowed, the result comes straight from the records with no cache
        // read or write.
        if (!AdConfigManager.getInstance().isAllowed(cacheTime)) {
            return queryList(category);
        }

        try {
            // Reads the persistent store, which keeps getList's copy separate from fetchAndCache's
            // entries even for the same category string.
            final String cached = getString(category, null, true);
            TaskExecutor.execute(new NamedRunnable(StringDecoder.decryptString(new byte[]{}, 103)) {
                @Override
                public void run() {
                    try {
                        Set<CacheRecord> records = ExpressAdCache.getInstance().queryRecords(category);
                        JSONArray result = new JSONArray();
                        boolean hasData = true;
                        if (records != null && records.size() > 0) {
                            for (CacheRecord record : records) {
                                if (record != null) {
                                    JSONObject item = new JSONObject();
                                    String[] parts = record.getKey().split(Base64Decryptor.decodeString(new byte[]{}, 134));
                                    if (parts.length == 2) {
                                        item.put(Base64Decryptor.decodeString(new byte[]{}, 112), parts[1]);
                                        item.put(Base64Decryptor.decodeString(new byte[]{}, 157), record.getContent());
                                        result.put(item);
                                    }
                                }
                            }
                        } else {
                            hasData = false;
                        }
                        // Same write rule as fetchAndCache, but against the persistent store, so
                        // an empty record set stores "[]" on the first refresh.
                        if (cached == null && hasData || !result.toString().equals(cached)) {
                            putString(category, result.toString(), true);
                        }
                    } catch (Exception ignored) {
                    }
                }
            });

            // Returns the snapshot taken before the refresh, so changes found by the background
            // task appear on the next call.
            if (TextUtils.isEmpty(cached)) {
                return null;
            }
            return new JSONArray(cached);
        } catch (Exception e) {
            return null;
        }
    }
}
