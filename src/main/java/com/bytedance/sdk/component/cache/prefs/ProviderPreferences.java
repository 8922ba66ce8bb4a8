/*
 * Exposes one named preference group as a KeyValueStore, forwarding reads, writes, key removal and
 * clearing to ProviderStore's static methods together with the group name the instance holds.
 * Instances are shared per name through a static map, so callers get them from getInstance, as the
 * constructor is private. The read* methods reuse the matching get* methods, and fetchAll hands
 * the getAll snapshot to its callback on the calling thread.
 */
package com.bytedance.sdk.component.cache.prefs;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.bytedance.sdk.component.storage.api.KeyValueStore;

import app.crypto.Base64Decryptor;

public class ProviderPreferences implements KeyValueStore {
    /**
     * Group name passed as the first argument on each ProviderStore call; set once in the
     * constructor.
     */
    private String preferenceName;

    /**
     * One cached instance per group name, held in a concurrent map so lookups from several threads
     * can share it.
     */
    private static final Map<String, KeyValueStore> instances = new ConcurrentHashMap<>();

    private ProviderPreferences(String preferenceName) {
        this.preferenceName = preferenceName;
    }

    /**
     * Returns the cached instance for the name, creating and caching one on first request. A null
     * or empty name is replaced by one fixed name from Base64Decryptor before lookup, so all such
     * callers share the same instance.
     */
    public static KeyValueStore getInstance(String preferenceName) {
        KeyValueStore sp;
        if (TextUtils.isEmpty(preferenceName)) {
            preferenceName = Base64Decryptor.decodeString(new byte[]{}, 228);
        }
        sp = instances.get(preferenceName);
        if (sp == null) {
            sp = new ProviderPreferences(preferenceName);
            instances.put(preferenceName, sp);
        }
        return sp;
    }

    @Override
    public boolean contains(String s) {
        // True only when the provider's answer parses as true; no context, a failed lookup or an
        // absent key all give false.
        return ProviderStore.contains(preferenceName, s);

    }

    @Override
    public SharedPreferences.Editor edit() {
        // No editor is offered here; callers must write through the put methods, remove and clear
        // instead.
        return null;
    }

    @Override
    public Map<String, ?> getAll() {
        // May return null when no context is available or the query throws, and an empty map when
        // the group has no rows.
        return ProviderStore.getAll(preferenceName);
    }

    @Override
    public boolean getBoolean(String s, boolean b) {
        return ProviderStore.getBoolean(preferenceName, s, b);
    }

    @Override
    public float getFloat(String s, float v) {
        return ProviderStore.getFloat(preferenceName, s, v);
    }

    @Override
    public int getInt(String s, int i) {
        return ProviderStore.getInt(preferenceName, s, i);
    }

    @Override
    public long getLong(String s, long l) {
        return ProviderStore.getLong(preferenceName, s, l);
    }

    @Override
    public String getString(String s, String s1) {
        return ProviderStore.getString(preferenceName, s, s1);
    }

    @Override
    public Set<String> getStringSet(String s, Set<String> set) {
        return ProviderStore.getStringSet(preferenceName, s, set);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {

    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {

    }

    @Override
    public void fetchAll(KeyValueStore.ResultCallback<Map<String, ?>> callback) {
        // Synchronous: the callback receives getAll's result, which may be null, before this
        // method returns.
        callback.onResult(getAll());
    }

    @Override
    public void putInt(String s, int i) {
        // The int is boxed and sent through ProviderStore.putInteger.
        ProviderStore.putInteger(preferenceName, s, i);
    }

    @Override
    public void putLong(String s, long l) {
        ProviderStore.putLong(preferenceName, s, l);
    }

    @Override
    public void putFloat(String s, float v) {
        ProviderStore.putFloat(preferenceName, s, v);
    }

    @Override
    public void putBoolean(String s, boolean b) {
        ProviderStore.putBoolean(preferenceName, s, b);
    }

    @Override
    public int readInt(String s, int defValue) {
        // Plain alias of getInt with the same default handling; the other read* methods follow
        // this pattern.
        return getInt(s, defValue);
    }


    @Override
    public void putString(String s, String s1) {
        ProviderStore.putString(preferenceName, s, s1);

    }

    @Override
    public long readLong(String s, long defValue) {
        return getLong(s, defValue);
    }

    @Override
    public void putStringSet(String s, Set<String> set) {
        ProviderStore.putStringSet(preferenceName, s, set);
    }

    @Override
    public float readFloat(String s, float defValue) {
        return getFloat(s, defValue);
    }

    @Override
    public void remove(String s) {
        ProviderStore.remove(preferenceName, s);
    }

    @Override
    public boolean readBoolean(String s, boolean defValue) {
        return getBoolean(s, defValue);
    }


    /**
     * Nothing is buffered here, because each put call already sends its update to the resolver
     * immediately.
     */
    @Override
    public void flush() {

    }

    @Override
    public void clear() {
        // Removes the whole group in one ProviderStore.deleteAll call rather than key by key.
        ProviderStore.deleteAll(preferenceName);
    }

    @Override
    public String readString(String s, String defValue) {
        return getString(s, defValue);
    }

    @Override
    public Set<String> readStringSet(String s, Set<String> defValue) {
        return getStringSet(s, defValue);
    }
}
