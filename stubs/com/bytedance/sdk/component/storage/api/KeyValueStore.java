// Stand-in for the Pangle SDK's com.bytedance.sdk.component.storage.api.KeyValueStore (the SDK is not in this build):
// the SDK's key-value store, a SharedPreferences with put/read shortcuts and asynchronous reads of all entries.
package com.bytedance.sdk.component.storage.api;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public interface KeyValueStore extends SharedPreferences {
    default void fetchAll(ResultCallback<Map<String, ?>> callback) {
        callback.onResult(getAll());
    }
    default void getAllAsync(Callback2<Map<String, ?>> callback) {
        callback.onResult(getAll());
    }
    default int getIntOrDefault(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }
    default long getLongOrDefault(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }
    default float getFloatOrDefault(String key, float defaultValue) {
        return getFloat(key, defaultValue);
    }
    default boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }
    default String getStringOrDefault(String key, String defaultValue) {
        return getString(key, defaultValue);
    }
    default Set<String> getStringSetOrDefault(String key, Set<String> defaultValue) {
        return getStringSet(key, defaultValue);
    }
    default int readInt(String key, int defValue) {
        return getInt(key, defValue);
    }
    default long readLong(String key, long defValue) {
        return getLong(key, defValue);
    }
    default float readFloat(String key, float defValue) {
        return getFloat(key, defValue);
    }
    default boolean readBoolean(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }
    default String readString(String key, String defValue) {
        return getString(key, defValue);
    }
    default Set<String> readStringSet(String key, Set<String> defValue) {
        return getStringSet(key, defValue);
    }
    void putBoolean(String key, boolean value);
    void putFloat(String key, float value);
    void putInt(String key, int value);
    void putLong(String key, long value);
    void putString(String key, String value);
    void putStringSet(String key, Set<String> value);
    void remove(String key);
    void clear();
    default void flush() {
    }
    default void sync() {
    }

    interface Callback2<T> {
        void onResult(T result);
    }

    interface ResultCallback<T> {
        void onResult(T result);
    }
}
