/*
 * Reads a plugin's signature file and splits it into a version and a signature. The signature is
 * checked against the plugin file's digest. On Android 14 and later, when the app's target SDK
 * matches, the plugin file must also be read-only. signature and version are set only after the
 * signature check passes.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.io.File;

/**
 *  插件文件及其签名文件的校验记录
 */
public class PluginRecord {
    public final File pluginFile;
    public final File sigFile;

    public String signature;
    public String rawContent;
    public int version;

    public PluginRecord(File pluginFile, File sigFile) {
        this.pluginFile = pluginFile;
        this.sigFile = sigFile;
    }

    public String getRawContent() {
        return rawContent;
    }

    public boolean verifyPlugin(Context context, boolean checkReadOnly) {
        try {
            if (!sigFile.exists() || !pluginFile.exists()) {
                return false;
            }

            // rawContent keeps the file text even when a later check fails.
            rawContent = PluginFileUtils.readFileToString(sigFile);
            if (TextUtils.isEmpty(rawContent)) {
                return false;
            }

            // String.split drops trailing empty strings, so a record ending with the separator
            // yields one part and is rejected.
            String[] parts = rawContent.split(StringDecoder.decode(new byte[]{}, 118));
            if (parts.length != 2) {
                return false;
            }

            String sig = parts[1];
            String versionStr = parts[0];
            int version = 0;

            try {
                // A non-numeric version is tolerated and stays 0; only the signature decides
                // validity.
                version = Integer.parseInt(versionStr);
            } catch (Throwable ignored) {
            }


            if (!PluginSignatureVerifier.getInstance().verifyFile(sig, pluginFile)) {
                return false;
            }

            this.signature = sig;
            this.version = version;

            // Read-only enforcement applies only when the device and the app's target SDK are both
            // at API 34 or above and checkReadOnly is true; otherwise a valid signature is enough.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (context == null || context.getApplicationInfo() == null ||
                        context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.UPSIDE_DOWN_CAKE ||
                        !checkReadOnly) {
                    return true;
                }


                // A file that is already neither writable nor executable passes if it is readable;
                // otherwise setReadOnly's result decides.
                if (!pluginFile.canWrite() && !pluginFile.canExecute()) {
                    return pluginFile.canRead();
                }


                return pluginFile.setReadOnly();
            }

            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

}
