/*
 * Reads and writes typed values in SharedPreferences obtained through SessionService. It keeps an
 * in-memory copy keyed first by preferences name and then by key. Every store and cache lookup
 * passes the name through sanitizeName, so null and empty names share one store and one group.
 * put2 writes only when the value differs from the cached one, then caches it. getOrLoad answers
 * from the cache first, otherwise loads by type name and caches the result. remove and clear drop
 * entries from both storage and cache. Because the cache sits behind a SoftReference, the garbage
 * collector may drop it, and reads then go back to storage.
 */
package com.bytedance.sdk.component.cache.prefs;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.service.SessionService;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.strings.codec.runtime.StringDecoder;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import guard.strings.cipher.core.impl.StringCipher;

public class PrefsCache {
    // In-memory copy of stored values, grouped by preferences name
    private static SoftReference<ConcurrentHashMap<String, Map<String, Object>>> cache;

    /**
     * Empties the group's map in place rather than removing it, so the group entry stays with no
     * keys. Does nothing if the cache was never built or has been collected.
     */
    private static void clearCache(String prefsName) {
        if (cache != null) {
            if (cache.get() != null) {
                Map<String, Object> prefsCache = cache.get().get(sanitizeName(prefsName));
                if (prefsCache != null) {
                    prefsCache.clear();
                }
            }
        }
    }

    /**
     * The service may return null. The typed getters then fall back to their default value.
     */
    private static SharedPreferences getPrefs(String prefsName) {
        return AutoService.getService(SessionService.class).getPreferences(sanitizeName(prefsName));
    }

    /**
     * Null and empty names both become one fixed name, so callers passing either share the same
     * store and cache group.
     */
    private static String sanitizeName(String prefsName) {
        return TextUtils.isEmpty(prefsName) ? StringDecoder.decryptString(new byte[]{}, 49) : prefsName;
    }

    /**
     * Builds a fresh outer map when the reference is unset or was cleared, and creates a group's
     * HashMap on its first use. Null values are accepted, because the inner maps are HashMaps.
     */
    private static void putCache(String prefsName, String key, Object value) {
        if (cache == null || cache.get() == null) {
            ConcurrentHashMap<String, Map<String, Object>> cacheMap = new ConcurrentHashMap<>();
            cache = new SoftReference<>(cacheMap);
        }
        String cacheKey = sanitizeName(prefsName);
        ConcurrentHashMap<String, Map<String, Object>> cacheMap2 = cache.get();
        if (cacheMap2.get(cacheKey) == null) {
            cacheMap2.put(cacheKey, new HashMap<>());
        }
        cacheMap2.get(cacheKey).put(key, value);
    }

    /**
     * Synchronized on the class, so writes don't interleave with each other, though reads are not
     * synchronized. The write is skipped when t equals the cached value, so putting Integer 5
     * twice stores it once. t must not be null, since equals is called on it. A type other than
     * Boolean, String, Integer, Long or Float reaches apply() with no change but is still cached.
     */
    public static synchronized <T> void put2(String prefsName, String key, T t) {
        SharedPreferences prefs = getPrefs(prefsName);
        if (prefs == null) {
            return;
        }
        // The comparison is made only against the cache, so once the soft cache is collected, the
        // next put writes again even if storage already holds the value.
        if (!t.equals(getCached(prefsName, key))) {
            SharedPreferences.Editor putPref = prefs.edit();
            if (t instanceof Boolean) {
                putPref.putBoolean(key, ((Boolean) t).booleanValue());
            }
            if (t instanceof String) {
                putPref.putString(key, (String) t);
            }
            if (t instanceof Integer) {
                putPref.putInt(key, ((Integer) t).intValue());
            }
            if (t instanceof Long) {
                putPref.putLong(key, ((Long) t).longValue());
            }
            if (t instanceof Float) {
                putPref.putFloat(key, ((Float) t).floatValue());
            }
            // apply() persists asynchronously. Updating the cache right after it lets getOrLoad
            // see the new value at once.
            putPref.apply();
            putCache(prefsName, key, t);
        }
    }

    /**
     * Returns null both for a missing key and for a cached null, so callers can't tell the two
     * apart.
     */
    private static Object getCached(String prefsName, String key) {
        if (cache != null) {
            ConcurrentHashMap<String, Map<String, Object>> mCache = cache.get();
            if (mCache != null) {
                Map<String, Object> cachedPrefs = mCache.get(sanitizeName(prefsName));
                if (cachedPrefs != null) {
                    return cachedPrefs.get(key);
                }
            }
        }
        return null;
    }


    private static String getStringPref(String prefsName, String key, String defaultValue) {
        SharedPreferences prefs = getPrefs(prefsName);
        if (prefs == null) {
            return defaultValue;
        }
        return prefs.getString(key, defaultValue);
    }

    /**
     * Returns null for a key absent from storage without looking at the type. Otherwise it picks a
     * getter by matching expectedClsName, ignoring case, against fixed names, and it returns null
     * if no name matches. expectedClsName must be non-null once the key exists. Two of the
     * branches read the value as a String.
     */
    private static Object loadTyped(String prefsName, String key, String expectedClsName) {
        Object loaded = null;
        prefsName = sanitizeName(prefsName);
        if (!contains(prefsName, key)) {
            return null;
        }
        if (expectedClsName.equalsIgnoreCase(StringCipher.decodeString(new byte[]{}, 86))) {
            loaded = getStringPref(prefsName, key, null);
        } else if (expectedClsName.equalsIgnoreCase(StringCipher.decodeString(new byte[]{}, 14))) {
            loaded = Boolean.valueOf(getBoolean(prefsName, key, false));
        } else if (expectedClsName.equalsIgnoreCase(StringDecoder.decryptString(new byte[]{}, 140))) {
            loaded = Integer.valueOf(getInt(prefsName, key, 0));
        } else if (expectedClsName.equalsIgnoreCase(StringDecoder.decryptString(new byte[]{}, 38))) {
            loaded = Long.valueOf(getLong(prefsName, key, 0L));
        } else if (expectedClsName.equalsIgnoreCase(StringCipher.decodeString(new byte[]{}, 60))) {
            loaded = Float.valueOf(getFloat(prefsName, key, 0.0f));
        } else if (expectedClsName.equalsIgnoreCase(StringDecoder.decryptString(new byte[]{}, 218))) {
            loaded = getStringPref(prefsName, key, null);
        }
        return loaded;
    }

    /**
     * Always returns text. A missing key yields the text "null" through String.valueOf. That null
     * is then cached, and getCached reports it as a miss, so the next call loads from storage
     * again.
     */
    public static String getOrLoad(String prefsName, String key, String valueType) {
        Object cached = getCached(prefsName, key);
        if (cached != null) {
            return String.valueOf(cached);
        }
        Object loaded = loadTyped(prefsName, key, valueType);
        putCache(prefsName, key, loaded);
        return String.valueOf(loaded);
    }

    /**
     * Storage is edited before the cache. Any Throwable is swallowed, so callers get no signal of
     * failure. A cached group that is empty is left as it is.
     */
    public static void remove(String prefsName, String key) {
        try {
            SharedPreferences prefs = getPrefs(prefsName);
            if (prefs == null) {
                return;
            }
            SharedPreferences.Editor removePref = prefs.edit();
            removePref.remove(key);
            removePref.apply();
            if (!(cache == null || cache.get() == null)) {
                String name = sanitizeName(prefsName);
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                Map<String, Object> removeMap = cache.get().get(name);
                if (removeMap != null && removeMap.size() != 0) {
                    removeMap.remove(key);
                    if (cache != null && cache.get() != null) {
                        // Puts back the same map object that was already changed in place above.
                        cache.get().put(name, removeMap);
                    }
                }
            }
        } catch (Throwable th) {
        }
    }

    private static int getInt(String prefsName, String key, int defaultValue) {
        SharedPreferences prefs = getPrefs(prefsName);
        if (prefs == null) {
            return defaultValue;
        }
        return prefs.getInt(key, defaultValue);
    }

    private static float getFloat(String prefsName, String key, float defaultValue) {
        SharedPreferences prefs = getPrefs(prefsName);
        if (prefs == null) {
            return defaultValue;
        }
        return prefs.getFloat(key, defaultValue);
    }

    private static boolean getBoolean(String prefsName, String key, boolean defaultValue) {
        SharedPreferences prefs = getPrefs(prefsName);
        if (prefs == null) {
            return defaultValue;
        }
        return prefs.getBoolean(key, defaultValue);
    }

    private static long getLong(String prefsName, String key, long defaultValue) {
        SharedPreferences prefs = getPrefs(prefsName);
        if (prefs == null) {
            return defaultValue;
        }
        return prefs.getLong(key, defaultValue);
    }

    /**
     * False both when the store is unavailable and when the key is absent.
     */
    public static boolean contains(String prefsName, String key) {
        SharedPreferences prefs = getPrefs(prefsName);
        return prefs != null && prefs.contains(key);
    }

    /**
     * Unlike the getters, this uses the store without a null check, so an unavailable store raises
     * NullPointerException. Storage is cleared before the cached group is emptied.
     */
    public static void clear(String prefsName) {
        SharedPreferences.Editor clearPref = getPrefs(prefsName).edit();
        clearPref.clear();
        clearPref.apply();
        clearCache(prefsName);
    }

    /**
     * Reads every entry straight from storage, bypassing the cache. The store is used without a
     * null check.
     */
    public static Map<String, ?> getAll2(String prefsName) {
        return getPrefs(prefsName).getAll();
    }
}
