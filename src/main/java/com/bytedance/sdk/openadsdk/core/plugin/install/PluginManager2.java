/*
 * Downloads, verifies and records plugin packages described by a JSON array, then reports each
 * outcome to a registered callback. loadPlugins parses the array into PluginInfo records on a
 * background task. installAllParallel takes an exclusive file lock in the temp directory, starts
 * one task per plugin and waits on a latch, then releases the lock and empties the temp directory.
 * Each plugin passes through installPluginInfo: shouldInstall gates it by type and network, and
 * doInstall checks versions, downloads, verifies the checksum, moves the file into the plugin
 * directory and writes a JSON info file into the store directory. The static installedFileNames
 * map and the download timestamps are shared by all install tasks.
 */
package com.bytedance.sdk.openadsdk.core.plugin.install;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.network.AdRequestInfo;
import com.bytedance.sdk.component.fileCache.FileDownloader;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.DeviceIdUtils;
import com.bytedance.sdk.component.utils.HashUtil;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.bridge.CallbackParamBuilder;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.bridge.compat.ObjectWrapper;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.net.ConfigManager;
import com.bytedance.sdk.openadsdk.core.abi.AbiDetector;
import com.bytedance.sdk.openadsdk.core.policy.DisplayPolicy;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.Function;

import app.values.plugin.group.core.impl.GroupList;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginManager2 {

    /**
     * One plugin's description as parsed by parsePlugins (the only caller of the private
     * constructor), plus fields that doInstall fills in; instances are mutable and passed through
     * the whole install path.
     */
    public static final class PluginInfo {
        public String  packageName;
        public int     version;
        /**
         * Install policy value from the JSON, defaulting to -2 when absent; shouldInstall turns it
         * into an allow or deny decision.
         */
        public int     type;
        public String  configValue;
        public String  downloadUrl;
        public String  checksum;
        /**
         * minVersion and maxVersion are inclusive bounds that isInVersionRange compares against
         * the version currently in use.
         */
        public int     minVersion;
        public int     maxVersion;
        // 以下为插件安装之后补充的信息
        public boolean installed;
        /**
         * Set by doInstall from HashUtil.hashFile, either when the destination file already exists
         * or after the downloaded file has been moved.
         */
        public String  fileHash;
        /**
         * Absolute path in the plugin directory; applyInstallResult records an install only when
         * this is non-null.
         */
        public String  filePath;

        private PluginInfo() {}

        @Override
        public String toString() {
            try {
                // The same JSON is written by writeInfoFile and sent to the callback by
                // applyInstallResult; configValue, downloadUrl and type are left out.
                return new JSONObject()
                        .put(Base64Decryptor.decodeString(new byte[]{}, 108), packageName)
                        .put(Base64Decryptor.decodeString(new byte[]{}, 52), version)
                        .put(StringDecoder.decryptString(new byte[]{}, 231), checksum)
                        .put(Base64Decryptor.decodeString(new byte[]{}, 211), maxVersion)
                        .put(StringDecoder.decryptString(new byte[]{}, 142), minVersion)
                        .put(Base64Decryptor.decodeString(new byte[]{}, 61), installed)
                        .put(Base64Decryptor.decodeString(new byte[]{}, 165), fileHash)
                        .put(Base64Decryptor.decodeString(new byte[]{}, 60), filePath)
                        .toString();
            } catch (JSONException e) {
                // An empty string is returned when building the JSON fails, so writeInfoFile would
                // then write an empty file.
                return "";
            }
        }

        public boolean isHostPlugin() {
            // Checked against its own constant, separate from isHostPackage; doInstall uses it to
            // waive the checksum requirement and to choose the file extension.
            return TextUtils.equals(packageName, StringDecoder.decryptString(new byte[]{}, 238));
        }
    }

    /**
     * Carries a numeric result code with the message; installPluginInfo reports this code in place
     * of a doInstall return value.
     */
    public static final class PluginInstallException extends Exception {
        private int errorCode;

        public PluginInstallException(int errorCode, String message) {
            super(message);
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }

    /**
     * Host-supplied receiver for install results; while null, applyInstallResult and
     * notifyPluginState return without doing anything.
     */
    private Function<SparseArray<Object>, Object> callback;

    /**
     * Eager singleton; callback and lockStream belong to this instance, while the other state is
     * static.
     */
    private static final PluginManager2 instance = new PluginManager2();

    /**
     * Subdirectory names under getHostPluginDir, each starting with File.separator: this one holds
     * installed plugin files, the next two hold temporary downloads with the lock file, and info
     * files.
     */
    private static final String pluginDirName = StringBuilderHelper.appendDecoded(new byte[]{}, 92,
            new StringBuilder().append(File.separator));

    private static final String tempDirName = StringBuilderHelper.appendDecrypted(new byte[]{}, 92,
            StringBuilderHelper.newBuilder(File.separator));

    private static final String storeDirName = StringBuilderHelper.appendDecoded(new byte[]{}, 130,
            StringBuilderHelper.newBuilder(File.separator));

    /**
     * Stream whose channel holds the lock taken in acquireLock; closing it in clearOldPlugins
     * releases that lock.
     */
    private FileOutputStream lockStream;

    /**
     * Filled by applyInstallResult once the callback accepts an install; doInstall returns 21 when
     * the destination name matches the stored one but the file is missing.
     */
    private static final HashMap<String, String> installedFileNames = new HashMap<>();  // packageName -> fileName

    /**
     * Static timestamps set around the download in doInstall; installPluginInfo reports their
     * difference as the download duration, and they are shared by all install tasks.
     */
    private static long downloadStartTime;
    private static long downloadEndTime;

    private PluginManager2() {}

    /**
     * 获取插件Abi类型
     * @return Abi类型
     */
    public static String getAbiPath() {
        // Maps the detected ABI to one of three fixed suffixes, or to an empty suffix for any
        // other ABI, and puts a fixed prefix in front.
        String abi = AbiDetector.getAbi();
        String ret = StringDecoder.decryptString(new byte[]{}, 236).equals(abi)
                ? StringDecoder.decryptString(new byte[]{}, 55)
                : StringDecoder.decryptString(new byte[]{}, 101).equals(abi)
                ? StringDecoder.decryptString(new byte[]{}, 210)
                : StringDecoder.decryptString(new byte[]{}, 181).equals(abi)
                ? Base64Decryptor.decodeString(new byte[]{}, 48) : "";
        return Base64Decryptor.decodeString(new byte[]{}, 1) + ret;
    }

    /**
     * The host package always counts as 7010; other packages parse a version string from their
     * entry in the plugin configs, giving 0 when there is no entry or the value is not numeric.
     */
    private static int getInstalledVersion(PluginInfo plugin) {
        int version = 0;
        if (isHostPackage(plugin)){
            version = 7010;
        } else if (AdSdkManager.get().getPluginConfigs().has(plugin.packageName)) {
            JSONObject config = AdSdkManager.get().getPluginConfigs().optJSONObject(plugin.packageName);
            if (config != null) {
                version = parseVersion(config.optString(Base64Decryptor.decodeString(new byte[]{}, 230)));
            }
        }
        return version;
    }

    public static PluginManager2 getInstance() {
        return instance;
    }

    /**
     * Static entry points used by loadPlugins' background task and by each per-plugin task; the
     * raw List is expected to hold PluginInfo objects.
     */
    public static void installPlugins(PluginManager2 it, Context context, List plugins) {
        it.installAllParallel(context, plugins);
    }

    public static void installPlugin(PluginManager2 it, Context context, PluginInfo plugin) {
        it.installPluginInfo(context, plugin);
    }

    private void installAllParallel(final Context context, final List<PluginInfo> plugins) {
        // The monitor is the string returned by the decoder call, so exclusion between threads
        // relies on that call returning the same instance, while the file lock keeps other
        // processes out.
        synchronized (Base64Decryptor.decodeString(new byte[]{}, 13)) {
            try {
                // Returning here still runs the finally block, so clearOldPlugins closes the
                // stream and clears the temp directory even when the lock was not obtained.
                if (!acquireLock(context)) {
                    return;
                }

                // One count per plugin; for an empty list the count is zero and await returns at
                // once.
                final CountDownLatch latch = new CountDownLatch(plugins.size());
                for (final PluginInfo plugin : plugins) {
                    TaskExecutor.execute(new NamedRunnable(StringDecoder.decryptString(new byte[]{}, 12)) {
                        @Override
                        public void run() {
                            installPlugin(PluginManager2.this, context, plugin);
                            // The count drops only after installPlugin returns, so await holds the
                            // lock until every install task has finished and the temp directory is
                            // not cleared under a running download.
                            latch.countDown();
                        }
                    });
                }
                latch.await();
            } catch (Exception e) {
                // Exceptions here, such as an interrupted await, are reported with code 14 and an
                // empty package name.
                AdEventReporter.getInstance().reportFullEvent("", 7010, 0, "", 14, e.getMessage(), 0);
                Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 14),
                        Base64Decryptor.decodeString(new byte[]{}, 207) + e);
            } finally {
                clearOldPlugins(context);
            }
        }
    }

    /**
     * Creates the temp directory and a fixed lock file if needed, then opens the file and tries a
     * non-blocking exclusive lock on its channel. Returns true only while holding the lock,
     * keeping the stream open in lockStream until clearOldPlugins closes it.
     */
    private boolean acquireLock(Context context) {
        try {
            File lockDir = getTempDir(context);
            if (!lockDir.exists()) {
                lockDir.mkdirs();
            }

            File file = new File(lockDir, StringDecoder.decryptString(new byte[]{}, 25));
            if (!file.exists()) {
                file.createNewFile();
            }

            // createNewFile reports failure by returning false, so existence is checked again
            // before opening the stream.
            if (!file.exists()) {
                Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 41),
                        StringDecoder.decryptString(new byte[]{}, 82));
                return false;
            }

            lockStream = new FileOutputStream(file);
            // tryLock returns null when another process holds the lock and throws
            // OverlappingFileLockException when this JVM already holds it; both paths end in false
            // with the stream closed.
            FileLock lock = lockStream.getChannel().tryLock();
            if (lock == null || !lock.isValid()) {
                Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 192),
                        StringDecoder.decryptString(new byte[]{}, 205));
                lockStream.close();
                return false;
            }

            return true;
        } catch (Throwable e) {
            if (lockStream != null) {
                try {
                    lockStream.close();
                } catch (IOException e1) {}
            }

            Logger2.debug(StringDecoder.decryptString(new byte[]{}, 120),
                    Base64Decryptor.decodeString(new byte[]{}, 33) + e);
        }
        return false;
    }

    // 检查插件目录的上级目录下是否存在该版本对应的路径
    private static boolean hasPluginVersion(int version) {
        // Builds the parent directory of the plugin file, then a fixed part, then the version, and
        // checks whether that path exists; for version 7010 it checks the parent path with the
        // fixed part followed by 7010.
        File nativeHost = PluginDirs.getPluginFile(SdkContext.getContext());
        if (nativeHost == null) {
            return false;
        }
        StringBuilder builder = new StringBuilder().append(nativeHost.getParent());
        return StringBuilderHelper.fileExists(
                StringBuilderHelper.appendDecodedWithNumber(new byte[]{}, 145, builder, version));
    }

    private static boolean isHostPackage(PluginInfo plugin) {
        return Base64Decryptor.decodeString(new byte[]{}, 205).equals(plugin.packageName);
    }

    /**
     * The reported code is 20 with the type config and plugin type as message when the policy
     * rejects the plugin, or the code doInstall returns. A PluginInstallException instead reports
     * its own code and notifies the callback with state 1004, and in that case applyInstallResult
     * does not run.
     */
    private void installPluginInfo(Context context, PluginInfo plugin) {
        int errorCode = 0;
        String errorMessage = "";
        try {
            if (!shouldInstall(context, plugin.type, plugin.packageName)) {
                errorCode = 20;
                errorMessage = AdSdkManager.get().getPluginTypeConfig()
                        + StringDecoder.decryptString(new byte[]{}, 92) + plugin.type;
            } else {
                errorCode = doInstall(context, getTempDir(context), plugin);
                applyInstallResult(plugin, errorCode);
            }
        } catch (PluginInstallException e) {
            errorCode = e.getErrorCode();
            errorMessage = e.getMessage();
            notifyPluginState(plugin.packageName, 1004);
        }

        // 7010 marks the host package in the report, and every other package sends 0.
        int pluginType = isHostPackage(plugin) ? 7010 : 0;
        AdEventReporter.getInstance().reportFullEvent(
                plugin.packageName,
                pluginType,
                plugin.version,
                plugin.downloadUrl,
                errorCode,
                errorMessage,
                downloadEndTime - downloadStartTime
        );
    }

    /**
     * 根据插件安装结果判断是否需要更新配置
     * @param plugin 插件信息
     * @param errorCode 插件安装结果
     */
    private void applyInstallResult(PluginInfo plugin, int errorCode) {
        // shouldReport filters out codes 21 and 18, so version-already-present results never reach
        // the callback.
        if (callback == null || !shouldReport(plugin, errorCode)) {
            return;
        }

        String json = plugin.toString();
        SparseArray<Object> argsObj = RequestBuilder
                .create()
                .put(2, json)
                .put(3, plugin.packageName)
                .build();

        // Codes 6 (downloaded and info written), 10 (built-in host version) and 16 (file already
        // in place) count as success and send code 0; every other code sends 1004.
        boolean installed = errorCode == 6 ||
                errorCode == 10 ||
                errorCode == 16;

        int errCode = installed ? 0 : 1004;

        SparseArray<Object> params = CallbackParamBuilder
                .create()
                .setSuccess(installed)
                .setCode(errCode)
                .setArgs(argsObj)
                .build();

        try {
            // For compatible version codes, the entries of params are merged into the request;
            // otherwise params is nested under key -99999979.
            SparseArray<Object> reqParams = ObjectWrapper.isCompatVersion(SdkConfig.VERSION_CODE) ?
                    RequestBuilder
                            .from(params)
                            .setId(1)
                            .setType(SparseArray.class)
                            .build()
                    :
                    RequestBuilder
                            .create()
                            .setId(1)
                            .setType(SparseArray.class)
                            .put(-99999979, params)
                            .build();

            Object ret = callback.apply(reqParams);

            PluginValueSet res = null;
            // The callback may return a SparseArray, wrapped through GroupList, or for compatible
            // versions a PluginValueSet directly; any other return leaves res null and nothing is
            // recorded.
            if (ret instanceof SparseArray) {
                res = new GroupList((SparseArray) ret).toValueSet();
            } else if (ObjectWrapper.isCompatVersion(SdkConfig.VERSION_CODE) && ret instanceof PluginValueSet) {
                res = (PluginValueSet) ret;
            }

            // The install is recorded only when the callback answers true under key 4 and a file
            // path exists. Code 10 never sets filePath, so built-in host versions are not recorded
            // here; recording stores the file name and saves configValue as the package's config.
            if (res != null && res.booleanValue(4) && plugin.filePath != null) {
                installedFileNames.put(plugin.packageName, new File(plugin.filePath).getName());
                updatePluginConfig(plugin.packageName, plugin.configValue);
                installedFileNames.values();
            }

        } catch (Exception e) {
            Logger2.error(StringDecoder.decryptString(new byte[]{}, 248),
                    StringDecoder.decryptString(new byte[]{}, 89) + e.getMessage());
        }
    }

    /**
     * 更新插件配置
     * @param pkgName 插件包名
     * @param configValue 插件配置
     */
    private static void updatePluginConfig(String pkgName, String configValue) {
        // A null package name is ignored, while configValue is passed on even when empty or null.
        if (pkgName == null) {
            return;
        }

        AdSdkManager.get().putPluginConfig(pkgName, configValue);
    }

    /**
     * 根据插件信息安装插件
     * @param context 上下文
     * @param destDir 插件下载临时目录
     * @param plugin 插件信息
     * @return 安装结果
     * @throws PluginInstallException 插件安装异常
     */
    private static int doInstall(Context context, File destDir, PluginInfo plugin) throws PluginInstallException {
        // Checks run in this order, each returning a code: 2 no plugin or URL, 12 empty package,
        // 17 non-host package without config, 18 same version installed, 21 version directory
        // exists, 19 out of range, 10 built-in host version, 1 missing checksum, 16 file already
        // present, 21 name accepted before, 13 missing or mismatched download, 5 rename failed, 6
        // or 15 info file written or not. A failed download throws code 9, and any other exception
        // becomes code 14.
        try {
            if (plugin == null || TextUtils.isEmpty(plugin.downloadUrl)) {
                return 2;
            }

            if (TextUtils.isEmpty(plugin.packageName)) {
                return 12;
            }

            if (!isHostPackage(plugin) && !AdSdkManager.get().getPluginConfigs().has(plugin.packageName)) {
                return 17;
            }

            if (isInstalled(plugin)) {
                return 18;
            }

            if (hasPluginVersion(plugin.version)) {
                return 21;
            }

            if (!isInVersionRange(plugin)) {
                return 19;
            }

            File versionFileDir = getStoreDir(context);
            if (!versionFileDir.exists()) {
                versionFileDir.mkdirs();
            }

            // When the SDK's own version code is at least the offered host version, nothing is
            // downloaded: an info file pinned to VERSION_CODE, with min and max set to it, is
            // written and 10 is returned even if that write fails.
            if (isHostPackage(plugin) && SdkConfig.VERSION_CODE >= plugin.version) {
                File file;
                // 广告SDK内置版本
                String packageNameHash = HashUtil.hash(plugin.packageName);
                String fileName = Base64Decryptor.decodeString(new byte[]{}, 12) + packageNameHash
                        + StringDecoder.decryptString(new byte[]{}, 145) + SdkConfig.VERSION_CODE
                        + Base64Decryptor.decodeString(new byte[]{}, 46) + SdkConfig.VERSION_CODE;
                plugin.minVersion = plugin.maxVersion = SdkConfig.VERSION_CODE;
                plugin.installed = true;
                file = new File(versionFileDir, fileName + Base64Decryptor.decodeString(new byte[]{}, 41));
                writeInfoFile(file, plugin);
                return 10;
            } else {
                // A missing checksum is allowed only when isHostPlugin matches.
                if (TextUtils.isEmpty(plugin.checksum) && !plugin.isHostPlugin()) {
                    return 1;
                }
            }

            // The name is the checksum hash with a separator (when the hash is non-empty), the
            // package hash, then minVersion and maxVersion with separators; for min 3 and max 5 it
            // ends in the package hash, a separator, 3, a separator and 5. Having the package hash
            // in every name lets deleteOtherVersions find older files.
            String hash = HashUtil.hash(plugin.packageName);
            StringBuilder fileNameBuilder = new StringBuilder();
            String checksum = HashUtil.hash(plugin.checksum);
            if (!TextUtils.isEmpty(checksum)) {
                fileNameBuilder.append(checksum).append(Base64Decryptor.decodeString(new byte[]{}, 73));
            }
            fileNameBuilder.append(hash);
            String fileName = fileNameBuilder.append(Base64Decryptor.decodeString(new byte[]{}, 38))
                    .append(plugin.minVersion).append(StringDecoder.decryptString(new byte[]{}, 74))
                    .append(plugin.maxVersion).toString();

            File pluginDir = getPluginDir(context);
            if (!pluginDir.exists()) {
                pluginDir.mkdirs();
            }

            String ext = plugin.isHostPlugin() ? StringDecoder.decryptString(new byte[]{}, 84)
                    : Base64Decryptor.decodeString(new byte[]{}, 57);

            File destFile = new File(pluginDir, fileName + ext);
            // A file with this exact name holds the same checksum and version range, so its hash
            // and path are recorded and 16 is returned without downloading.
            if (destFile.exists()) {
                plugin.fileHash = HashUtil.hashFile(destFile);
                plugin.filePath = destFile.getAbsolutePath();
                return 16;
            } else if (destFile.getName().equals(installedFileNames.get(plugin.packageName))) {
                return 21;
            }
            // Code 7 is reported just before the download starts, with a zero duration.
            int pluginSdkVersion = isHostPackage(plugin) ? 7010 : 0;
            AdEventReporter.getInstance().reportFullEvent(
                    plugin.packageName,
                    pluginSdkVersion,
                    plugin.version,
                    plugin.downloadUrl,
                    7,
                    "",
                    0
            );
            // The downloader writes into destDir under fileName, so tmp is where the result is
            // expected.
            File tmp = new File(destDir, fileName);
            FileDownloader downloader = ConfigManager.get().getNetClient().newPreloader();
            downloader.setUrl(plugin.downloadUrl);
            downloader.setFileInfo(destDir.getAbsolutePath(), fileName);
            downloadStartTime = System.currentTimeMillis();
            AdRequestInfo download = downloader.execute();
            if (download == null || !download.isSuccess()) {
                // The message is the response code and message, or a fixed text when execute
                // returned null; the catch below rethrows this exception unchanged.
                throw new PluginInstallException(9, download != null ? download.getCode()
                        + StringDecoder.decryptString(new byte[]{}, 160) + download.getMessage()
                        : StringDecoder.decryptString(new byte[]{}, 190));
            }
            downloadEndTime = System.currentTimeMillis();
            if (!tmp.exists()) {
                return 13;
            }

            if (!TextUtils.isEmpty(plugin.checksum)) {
                String downloadedHash = HashUtil.hashFile(tmp);
                // Both hashes are trimmed and compared ignoring case; on a mismatch the temp file
                // is deleted so it is not reused, and 13 is returned.
                if (downloadedHash == null || !plugin.checksum.trim().equalsIgnoreCase(downloadedHash.trim())) {
                    tmp.delete();
                    return 13;
                }
            }

            // 删除包名相同但Hash值不同的文件
            deleteOtherVersions(pluginDir, hash);
            // Together with the call above, this deletes every file in both directories whose name
            // contains the package hash, including the previous info file; it runs before the
            // rename, so the new download in the temp directory is untouched.
            deleteOtherVersions(versionFileDir, hash);

            boolean success = tmp.renameTo(destFile);
            if (!success) {
                return 5;
            }

            // The info file takes the download's name plus a fixed extension and lives in the
            // store directory.
            File versionFile = new File(versionFileDir, tmp.getName() + Base64Decryptor.decodeString(new byte[]{}, 150));
            plugin.fileHash = HashUtil.hashFile(destFile);
            plugin.filePath = destFile.getAbsolutePath();
            // installed is true only when the offered version is below the configured one: offered
            // 5 with configured 7 gives true, while offered 7 gives false.
            plugin.installed = plugin.version < getInstalledVersion(plugin);
            return writeInfoFile(versionFile, plugin) ? 6 : 15;
        } catch (Exception e) {
            Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 54),
                    Base64Decryptor.decodeString(new byte[]{}, 137) + e);
            // Rethrown so code 9 survives; every other exception is wrapped with code 14 and its
            // message.
            if (e instanceof  PluginInstallException) {
                throw e;
            }
            throw new PluginInstallException(14, e.getMessage());
        }
    }

    /**
     * Overwrites the file with the plugin's JSON and returns false only when an IOException
     * occurs.
     */
    private static boolean writeInfoFile(File versionFile, PluginInfo plugin) {
        try {
            FileWriter writer = new FileWriter(versionFile);
            writer.write(plugin.toString());
            writer.close();
        } catch (IOException e) {
            Logger2.debug(StringDecoder.decryptString(new byte[]{}, 75),
                    Base64Decryptor.decodeString(new byte[]{}, 249));
            return false;
        }
        return true;
    }

    // 删除其他版本文件
    private static void deleteOtherVersions(File dir, final String packageNameHash) {
        // The filter deletes matching files as a side effect and rejects every name, so the
        // listFiles result is ignored. Matching uses contains, so any name holding the hash
        // anywhere is removed.
        dir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                if (name != null && name.contains(packageNameHash)) {
                    new File(dir, name).delete();
                    Logger2.debug(StringDecoder.decryptString(new byte[]{}, 174),
                            StringDecoder.decryptString(new byte[]{}, 164) + name);
                }
                return false;
            }
        });
    }

    /**
     * 检查本地插件当前版本是否在[minVersion, maxVersion]之间
     * @param info 插件信息
     * @return true: 在版本范围内
     */
    private static boolean isInVersionRange(PluginInfo info) {
        // The current version is VERSION_CODE for the host package, otherwise the parsed config
        // value or 0. With VERSION_CODE 7010, a range of 7000 to 7100 passes, while a minVersion
        // of 7020 makes doInstall return 19.
        int version = 0;
        if (isHostPackage(info)) {
            version = SdkConfig.VERSION_CODE;
        } else if (AdSdkManager.get().getPluginConfigs().has(info.packageName)) {
            JSONObject config = AdSdkManager.get().getPluginConfigs().optJSONObject(info.packageName);
            if (config != null) {
                String str = config.optString(StringDecoder.decryptString(new byte[]{}, 128));
                version = parseVersion(str);
            }
        }
        return version >= info.minVersion && version <= info.maxVersion;
    }

    /**
     * 检查插件是否已安装
     * @param plugin 插件信息
     * @return true: 已安装
     */
    private static boolean isInstalled(PluginInfo plugin) {
        // The host package compares against a fixed 7010. For other packages a missing config
        // gives 0, so a plugin offered with version 0 counts as installed and doInstall returns
        // 18.
        if (isHostPackage(plugin)) {
            return 7010 == plugin.version;
        }
        JSONObject jsonObject = AdSdkManager.get().getPluginConfigs().optJSONObject(plugin.packageName);
        int installedVer = jsonObject != null ? parseVersion(jsonObject.optString(
                Base64Decryptor.decodeString(new byte[]{}, 26))) : 0;

        return installedVer == plugin.version;
    }

    /**
     * 解析版本
     * @param src 版本字符串
     * @return 版本号
     */
    private static int parseVersion(String src) {
        try {
            // Every occurrence of a fixed substring is removed before parsing; null, empty or
            // non-numeric input gives 0.
            return src != null ? Integer.parseInt(src.replace(Base64Decryptor.decodeString(new byte[]{}, 188), "")) : 0;
        } catch (Exception e) {
            // ignore exception,
        }
        return 0;
    }

    public static List parsePluginList(JSONArray pluginsJArr) {
        return parsePlugins(pluginsJArr);
    }

    /**
     * A null array gives an empty list, and entries that are not objects are skipped. Missing
     * strings become empty, so a missing URL later yields code 2, and missing numbers become 0.
     */
    private static List<PluginInfo> parsePlugins(JSONArray pluginsJArr) {
        List<PluginInfo> infos = new ArrayList<>();
        if (pluginsJArr == null) {
            return infos;
        }

        for (int i = 0; i < pluginsJArr.length(); ++i) {
            JSONObject pluginJObj = pluginsJArr.optJSONObject(i);
            if (pluginJObj != null) {
                PluginInfo info = new PluginInfo();
                // normalizeName maps aliases to one name before any comparison with the host
                // package or the plugin configs.
                info.packageName = normalizeName(pluginJObj.optString(StringDecoder.decryptString(new byte[]{}, 115)));
                info.version = pluginJObj.optInt(StringDecoder.decryptString(new byte[]{}, 193));
                info.configValue = pluginJObj.optString(Base64Decryptor.decodeString(new byte[]{}, 10));
                info.downloadUrl = pluginJObj.optString(Base64Decryptor.decodeString(new byte[]{}, 18));
                info.checksum = pluginJObj.optString(StringDecoder.decryptString(new byte[]{}, 161));
                info.minVersion = parseVersion(pluginJObj.optString(StringDecoder.decryptString(new byte[]{}, 12)));
                info.maxVersion = parseVersion(pluginJObj.optString(Base64Decryptor.decodeString(new byte[]{}, 25)));
                // The -2 default is not among the listed cases in shouldInstall, so it falls to
                // the default branch there.
                info.type = pluginJObj.optInt(StringDecoder.decryptString(new byte[]{}, 58), -2);
                infos.add(info);
            }
        }
        return infos;
    }

    /**
     * 检查插件是否允许安装
     * @param context 上下文
     * @param pluginType 插件类型
     * @param pkgName 插件包名
     * @return true: 允许安装
     */
    private boolean shouldInstall(Context context, int pluginType, String pkgName) {
        // check plugin status by local configuration.
        int localTypeOfPlugin = AdSdkManager.get().<DisplayPolicy>getPluginTypeConfig().getTypeValue(pkgName);
        // In local-only mode the server type is ignored, and only the locally configured type
        // decides.
        if (AdSdkManager.get().isLocalTypeOnly()) {
            return isTypeAllowed(localTypeOfPlugin);
        }

        int type;
        // -1 uses the local type; 1 to 3 use the server type; 4 and 5 deny outright. Any other
        // value, including the -2 default, uses the local type but turns local 3 into 1, so for
        // server -2 and local 3 the plugin installs on Wi-Fi only.
        switch(pluginType) {
            case -1:
                type = localTypeOfPlugin;
                break;
            case 1:
            case 2:
            case 3:
                type = pluginType;
                break;
            case 4:
            case 5:
                return false;
            default:
                if (localTypeOfPlugin == 3) {
                    type = 1;
                } else {
                    type = localTypeOfPlugin;
                }
                break;
        }
        return isTypeAllowed(type);
    }

    /**
     * Returns false only for codes 21 and 18, so every other result reaches the callback.
     */
    private boolean shouldReport(PluginInfo plugin, int errorCode) {
        boolean ret = true;
        isHostPackage(plugin);

        if (errorCode == 21 || errorCode == 18) {
            ret = false;
        }
        return ret;
    }

    /**
     * Type 1 requires Wi-Fi according to DeviceIdUtils.isWifi; 3, 4 and 5 deny; every other value,
     * including 0, 2 and negatives, allows.
     */
    private boolean isTypeAllowed(int type) {
        switch (type) {
            case 1:
                if (!DeviceIdUtils.isWifi(SdkContext.getContext())) {
                    return false;
                }
                break;
            case 3:
            case 4:
            case 5:
                return false;
            default:
                break;
        }
        return true;
    }

    public static String normalizeName(String name) {
        // Three fixed inputs collapse to one fixed name, and any other input, including null, is
        // returned unchanged.
        if (Base64Decryptor.decodeString(new byte[]{}, 243).equals(name)
                || Base64Decryptor.decodeString(new byte[]{}, 177).equals(name)
                || StringDecoder.decryptString(new byte[]{}, 133).equals(name)) {
            return Base64Decryptor.decodeString(new byte[]{}, 16);
        }
        return name;
    }

    public void setCallback(Function<SparseArray<Object>, Object> callback) {
        // Replaces any earlier callback; setting null turns off delivery of results.
        this.callback = callback;
    }

    /**
     * Sends a failure carrying the given state code and package name, and ignores what the
     * callback returns.
     */
    public void notifyPluginState(String pkgName, int state) {
        if (callback == null) {
            return;
        }
        SparseArray<Object> argsObj = RequestBuilder
                .create()
                .put(3, pkgName)
                .build();
        SparseArray<Object> params = CallbackParamBuilder
                .create()
                .setSuccess(false)
                .setCode(state)
                .setArgs(argsObj)
                .build();
        // Params are nested under key -99999979 for version codes of at least 7000 or below 6800,
        // and merged otherwise; 6900 merges, while 7010 nests.
        SparseArray<Object> reqParams = (SdkConfig.VERSION_CODE >= 7000 || SdkConfig.VERSION_CODE < 6800) ?
                RequestBuilder
                        .create()
                        .setId(1)
                        .setType(Void.class)
                        .put(-99999979, params)
                        .build()
                :
                RequestBuilder
                        .from(params)
                        .setId(1)
                        .setType(Void.class)
                        .build();

        callback.apply(reqParams);
    }

    /**
     * Returns at once for a null or empty array; otherwise it parses and installs on a background
     * task with the application context, swallowing any Throwable so failures never reach the
     * caller.
     */
    public void loadPlugins(final JSONArray plugins) {
        if (plugins == null || plugins.length() == 0) {
            return;
        }

        final Context appContext = SdkContext.getContext().getApplicationContext();
        TaskExecutor.execute(new NamedRunnable(Base64Decryptor.decodeString(new byte[]{}, 124)) {
            @Override
            public void run() {
                try {
                    PluginManager2.installPlugins(PluginManager2.this, appContext, PluginManager2.parsePluginList(plugins));
                } catch (Throwable t) {
                    // ignore.
                }
            }
        });
    }

    private static File getStoreDir(Context context) {
        return new File(getHostPluginDir(context), storeDirName);
    }

    private void clearOldPlugins(Context context) {
        // Release the lock.
        if (lockStream != null) {
            try {
                // Closing the stream also releases the file lock taken in acquireLock.
                lockStream.close();
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }

        File tmp = getTempDir(context);
        if (tmp.exists()) {
            for (File file : tmp.listFiles()) {
                try {
                    String name = file.getName();
                    // Every file in the temp directory is deleted except one fixed name, which
                    // removes partial or rejected downloads.
                    if (!StringDecoder.decryptString(new byte[]{}, 100).equals(name)) {
                        file.delete();
                    }
                } catch (Exception e) {
                    // ignore.
                }
            }
        }
    }

    private static File getPluginDir(Context context) {
        return new File(getHostPluginDir(context), pluginDirName);
    }

    /**
     * The plugin, temp and store subdirectories all sit under the directory that PluginDirs.getDir
     * returns for a fixed name with mode 0.
     */
    private static File getHostPluginDir(Context context) {
        return PluginDirs.getDir(context, Base64Decryptor.decodeString(new byte[]{}, 192), 0);
    }

    private static File getTempDir(Context context) {
        return new File(getHostPluginDir(context), tempDirName);
    }

}
