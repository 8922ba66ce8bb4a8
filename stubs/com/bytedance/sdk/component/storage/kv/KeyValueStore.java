// Stand-in for the Pangle SDK's com.bytedance.sdk.component.storage.kv.KeyValueStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.storage.kv;

public class KeyValueStore {
    public KeyValueStore() {
    }
    public void clear() {
    }
    public float get(java.lang.String a0, float a1) {
        return 0f;
    }
    public int get(java.lang.String a0, int a1) {
        return 0;
    }
    public java.lang.String get(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public java.lang.Object get(java.lang.String a0, java.util.HashSet<java.lang.String> a1) {
        return null;
    }
    public long get(java.lang.String a0, long a1) {
        return 0L;
    }
    public java.util.Map getAll() {
        return null;
    }
    public boolean getAppContext() {
        return false;
    }
    public java.lang.String getAppId() {
        return null;
    }
    public java.lang.Object getAppName() {
        return null;
    }
    public java.lang.Object getBlankScreenDetector() {
        return null;
    }
    public boolean getBoolean(java.lang.String a0, boolean a1) {
        return false;
    }
    public java.lang.Object getCrashFlags() {
        return null;
    }
    public java.lang.String getDispatchRate() {
        return null;
    }
    public java.lang.Object getDownloadMode() {
        return null;
    }
    public float getFloat(java.lang.String a0, float a1) {
        return 0f;
    }
    public int getInt(java.lang.String a0, int a1) {
        return 0;
    }
    public java.lang.Object getLiveContext() {
        return null;
    }
    public long getLong(java.lang.String a0, int a1) {
        return 0L;
    }
    public long getLong(java.lang.String a0, long a1) {
        return 0L;
    }
    public int getMaxVideoCacheCount() {
        return 0;
    }
    public boolean getQueryFunction() {
        return false;
    }
    public java.lang.Object getSdkVersion() {
        return null;
    }
    public java.lang.Object getSettings() {
        return null;
    }
    public java.lang.String getString(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public java.util.Set<java.lang.String> getStringSet(java.lang.String a0, java.util.HashSet<java.lang.String> a1) {
        return null;
    }
    public java.lang.Object getStringSet(java.lang.String a0, java.util.Set<java.lang.String> a1) {
        return null;
    }
    public java.lang.Object getStringSet(java.lang.String a0, java.util.concurrent.CopyOnWriteArraySet<java.lang.String> a1) {
        return null;
    }
    public java.lang.Object getUserId() {
        return null;
    }
    public java.lang.Object getWebResourceCache() {
        return null;
    }
    public boolean isReportEnabled() {
        return false;
    }
    public void put(java.lang.String a0, boolean a1) {
    }
    public void put(java.lang.String a0, float a1) {
    }
    public void put(java.lang.String a0, int a1) {
    }
    public void put(java.lang.String a0, java.lang.Object a1) {
    }
    public void put(java.lang.String a0, java.lang.String a1) {
    }
    public void put(java.lang.String a0, java.util.HashSet<java.lang.String> a1) {
    }
    public void put(java.lang.String a0, java.util.Set<java.lang.String> a1) {
    }
    public void put(java.lang.String a0, long a1) {
    }
    public void putBoolean(java.lang.String a0, boolean a1) {
    }
    public void putInt(java.lang.String a0, int a1) {
    }
    public void putLong(java.lang.String a0, long a1) {
    }
    public void putString(java.lang.String a0, java.lang.String a1) {
    }
    public void putStringSet(java.lang.String a0, java.util.Set<java.lang.String> a1) {
    }
    public void putStringSet(java.lang.String a0, java.util.concurrent.CopyOnWriteArraySet<java.lang.String> a1) {
    }
    public void remove(java.lang.String a0) {
    }
    public boolean supportsTypeFour(android.content.Context a0) {
        return false;
    }
    public boolean supportsTypeSeven(android.content.Context a0) {
        return false;
    }
}
