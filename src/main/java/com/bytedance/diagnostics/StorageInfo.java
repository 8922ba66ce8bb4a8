/*
 * Gathers disk-usage figures for the app's internal and external directories and for the root and
 * external volumes into one JSON object. Each figure comes from a private helper that catches its
 * own failures and reports 0, so 0 stands for both empty and unknown. Directory sizes are computed
 * by walking the tree, so cost grows with the number of files.
 */
package com.bytedance.diagnostics;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;

import java.io.File;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class StorageInfo {
    
    /**
     * Any failure, such as a path StatFs cannot read, is caught as a Throwable and reported as 0
     * free bytes.
     */
    public static long getFreeSpace2(File path) {
        try {
            StatFs stat = new StatFs(path.getPath());
            return stat.getFreeBytes();
        } catch (Throwable t) {
            return 0;
        }
    }
    
    public static long getTotalSpace2(File path) {
        try {
            StatFs stat = new StatFs(path.getPath());
            return stat.getTotalBytes();
        } catch (Throwable t) {
            return 0;
        }
    }
    
    /**
     * Recursively sums file lengths; listFiles returns null for a non-directory or an unreadable
     * one, and that subtree counts as 0. Example: a directory holding a.txt of 10 bytes and
     * sub/b.txt of 5 bytes gives 10 + (5) = 15.
     */
    public static long getDirectorySize(File path) {
        long size = 0;
        File[] files = path.listFiles();
        if (files == null) {
            return 0;
        }
        
        for (File file : files) {
            size += file.isDirectory() ? getDirectorySize(file) : file.length();
        }
        return size;
    }
    
    public static JSONObject collectStorageInfo(Context context) {
        JSONObject storageInfo = new JSONObject();
        
        // A failing entry skips all entries after it
        try {
            storageInfo.put(StringDecoder.decryptString(new byte[]{}, 211), getParentDirectorySize(context));
            storageInfo.put(Base64Decryptor.decodeString(new byte[]{}, 184), getRootFreeSpace());
            storageInfo.put(StringDecoder.decryptString(new byte[]{}, 155), getRootTotalSpace());
            storageInfo.put(StringDecoder.decryptString(new byte[]{}, 85), getExternalCacheSize(context));
            storageInfo.put(StringDecoder.decryptString(new byte[]{}, 244), getExternalFreeSpace());
            storageInfo.put(Base64Decryptor.decodeString(new byte[]{}, 137), getExternalTotalSpace());
        } catch (Exception ignored) {
        }
        
        return storageInfo;
    }
    
    private static long getParentDirectorySize(Context context) {
        try {
            // Measures the parent of the plugin files directory; if that directory is null, the
            // resulting NullPointerException is caught and 0 is returned.
            return getDirectorySize(PluginDirs.getFilesDir(context).getParentFile());
        } catch (Exception e) {
            return 0;
        }
    }
    
    private static long getRootFreeSpace() {
        try {
            return getFreeSpace2(Environment.getRootDirectory());
        } catch (Exception e) {
            return 0;
        }
    }
    
    private static long getRootTotalSpace() {
        try {
            return getTotalSpace2(Environment.getRootDirectory());
        } catch (Exception e) {
            return 0;
        }
    }
    
    private static long getExternalCacheSize(Context context) {
        try {
            if (isExternalStorageMounted()) {
                // A null type asks for the root of the app-specific external files directory; its
                // parent is then measured, just as for internal storage.
                File externalDir = PluginDirs.getExternalFilesDir(context, null);
                if (externalDir != null) {
                    return getDirectorySize(externalDir.getParentFile());
                }
            }
        } catch (Exception ignored) {
        }
        return 0;
    }
    
    private static long getExternalFreeSpace() {
        try {
            if (isExternalStorageMounted()) {
                // Uses File.getFreeSpace here rather than the StatFs helper used for the root
                // volume; both give bytes.
                return Environment.getExternalStorageDirectory().getFreeSpace();
            }
        } catch (Exception ignored) {
        }
        return 0;
    }
    
    private static long getExternalTotalSpace() {
        try {
            if (isExternalStorageMounted()) {
                return Environment.getExternalStorageDirectory().getTotalSpace();
            }
        } catch (Exception ignored) {
        }
        return 0;
    }
    
    public static boolean isExternalStorageMounted() {
        // The decoded constant is the receiver of equals, so a null storage state simply gives
        // false.
        return Base64Decryptor.decodeString(new byte[]{}, 125).equals(Environment.getExternalStorageState());
    }
}
