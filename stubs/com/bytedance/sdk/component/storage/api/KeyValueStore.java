// Stand-in for the Pangle SDK's com.bytedance.sdk.component.storage.api.KeyValueStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.storage.api;

public interface KeyValueStore {
    void clear();
    boolean contains(java.lang.String a0);
    android.content.SharedPreferences.Editor edit();
    void fetchAll(com.bytedance.sdk.component.storage.api.KeyValueStore.ResultCallback a0);
    void flush();
    java.util.Map getAll();
    void getAllAsync(com.bytedance.sdk.component.storage.api.KeyValueStore.Callback2 a0);
    boolean getBoolean(java.lang.String a0, boolean a1);
    boolean getBooleanOrDefault(java.lang.String a0, boolean a1);
    float getFloat(java.lang.String a0, float a1);
    float getFloatOrDefault(java.lang.String a0, float a1);
    int getInt(java.lang.String a0, int a1);
    int getIntOrDefault(java.lang.String a0, int a1);
    long getLong(java.lang.String a0, long a1);
    long getLongOrDefault(java.lang.String a0, long a1);
    java.lang.String getString(java.lang.String a0, java.lang.String a1);
    java.lang.String getStringOrDefault(java.lang.String a0, java.lang.String a1);
    java.util.Set<java.lang.String> getStringSet(java.lang.String a0, java.util.Set<java.lang.String> a1);
    java.util.Set<java.lang.String> getStringSetOrDefault(java.lang.String a0, java.util.Set<java.lang.String> a1);
    void putBoolean(java.lang.String a0, boolean a1);
    void putFloat(java.lang.String a0, float a1);
    void putInt(java.lang.String a0, int a1);
    void putLong(java.lang.String a0, long a1);
    void putString(java.lang.String a0, java.lang.String a1);
    void putStringSet(java.lang.String a0, java.util.Set<java.lang.String> a1);
    boolean readBoolean(java.lang.String a0, boolean a1);
    float readFloat(java.lang.String a0, float a1);
    int readInt(java.lang.String a0, int a1);
    long readLong(java.lang.String a0, long a1);
    java.lang.String readString(java.lang.String a0, java.lang.String a1);
    java.util.Set<java.lang.String> readStringSet(java.lang.String a0, java.util.Set<java.lang.String> a1);
    void registerOnSharedPreferenceChangeListener(android.content.SharedPreferences.OnSharedPreferenceChangeListener a0);
    void registerOnSharedPreferenceChangeListener(java.lang.Object a0);
    void remove(java.lang.String a0);
    void sync();
    void unregisterOnSharedPreferenceChangeListener(android.content.SharedPreferences.OnSharedPreferenceChangeListener a0);
    void unregisterOnSharedPreferenceChangeListener(java.lang.Object a0);
    public static class Callback2<T0> {
        public Callback2() {
        }
    }
    public static class ResultCallback<T0> {
        public ResultCallback() {
        }
    }
}
