/*
 * Decides whether a plugin described by a JSON config can be accepted, given its directory and
 * local files. create() copies the config values into fields, and verify() then runs two checks in
 * order: the plugin id must appear in PluginManager2's loaded-plugin map, and every local file's
 * MD5 must match the hash stored under its file name in the config. The other public methods only
 * expose the stored values, except getVersionCode, which parses the version-code string.
 */
package com.bytedance.pangle.install;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.pangle.PluginManager2;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.FileMd5Util;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.crypto.Base64Decryptor;

import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.json.JSONObject;

public class PluginVerifier {

    private JSONObject config;
    private String versionCode;
    private String version;
    private String pluginId;
    private JSONObject fileHashes;
    private List<File> pluginFiles;
    private File pluginDir;

    /**
     * Nothing is validated here: optString yields an empty string for a missing key and
     * optJSONObject yields null, so fileHashes may be null, and verifyFiles then fails.
     */
    public static PluginVerifier create(JSONObject configInfo, File pluginDir, List<File> pluginFiles) {
        PluginVerifier scanner = new PluginVerifier();
        scanner.versionCode = configInfo.optString(Base64Decryptor.decrypt(new byte[]{}, 133));
        scanner.pluginId = configInfo.optString(Base64Decryptor.decrypt(new byte[]{}, 28));
        scanner.fileHashes = configInfo.optJSONObject(Base64Decryptor.decrypt(new byte[]{}, 72));
        scanner.version = configInfo.optString(StringDecoder.decode(new byte[]{}, 140));
        scanner.pluginFiles = pluginFiles;
        scanner.pluginDir = pluginDir;
        scanner.config = configInfo;
        return scanner;
    }

    public JSONObject getConfig() {
        return this.config;
    }

    public File getPluginDir() {
        return this.pluginDir;
    }

    /**
     * Strips every occurrence of a decoded substring, then parses the rest, so "120" gives 120
     * while "12a", an out-of-int-range number or an empty result gives -1.
     */
    public int getVersionCode() {
        String versionCodeTemp = versionCode;
        if (!TextUtils.isEmpty(versionCodeTemp)) {
            versionCodeTemp = versionCodeTemp.replace(Base64Decryptor.decrypt(new byte[]{}, 223), "");
            if (!TextUtils.isEmpty(versionCodeTemp)) {
                try {
                    return Integer.valueOf(versionCodeTemp);
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    public String getVersion() {
        return this.version;
    }

    public List<File> getPluginFiles() {
        return this.pluginFiles;
    }

    public String getPluginId() {
        return this.pluginId;
    }

    @Override
    public String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder(StringDecoder.decode(new byte[]{}, 44)).append(versionCode).append('\'')
                .append(Base64Decryptor.decrypt(new byte[]{}, 209)), pluginId, '\'', '}');
    }

    /**
     * 验证插件是否已注册，以及插件内文件完整性
     */
    public boolean verify() {
        // The && short-circuit means files are hashed only when the plugin is registered.
        return checkRegistered() && verifyFiles();
    }

    /**
     * 插件内文件完整性验证
     */
    private boolean verifyFiles() {
        // No files or no expected hashes counts as failure, not as trivially verified.
        if (pluginFiles == null || pluginFiles.size() == 0 || fileHashes == null || fileHashes.length() == 0) {
            ZeusLogger.w(Base64Decryptor.decrypt(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 37) + pluginId + StringDecoder.decode(new byte[]{}, 156) + pluginFiles + StringDecoder.decode(new byte[]{}, 57) + (pluginFiles == null ? -1 : pluginFiles.size()));
            return false;
        }
        // Both counters fall by one per matching file. With 3 files, 3 entries and one mismatch,
        // both end at 1, so the check fails. With 2 matching files and 3 entries, they end at 0
        // and 1, which also fails.
        int localPluginFileSize = pluginFiles.size();
        int configPluginFileSize = fileHashes.length();

        for (File f : pluginFiles) {
            // Only the computed hash is lowercased; the configured hash is compared exactly as
            // stored.
            String currentFileMd5 = FileMd5Util.getMd5(f);
            if (currentFileMd5 != null) {
                currentFileMd5 = currentFileMd5.toLowerCase();
            }
            // The lookup uses only the file name, not its path. Two local files with the same name
            // that both match one entry lower the config count twice.
            String configMd5 = getHashForFile(f.getName());
            // A mismatch is logged without returning early, so every file is still hashed and
            // reported.
            if (!TextUtils.equals(configMd5, currentFileMd5)) {
                StringBuilder message = new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 205));
                message.append(pluginId);
                StringBuilderHelper.appendDecodedString(new byte[]{}, 202, message, currentFileMd5);
                ZeusLogger.i(StringDecoder.decode(new byte[]{}, 171), message.append(Base64Decryptor.decrypt(new byte[]{}, 85)).append(configMd5).toString());
            } else {
                localPluginFileSize--;
                configPluginFileSize--;
            }
        }
        // 如果localPluginFileSize不为0,表示本地有没在配置文件中的文件
        // 如果configPluginFileSize不为0,表示存在在配置文件中,但本地没有的文件
        boolean ret = localPluginFileSize == 0 && configPluginFileSize == 0;
        // Logs whether the check passed, plus the leftover local and config counts.
        StringBuilder summary = new StringBuilder(StringDecoder.decode(new byte[]{}, 178));
        summary.append(ret ? Base64Decryptor.decrypt(new byte[]{}, 106) : Base64Decryptor.decrypt(new byte[]{}, 24));
        summary.append(StringDecoder.decode(new byte[]{}, 100));
        summary.append(pluginId);
        StringBuilderHelper.appendDecodedInt(new byte[]{}, 45, summary, localPluginFileSize);
        ZeusLogger.i(Base64Decryptor.decrypt(new byte[]{}, 127), summary.append(Base64Decryptor.decrypt(new byte[]{}, 234)).append(configPluginFileSize).toString());
        return ret;
    }

    /**
     * Passes only when the loaded map has an entry under pluginId, that entry has a certain key,
     * and its id field equals pluginId. A null or empty map fails, and the map is logged.
     */
    private boolean checkRegistered() {
        Map<String, JSONObject> loaded = PluginManager2.getInstance().getLoadedPlugins();

        if (loaded != null && loaded.size() > 0) {
            JSONObject hasLoaded = loaded.get(pluginId);
            if (hasLoaded != null && hasLoaded.has(StringDecoder.decode(new byte[]{}, 227)) && TextUtils.equals(hasLoaded.optString(StringDecoder.decode(new byte[]{}, 34)), pluginId)) {
                ZeusLogger.i(Base64Decryptor.decrypt(new byte[]{}, 223), StringDecoder.decode(new byte[]{}, 140) + pluginId);
                return true;
            }
        }
        ZeusLogger.w(StringDecoder.decode(new byte[]{}, 240), StringDecoder.decode(new byte[]{}, 84) + pluginId + Base64Decryptor.decrypt(new byte[]{}, 255) + loaded);
        return false;
    }

    /**
     * Returns an empty string for an empty name, a null hash map or an absent key.
     */
    public String getHashForFile(String fileName) {
        if (!TextUtils.isEmpty(fileName) && fileHashes != null && fileHashes.has(fileName)) {
            return fileHashes.optString(fileName);
        }
        return "";
    }
}
