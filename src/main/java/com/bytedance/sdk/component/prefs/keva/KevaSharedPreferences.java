/*
 * Backs the KeyValueStore interface with a Keva repository and keeps one cached instance per
 * preference name. getInstance is the only way to get an instance. Under a lock, it sets up
 * KevaBuilder with the context, substitutes a default name for an empty one, and reuses or creates
 * the store. Reads and writes pass straight to the Keva repo, and the ...OrDefault reads call the
 * plain getters. The SharedPreferences-style edit, listener and sync methods do nothing or return
 * null. Any Throwable during getInstance turns the whole class off, after which every call to
 * getInstance returns null.
 */
package com.bytedance.sdk.component.prefs.keva;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaBuilder;
import com.bytedance.keva.KevaMonitor;
import com.bytedance.sdk.component.storage.api.KeyValueStore;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class KevaSharedPreferences implements KeyValueStore {
    /**
     * Keyed by preference name; read and written only inside the synchronized getInstance.
     */
    private static final Map<String, KeyValueStore> instances = new HashMap();
    /**
     * Set true only once initKeva succeeds; a null context leaves it false, so a later call tries
     * again.
     */
    private static volatile boolean initialized = false;
    /**
     * Cleared on the first failure in getInstance and never set back in this class, so the store
     * stays off.
     */
    private static volatile boolean enabled = true;
    private Keva keva;

    /**
     * A usingDisk of 1 takes Keva.getRepo; any other value, including 0, takes getRepoSync.
     */
    private KevaSharedPreferences(String pref_name, boolean isMultiProcess, int usingDisk) {
        if (usingDisk != 1) {
            initRepoSync(pref_name, isMultiProcess);
        } else {
            initRepo(pref_name, isMultiProcess);
        }
    }

    /**
     * Mode 1 is passed for multi-process repos and mode 0 otherwise, both here and in
     * initRepoSync.
     */
    private void initRepo(String repoName, boolean isMultiProcess) {
        if (isMultiProcess) {
            this.keva = Keva.getRepo(repoName, 1);
        } else {
            this.keva = Keva.getRepo(repoName, 0);
        }
    }

    private void initRepoSync(String repoName, boolean isMultiProcess) {
        if (isMultiProcess) {
            this.keva = Keva.getRepoSync(repoName, 1);
        } else {
            this.keva = Keva.getRepoSync(repoName, 0);
        }
    }

    /**
     * Returns the cached store for prefName if there is one, so later calls cannot change its
     * isMultiProcess and usingDisk. For example, after getInstance(c, "a", true, 1), a call with
     * (c, "a", false, 0) gets the first store back. Returns null once the class is disabled.
     */
    public static synchronized KeyValueStore getInstance(Context context, String prefName, boolean isMultiProcess, int usingDisk) {
        if (!enabled) {
            return null;
        }
        KeyValueStore keyValueStore;
        boolean stillEnabled;
        try {
            if (!initialized) {
                initialized = initKeva(context);
            }
            // Null or empty names fall back to one shared default name from StringDecoder.
            if (TextUtils.isEmpty(prefName)) {
                prefName = StringDecoder.decryptString(new byte[]{}, 183);
            }
            if (!enabled) {
                return null;
            }
            Map<String, KeyValueStore> map = instances;
            keyValueStore = map.get(prefName);
            if (keyValueStore == null) {
                keyValueStore = new KevaSharedPreferences(prefName, isMultiProcess, usingDisk);
                if (enabled) {
                    map.put(prefName, keyValueStore);
                }
            }
            // Read inside the try, so a store is returned only while the class is still enabled.
            stillEnabled = enabled;
        } catch (Throwable th) {
            // any failure disables Keva for the rest of the process
            enabled = false;
            return null;
        }
        if (!stillEnabled) {
            return null;
        }
        return keyValueStore;
    }

    /**
     * Calls the callback on the caller's thread with the result of getAll, before this method
     * returns.
     */
    @Override
    public void getAllAsync(KeyValueStore.Callback2<Map<String, ?>> callback2) {
        callback2.onResult(getAll());
    }

    @Override
    public boolean contains(String key) {
        return this.keva.contains(key);
    }

    @Override
    public Map<String, ?> getAll() {
        return this.keva.getAll();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return this.keva.getBoolean(key, defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return this.keva.getFloat(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return this.keva.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return this.keva.getLong(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return this.keva.getString(key, defaultValue);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return this.keva.getStringSet(key, defaultValue);
    }

    /**
     * The ...OrDefault reads give exactly the results of the plain getters they call.
     */
    @Override
    public int getIntOrDefault(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    @Override
    public long getLongOrDefault(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }

    @Override
    public float getFloatOrDefault(String key, float defaultValue) {
        return getFloat(key, defaultValue);
    }

    @Override
    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    @Override
    public String getStringOrDefault(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    @Override
    public Set<String> getStringSetOrDefault(String key, Set<String> defaultValue) {
        return getStringSet(key, defaultValue);
    }

    /**
     * Returns false without touching KevaBuilder when context is null; otherwise gives the shared
     * KevaBuilder an empty KevaMonitor and the context.
     */
    private static boolean initKeva(Context context) {
        if (context == null) {
            return false;
        }
        KevaBuilder kevaBuilderInstance = KevaBuilder.getInstance();
        kevaBuilderInstance.setMonitor(new KevaMonitor(){
        });
        kevaBuilderInstance.setContext(context);
        return true;
    }

    /**
     * Returns null, so writes must go through the put... methods rather than an Editor.
     */
    @Override
    public android.content.SharedPreferences.Editor edit() {
        return null;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(android.content.SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(android.content.SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
    }

    /**
     * Each put writes directly through the matching Keva store call; there is no batching, and
     * sync does nothing.
     */
    @Override
    public void putInt(String key, int value) {
        this.keva.storeInt(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        this.keva.storeLong(key, value);
    }

    @Override
    public void putFloat(String key, float value) {
        this.keva.storeFloat(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        this.keva.storeBoolean(key, value);
    }

    @Override
    public void putString(String key, String value) {
        this.keva.storeString(key, value);
    }

    @Override
    public void putStringSet(String key, Set<String> value) {
        this.keva.storeStringSet(key, value);
    }

    @Override
    public void sync() {
    }

    /**
     * remove maps to a Keva erase of one key, while clear empties the whole repository.
     */
    @Override
    public void remove(String key) {
        this.keva.erase(key);
    }

    @Override
    public void clear() {
        this.keva.clear();
    }
}
