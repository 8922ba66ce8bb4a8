/*
 * Installs plugin files into an app-private directory laid out as plugin id, then version, then
 * the configured file name, and answers path, removal and verification queries against that
 * layout. install resolves the final path and reuses an existing file there when force-install is
 * off and its hash matches. Otherwise it takes the downloaded file, verifies it, and moves it into
 * place, first by rename and then by a space check and a copy. createFile makes the download files
 * in the cache directory, and verifyFile deletes any file whose hash does not match. The only
 * state is the final config, context and two directories fixed in the constructor.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.library.solder.lib.util.Md5Utils;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginStorage;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.HashUtils;

import java.io.File;
import java.io.IOException;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;

/**
 * 连接安装 和 {@link PluginStorage 存储}的纽带
 * 注意！ 线程不安全
 */
public final class PluginInstaller implements PluginStorage {

    private final PluginConfig config;
    private final Context mContext;
    private final File pluginDir;
    private final File tempDir;

    public PluginInstaller(Context context, PluginConfig config) {
        // Only the application context is kept, so the installer does not pin a shorter-lived
        // context.
        mContext = context.getApplicationContext();
        this.config = config;
        // getDir with mode 0 (private) returns the named app directory, creating it if needed;
        // every plugin and target path is built under it.
        this.pluginDir = mContext.getDir(config.getDirName(), 0);
        // The cache directory receives the files made by createFile.
        this.tempDir = mContext.getCacheDir();
    }

    /**
     * Stops at the version folder, so removePlugin deletes the whole version directory: for id
     * "abc" and version "1.0", that is <dir>/abc/1.0.
     */
    private String buildPluginPath(final String pluginId, final String version) {
        return getPluginDir() + File.separator + pluginId + File.separator + version;
    }

    @Nullable
    private String resolvePath(Plugin2 plugin) {
        return getPluginPath(plugin.getId(), plugin.getVersion());
    }

    @Override
    public final void removePlugin(final String pluginId, final String version) {
        // A missing folder is a no-op rather than an error.
        File pluginFile = new File(buildPluginPath(pluginId, version));
        if (!pluginFile.exists()) {
            return;
        }
        FileUtils.deleteFile(pluginFile);
    }

    /**
     * 最终存储路径 /data/data/${package_name}/${app_plugin}/${pluginId}/${version}/${pluginName}
     */
    @Override
    public final String getPluginPath(String pluginId, String version) {
        // For id "abc", version "1.0" and a configured file name "p.apk", the result is
        // <dir>/abc/1.0/p.apk.
        StringBuilder builder = new StringBuilder();
        builder.append(getPluginDir());
        builder.append(File.separator)
                .append(pluginId)
                .append(File.separator)
                .append(version)
                .append(File.separator)
                .append(config.getPluginFileName());

        return builder.toString();
    }

    @Override
    public final String install(final Plugin2 plugin) throws PluginError.InstallError {
        // 1. 获取目录路径,并判断
        // 2. 存在对应旧的 使用旧的
        // 3. 不存在新的，移动到plugins目录下
        final String pluginPath = resolvePath(plugin);

        // Fails with code 3006 when no target path can be formed.
        if (TextUtils.isEmpty(pluginPath)) {
            throw new PluginError.InstallError(StringDecoder.decryptString(new byte[]{}, 160), 3006);
        }
        new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 55)).append(plugin.getId())
                .append(StringDecoder.decryptString(new byte[]{}, 194)).append(pluginPath);

        File pluginFile = new File(pluginPath);
        // With force-install off, a file already at the target that passes verification is reused.
        // One that fails verification was just deleted by verifyFile, and installation continues
        // so it gets replaced.
        if (pluginFile.exists() && !config.isForceInstall()) {
            if (
                    verifyFile(pluginFile.getAbsolutePath(), plugin.getSourceUrl(), true)
                    ) {
                return pluginPath;
            }
        }

        String pluginName = plugin.getPluginName();
        new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 174)).append(plugin.getId())
                .append(Base64Decryptor.decodeString(new byte[]{}, 143)).append(pluginName);
        // The plugin name is used directly as the path of the downloaded file. If nothing exists
        // there, install fails with code 3001.
        File downloadFile = new File(pluginName);
        if (!downloadFile.exists()) {
            throw new PluginError.InstallError(StringDecoder.decryptString(new byte[]{}, 104), 3001);
        }
        new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 11)).append(plugin.getId());

        // The source URL value is passed as the expected hash, and an empty value skips the hash
        // check.
        if (verifyFile(pluginName, plugin.getSourceUrl(), true)) {
            final boolean result = downloadFile.renameTo(pluginFile);

            // A successful rename moves the file without copying its bytes.
            if (result) {
                new StringBuilder(StringDecoder.decryptString(new byte[]{}, 136)).append(plugin.getId());
                return pluginPath;
            } else {
                // 重命名失败，检查是否磁盘空间不足
                try {
                    // A failed rename is retried by copying, but first fails with code 3005 if
                    // under 10,000,000 bytes are free.
                    checkFreeSpace();
                } catch (Throwable t) {
                    SolderLog.e(Base64Decryptor.decodeString(new byte[]{}, 87), t);
                    throw new PluginError.InstallError(t, 3005);
                }
                try {
                    // Copy then delete the download; any failure in either step is reported as
                    // 3004.
                    FileUtils.copyFile(downloadFile, pluginFile);
                    FileUtils.deleteFile(downloadFile);
                    return pluginPath;
                } catch (Throwable t) {
                    SolderLog.e(Base64Decryptor.decodeString(new byte[]{}, 213), t);
                    throw new PluginError.InstallError(t, 3004);
                }
            }

        }

        new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 247)).append(plugin.getSourceUrl())
                .append(StringDecoder.decryptString(new byte[]{}, 95)).append(pluginName);
        final StringBuilder errorBuilder = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 96))
                .append(plugin.getSourceUrl());
        final String msg = StringBuilderHelper.appendDecodedToString(new byte[]{}, 164, errorBuilder, pluginName);
        // Reached only when verification of the download failed, which also deleted it. Code 3003
        // is thrown.
        throw new PluginError.InstallError(msg, 3003);
    }

    /**
     * 移除插件产物
     */
    @Override
    public final void removeTarget(String fileName) {
        // Like removePlugin, a missing target is silently ignored.
        File myfile = new File(getTargetPath(fileName));

        if (!myfile.exists()) {
            return;
        }
        FileUtils.deleteFile(myfile);
    }

    /**
     * 获取任意产物的地址 /data/data/${package_name}/${app_plugin}/${modulePath}
     *
     * @param fileNPath 文件名或者文件路径
     */
    @Override
    public final String getTargetPath(@NonNull String fileNPath) {
        // A relative name such as "lib/x.so" resolves to <dir>/lib/x.so.
        return getPluginDir() + File.separator + fileNPath;
    }

    /**
     * @param seedUniqueStr 用于生成文件名的字符串
     * @param needReserved  是否持久化保存
     * @return 文件
     */
    @Override
    public final File createFile(String seedUniqueStr, boolean needReserved) throws IOException {
        // A null seed, or a null MD5 of it, yields null instead of a file.
        if (seedUniqueStr == null) {
            return null;
        }

        String md5Str = Md5Utils.getMD5(seedUniqueStr);
        if (md5Str == null) {
            return null;
        }

        // Reserved files get a fixed name, MD5 plus suffix, so the same seed always maps back to
        // the same file, reused if present.
        if (needReserved) {
            StringBuilder builder = StringBuilderHelper.newBuilder(md5Str);
            if (config.getFileSuffix() != null) {
                builder.append(config.getFileSuffix());
            }
            File file = new File(tempDir, builder.toString());
            if (file.exists() || file.createNewFile()) {
                return file;
            } else {
                return null;
            }
        } else {
            // 为了避免冲突，在md5为前缀的基础上加上精准到ms的时间戳
            return File.createTempFile(StringBuilderHelper.newBuilder(md5Str).append(System.currentTimeMillis()).toString(), config.getFileSuffix(), tempDir);
        }


    }

    /**
     * Returns false for a missing file and true when no expected hash is given. Otherwise it
     * compares against HashUtils.getFileHash and deletes the file on a mismatch.
     */
    private boolean verifyFile(String filePath, String sign, boolean checkDel) {
        if (!FileUtils.isFileExists(filePath)) {
            return false;
        }
        // 未提供校验值时不做校验
        if (TextUtils.isEmpty(sign)) {
            return true;
        }

        if (!TextUtils.equals(sign, HashUtils.getFileHash(filePath))) {
            StringBuilder errorMsg = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 54));
            errorMsg.append(sign);
            StringBuilderHelper.appendDecoded(new byte[]{}, 161, errorMsg, filePath);
            delete(filePath);

            return false;
        }

        return true;
    }

    /**
     * 通过对外磁盘情况，检查空间占用
     */
    @Override
    public final void checkFreeSpace() throws IOException {
        // Free space is measured on the partition holding the plugin directory.
        long freeSpace = pluginDir.getFreeSpace();
        if (freeSpace < 10000000L) {
            throw new IOException(StringDecoder.decryptString(new byte[]{}, 13));
        }
    }

    @Override
    public final boolean verifyPlugin(String id, String version, String md5) {
        // Force-install makes every existing plugin count as unverified, so callers reinstall.
        if (config.isForceInstall()) {
            return false;
        }
        return verifyFile(getPluginPath(id, version), md5, true);
    }

    /**
     * 根据config 返回当前所在的目录地址
     *
     * @return 路径信息
     */
    private String getPluginDir() {
        return pluginDir.getAbsolutePath();
    }


    private static void delete(String path) {
        // Removes the file at the given path through FileUtils.
        FileUtils.delete(path);
    }
}
