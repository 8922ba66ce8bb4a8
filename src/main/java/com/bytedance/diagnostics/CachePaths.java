/*
 * Builds file locations under the plugin's private storage, plus time-stamped names for new files.
 * Both file getters resolve the base directory again on every call and fall back to a fixed
 * decoded path when no directory can be found.
 */
package com.bytedance.diagnostics;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;

import java.io.File;

import app.crypto.Base64Decryptor;

public class CachePaths {
    
    @SuppressLint("SdCardPath")
    private static String resolveBasePath(@NonNull Context context) {
        try {
            String basePath = null;
            
            if (PluginDirs.getFilesDir(context) != null) {
                basePath = PluginDirs.getFilesDir(context).getPath();
            } else {
                File fallbackDir = PluginDirs.getDir(context, StringDecoder.decryptString(new byte[]{}, 210) + context.getPackageName() + StringDecoder.decryptString(new byte[]{}, 234), 0);
                if (fallbackDir != null) {
                    basePath = fallbackDir.getPath();
                }
            }
            
            if (basePath != null) {
                return basePath;
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
        return Base64Decryptor.decodeString(new byte[]{}, 53);
    }
    
    public static File getPrimaryFile(@NonNull Context context) {
        // Only builds the File object; nothing here creates the file or its parent directory.
        return new File(resolveBasePath(context), StringDecoder.decryptString(new byte[]{}, 211));
    }
    
    public static File getSecondaryFile(@NonNull Context context) {
        return new File(resolveBasePath(context), Base64Decryptor.decodeString(new byte[]{}, 188));
    }
    
    public static String generateTempName() {
        // The name differs between calls only as far as System.nanoTime differs, so two calls in
        // the same tick could give equal names.
        return String.format(StringDecoder.decryptString(new byte[]{}, 225), String.valueOf(System.nanoTime()));
    }
    
    public static String generateFileName() {
        return String.format(StringDecoder.decryptString(new byte[]{}, 90), String.valueOf(System.nanoTime()));
    }
}
