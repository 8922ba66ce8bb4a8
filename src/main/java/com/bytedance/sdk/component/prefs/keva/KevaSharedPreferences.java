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
    private static final Map<String, KeyValueStore> instances = new HashMap();
    private static volatile boolean initialized = false;
    private static volatile boolean enabled = true;
    private Keva keva;

    private KevaSharedPreferences(String pref_name, boolean isMultiProcess, int usingDisk) {
        if (usingDisk != 1) {
            initRepoSync(pref_name, isMultiProcess);
        } else {
            initRepo(pref_name, isMultiProcess);
        }
    }

    private void initRepo(String str, boolean z) {
        if (z) {
            this.keva = Keva.getRepo(str, 1);
        } else {
            this.keva = Keva.getRepo(str, 0);
        }
    }

    private void initRepoSync(String str, boolean z) {
        if (z) {
            this.keva = Keva.getRepoSync(str, 1);
        } else {
            this.keva = Keva.getRepoSync(str, 0);
        }
    }

    public static KeyValueStore getInstance(Context context, String str, boolean z, int i) {
        if (!enabled) {
            return null;
        }
        KeyValueStore keyValueStore;
        boolean stillEnabled;
        try {
            if (!initialized) {
                initialized = initKeva(context);
            }
            if (TextUtils.isEmpty(str)) {
                str = StringDecoder.decryptString(new byte[]{}, 183);
            }
            if (!enabled) {
                return null;
            }
            Map<String, KeyValueStore> map = instances;
            keyValueStore = map.get(str);
            if (keyValueStore == null) {
                keyValueStore = new KevaSharedPreferences(str, z, i);
                if (enabled) {
                    map.put(str, keyValueStore);
                }
            }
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

    @Override
    public void getAllAsync(KeyValueStore.Callback2<Map<String, ?>> callback2) {
        callback2.onResult(getAll());
    }

    @Override
    public boolean contains(String str) {
        return this.keva.contains(str);
    }

    @Override
    public Map<String, ?> getAll() {
        return this.keva.getAll();
    }

    @Override
    public boolean getBoolean(String str, boolean z) {
        return this.keva.getBoolean(str, z);
    }

    @Override
    public float getFloat(String str, float f2) {
        return this.keva.getFloat(str, f2);
    }

    @Override
    public int getInt(String str, int i) {
        return this.keva.getInt(str, i);
    }

    @Override
    public long getLong(String str, long j) {
        return this.keva.getLong(str, j);
    }

    @Override
    public String getString(String str, String str2) {
        return this.keva.getString(str, str2);
    }

    @Override
    public Set<String> getStringSet(String str, Set<String> set) {
        return this.keva.getStringSet(str, set);
    }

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

    @Override
    public void putInt(String str, int i) {
        this.keva.storeInt(str, i);
    }

    @Override
    public void putLong(String str, long j) {
        this.keva.storeLong(str, j);
    }

    @Override
    public void putFloat(String str, float j) {
        this.keva.storeFloat(str, j);
    }

    @Override
    public void putBoolean(String str, boolean j) {
        this.keva.storeBoolean(str, j);
    }

    @Override
    public void putString(String str, String str2) {
        this.keva.storeString(str, str2);
    }

    @Override
    public void putStringSet(String str, Set<String> j) {
        this.keva.storeStringSet(str, j);
    }

    @Override
    public void sync() {
    }

    @Override
    public void remove(String str) {
        this.keva.erase(str);
    }

    @Override
    public void clear() {
        this.keva.clear();
    }
}
