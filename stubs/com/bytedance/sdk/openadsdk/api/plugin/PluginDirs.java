// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.plugin.PluginDirs (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.plugin;

/**
 * Only getFilesDir, getExternalCacheDir and getStorageDir reach the given Context, and they throw
 * on a null one; every other method returns null without reading its arguments.
 */
public class PluginDirs {
    public PluginDirs() {
    }
    public static java.io.File getDir(android.content.Context a0) {
        return null;
    }
    public static java.io.File getDir(android.content.Context a0, java.lang.String a1) {
        return null;
    }
    public static java.io.File getDir(android.content.Context a0, java.lang.String a1, int a2) {
        return null;
    }
    public static java.io.File getExternalCacheDir(android.content.Context a0) {
        return a0.getExternalCacheDir();
    }
    public static java.io.File getExternalFilesDir(android.content.Context a0, java.lang.Object a1) {
        return null;
    }
    public static java.lang.Object getFileDir(android.content.Context a0) {
        return null;
    }
    public static java.io.File getFilesDir(android.content.Context a0) {
        return a0.getFilesDir();
    }
    public static java.io.File getInternalCacheDir(android.content.Context a0) {
        return null;
    }
    public static java.io.File getPluginDir(java.lang.Object a0) {
        return null;
    }
    public static java.io.File getPluginFile(android.content.Context a0) {
        return null;
    }
    public static java.io.File getPluginFilesDir(android.content.Context a0) {
        return null;
    }
    public static java.io.File getPluginRoot(android.content.Context a0) {
        return null;
    }
    public static android.content.SharedPreferences getPrefs(android.content.Context a0, java.lang.String a1, int a2) {
        return null;
    }
    public static java.io.File getRootDir(android.content.Context a0) {
        return null;
    }
    public static android.content.SharedPreferences getSharedPreferences(android.content.Context a0, java.lang.String a1, int a2) {
        return null;
    }
    public static java.io.File getStorageDir(android.content.Context a0, java.lang.String a1) {
        return a0.getExternalFilesDir(a1);
    }
    public static java.io.File getPluginDir(android.content.Context a0, java.lang.String a1) {
        return null;
    }
}
