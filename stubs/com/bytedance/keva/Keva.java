// Stand-in for the Pangle SDK's com.bytedance.keva.Keva (the SDK is not in this build): only the members its callers use.
package com.bytedance.keva;

/**
 * Getters here ignore their default argument and return false, zero or null, and stores keep
 * nothing, unlike Keva, which keeps stored values and returns the default for absent keys.
 */
public class Keva {
    public Keva() {
    }
    public void clear() {
    }
    public boolean contains(java.lang.String a0) {
        return false;
    }
    public void erase(java.lang.String a0) {
    }
    public java.util.Map getAll() {
        return null;
    }
    public boolean getBoolean(java.lang.String a0, boolean a1) {
        return false;
    }
    public float getFloat(java.lang.String a0, float a1) {
        return 0f;
    }
    public int getInt(java.lang.String a0, int a1) {
        return 0;
    }
    public long getLong(java.lang.String a0, long a1) {
        return 0L;
    }
    public static com.bytedance.keva.Keva getRepo(java.lang.String a0, int a1) {
        return null;
    }
    public static com.bytedance.keva.Keva getRepoSync(java.lang.String a0, int a1) {
        return null;
    }
    public java.lang.String getString(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public java.util.Set<java.lang.String> getStringSet(java.lang.String a0, java.util.Set<java.lang.String> a1) {
        return null;
    }
    public void storeBoolean(java.lang.String a0, boolean a1) {
    }
    public void storeFloat(java.lang.String a0, float a1) {
    }
    public void storeInt(java.lang.String a0, int a1) {
    }
    public void storeLong(java.lang.String a0, long a1) {
    }
    public void storeString(java.lang.String a0, java.lang.String a1) {
    }
    public void storeStringSet(java.lang.String a0, java.util.Set<java.lang.String> a1) {
    }
}
