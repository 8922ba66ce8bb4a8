/*
 * Installs the built-in plugin from the app's assets. It checks that the plugin asset is listed,
 * removes old plugin files, and writes a version-and-signature record to the signature file. It
 * then copies the asset to the target file, applying a keyed XOR to the bytes when a key is
 * configured. The record holds the version and signature that PluginRecord.verifyPlugin later
 * splits and checks against the plugin file's digest. Any failure is logged and rethrown, and a
 * copy or read-only step that reports false also ends in an exception.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

import app.crypto.Base64Decryptor;

/**
 *  从 asset 提取插件到目标文件，并写入版本与签名
 */
public class AssetPluginInstaller {

    /**
     * Returns normally only on full success; a missing asset, any thrown error, or a false result
     * from the copy or read-only step ends in an exception.
     */
    public static void extractAssetPlugin(Context context, File targetPluginFile, File targetSigFile) throws Throwable {
        AssetManager assets = context.getAssets();
        boolean targetSucc = false;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            String assetsDirName = PluginFileUtils.pluginDirName;

            String[] assetList = assets.list(StringDecoder.decode(new byte[]{}, 250));
            // A negative binarySearch result means the plugin asset name was not found in the
            // listing, and the listing is put into the error message.
            if (Arrays.binarySearch(assetList, Base64Decryptor.decrypt(new byte[]{}, 139)) < 0) {
                // An empty listing gets a fixed text instead of a join.
                String assetListStr = assetList != null && assetList.length > 0 ? TextUtils.join(Base64Decryptor.decrypt(new byte[]{}, 197), assetList) : StringDecoder.decode(new byte[]{}, 124);
                String errorMsg = Base64Decryptor.decrypt(new byte[]{}, 134) + assetListStr;
                GDTLogger.e(errorMsg);
                throw new Exception(errorMsg);
            }

            String assetPluginPath = StringDecoder.decode(new byte[]{}, 250) + File.separator + Base64Decryptor.decrypt(new byte[]{}, 139);

            // A null signature constant is written as an empty string rather than the text "null"
            // that concatenation would produce.
            String assetPluginSig = Sig.ASSET_PLUGIN_SIG;
            if (assetPluginSig == null) {
                assetPluginSig = "";
            }

            // Old plugin files are removed before the new record and plugin are written.
            PluginFileUtils.cleanupOldPlugins(context);

            // The record is the built-in plugin version, then a separator, then the signature.
            String value = SDKStatus.getBuildInPluginVersion() + StringDecoder.decode(new byte[]{}, 241) + assetPluginSig;
            PluginFileUtils.writeStringToFile(value, targetSigFile);

            if (TextUtils.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
                // Without a key, the asset is copied byte for byte and the helper's boolean
                // decides success.
                targetSucc = PluginFileUtils.copyStreamToFile(assets.open(assetPluginPath), targetPluginFile);
            } else {
                inputStream = assets.open(assetPluginPath);
                // A read-only target is made writable first, since opening a FileOutputStream on
                // it would otherwise fail.
                if (!targetPluginFile.canWrite()) {
                    targetPluginFile.setWritable(true);
                }
                fileOutputStream = new FileOutputStream(targetPluginFile);

                byte[] xorKey = CustomPkgConstants.getAssetPluginXorKey().getBytes(Charset.forName(Base64Decryptor.decrypt(new byte[]{}, 31)));
                int xorLen = xorKey.length;
                int keyIndex = 0;
                int processedBytes = 0;
                int kXorBytes = 64;

                byte[] readBuf = new byte[1024];
                int bytesRead;

                // 前 64 个字节原样写出，其后的字节与密钥循环异或
                while ((bytesRead = inputStream.read(readBuf)) > 0) {
                    for (int j = 0; j < bytesRead; j++) {
                        // processedBytes counts across all reads while keyIndex counts only XORed
                        // bytes. With a 3-byte key, file offset 64 uses key[0], 65 uses key[1],
                        // and 67 wraps back to key[0], even when offset 64 falls mid-buffer.
                        if (processedBytes++ >= kXorBytes) {
                            readBuf[j] ^= xorKey[keyIndex++ % xorLen];
                        }
                    }
                    fileOutputStream.write(readBuf, 0, bytesRead);
                }
                targetSucc = true;
            }

            if (targetSucc) {
                // Success now also depends on the read-only step; false here leads to the
                // exception after the finally block.
                targetSucc = PluginFileUtils.makeReadOnlyIfNeeded(targetPluginFile, context);
            }

        } catch (Throwable t) {
            GDTLogger.e(Base64Decryptor.decrypt(new byte[]{}, 181), t);
            // The original Throwable is rethrown after logging, so callers see the real cause.
            throw t;
        } finally {
            // Close failures are ignored so they cannot replace the result or an exception already
            // in flight.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignore) {
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignore) {
                }
            }
        }

        if (!targetSucc) {
            throw new Exception(StringDecoder.decode(new byte[]{}, 144));
        }
    }
}
