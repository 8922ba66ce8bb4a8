/*
 * Installs plugin versions into per-version storage, finds the newest usable installed version,
 * removes other versions, and checks whether an installed plugin can be attached to another
 * plugin's class loader. All methods are static and share state only through the plugin store
 * singleton (installed flags, backup ids, aliases) and the directories that the directory helper
 * locates. installPlugin copies a verifier's files and its plugin dir into storage and marks the
 * version installed. getLatestVersion later counts only versions that are both marked installed
 * and still have matching files, and cleanOldVersions clears both for every version but one.
 * checkPluginLoadable reads the copied storage file back through parseConfig, verifies it, and
 * joins the plugin's files into a class path for a host plugin's loader.
 */
package com.bytedance.pangle.install;

import android.os.SystemClock;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.pangle.PluginClassLoader;
import com.bytedance.pangle.PluginManager2;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.ZeusPluginDecodeCallback;
import com.bytedance.pangle.ZeusPluginStateListener;
import com.bytedance.pangle.callback.CallbackDispatcher;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.nativeabi.PangleDirs;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginLoader;
import com.bytedance.pangle.plugin.PluginReporter;
import com.bytedance.pangle.plugin.VerifiablePlugin;
import com.bytedance.pangle.util.AndroidVersion;
import com.bytedance.pangle.util.FileCopier;
import com.bytedance.pangle.util.IoUtils;
import com.bytedance.pangle.util.PluginStore;
import com.bytedance.sdk.openadsdk.api.ErrorReporter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so it keeps no state of its own.
 */
public class PluginInstaller {
    /**
     * Removes exactly one trailing character when path ends with the decoded suffix; null and any
     * other input are returned unchanged.
     */
    private static String trimTrailingChar(String path) {
        if (path != null && path.endsWith(StringDecoder.decryptString(new byte[]{}, 77))) {
            return path.substring(0, path.length() - 1);
        }
        return path;
    }

    /**
     * Returns the highest version whose directory under the plugin's default root passes the name
     * pattern, is marked installed in the plugin store and still has matching files, or -1 when
     * none does. For example, with entries for versions 3, 7 and 5 where 7 is not marked
     * installed, the loop keeps 3, skips 7 and ends at 5.
     */
    public static int getLatestVersion(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return -1;
        }
        String rootDir = PangleDirs.getDefaultDir(pkgName);
        if (rootDir == null) {
            return -1;
        }
        int latestVer = -1;
        // listFiles returns null when the root does not exist or cannot be read, and the length
        // check below treats that like an empty root.
        File[] subDirs = new File(rootDir).listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname != null && pathname.getName().matches(Base64Decryptor.decodeString(new byte[]{}, 202));
            }
        });
        if (subDirs != null && subDirs.length > 0) {
            for (File subDir : subDirs) {
                String name = subDir.getName();
                // The version is the second field of the name after splitting on the decoded
                // separator; parseInt throws NumberFormatException for a non-numeric field, and it
                // propagates to the caller because nothing here catches it.
                int pluginVer = Integer.parseInt(name.split(StringDecoder.decryptString(new byte[]{}, 149))[1]);
                // The version comparison runs first, so the store lookup and directory listing
                // happen only for versions that would raise the result.
                if (pluginVer > latestVer && PluginStore.getInstance().isInstalled(pkgName, pluginVer)) {
                    File[] pluginFiles = PangleDirs.listMatchingFiles(pkgName, pluginVer);
                    if (pluginFiles != null && pluginFiles.length > 0) {
                        latestVer = pluginVer;
                    }
                }
            }
        }
        return latestVer;
    }

    /**
     * Deletes every entry in the plugin's default root except the one named by the decoded prefix
     * followed by excludeVersion; excluding 5 keeps only the entry named prefix plus "5". An empty
     * package name or root makes it return without touching anything.
     */
    public static void cleanOldVersions(final String pkgName, final int excludeVersion) {
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }
        String rootDir = PangleDirs.getDefaultDir(pkgName);
        if (TextUtils.isEmpty(rootDir)) {
            return;
        }
        final String excludeDirName = Base64Decryptor.decodeString(new byte[]{}, 140).concat(String.valueOf(excludeVersion));
        // The filter only visits the entries; nothing is collected.
        new File(rootDir).listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                // The comparison is on the exact name, so any file or directory with another name
                // is deleted, whether or not it looks like a version.
                if (pathname != null && !excludeDirName.equals(pathname.getName())) {
                    //遍历到其余版本了
                    IoUtils.deleteFile(pathname.getAbsolutePath());
                    // Deletion happens before the pattern check, so entries whose names fail the
                    // pattern are still removed; only matching names also get their installed flag
                    // cleared, which keeps getLatestVersion from counting them.
                    String versionName = pathname.getName();
                    if (versionName.matches(StringDecoder.decryptString(new byte[]{}, 97))) {
                        int version = Integer.parseInt(versionName.split(StringDecoder.decryptString(new byte[]{}, 46))[1]);
                        PluginStore.getInstance().setInstalled(pkgName, version, false);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Reads the whole config file, passes it through the decode callback registered with the
     * plugin manager and builds a verifier from the resulting JSON together with pluginConfig and
     * pluginFiles. It returns null for a null file, a null or empty file list, no registered
     * callback, an empty decode result or any error inside the try block. Only an IOException from
     * close() in the finally block can reach the caller.
     */
    public static PluginVerifier parseConfig(File pluginConfig, List<File> pluginFiles) throws IOException, JSONException {
        if (pluginConfig == null || pluginFiles == null || pluginFiles.size() <= 0) {
            return null;
        }
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            StringBuilder sb = new StringBuilder();
            fileInputStream = new FileInputStream(pluginConfig);
            // InputStreamReader uses the platform default charset here.
            inputStreamReader = new InputStreamReader(fileInputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            // readLine strips line terminators, so the lines are joined with nothing between them
            // and the callback sees the content as one line.
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            ZeusPluginDecodeCallback callback = PluginManager2.getInstance().getDecodeCallback();
            // Without a registered callback the text is never parsed; a warning is logged and the
            // method falls through to return null.
            if (callback != null) {
                String decodeStr = callback.decode(sb.toString());
                if (!TextUtils.isEmpty(decodeStr)) {
                    JSONObject jo = new JSONObject(decodeStr);
                    ZeusLogger.i(StringDecoder.decryptString(new byte[]{}, 61), Base64Decryptor.decodeString(new byte[]{}, 221));

                    return PluginVerifier.create(jo, pluginConfig, pluginFiles);
                } else {
                    ZeusLogger.w(Base64Decryptor.decodeString(new byte[]{121, 113, 47, 89, 112, 111, 72, 87, 113, 110, 73, 109, 75, 51, 87, 65, 108, 54, 50, 117, 86, 55, 66, 69, 103, 119, 61, 61, 10}, 82), StringDecoder.decryptString(new byte[]{52, 81, 43, 118, 18, 89, 44, -18, -96, -103, -33, 47, 11, 50, 112, -105, 118, -100, 77, 77, -91, -41, 64, -5, -5, 28, 33, 62, -48, 27, -66, -79, -41, -122, -83, 124, -44, 94, -23, 81, 30, -26, -15, -104, 51, -90, -22, 89, -68, 26, -116, -71, -104, 45, -65, 41, 100, -96, 70, 30}, 14));
                }
            } else {
                ZeusLogger.w(Base64Decryptor.decodeString(new byte[]{122, 75, 110, 101, 111, 73, 102, 81, 114, 72, 81, 103, 76, 88, 79, 71, 107, 97, 117, 111, 85, 98, 90, 67, 104, 81, 61, 61, 10}, 19), Base64Decryptor.decodeString(new byte[]{83, 105, 57, 86, 67, 71, 119, 110, 85, 112, 68, 101, 53, 54, 70, 82, 100, 85, 119, 79, 54, 81, 106, 105, 77, 122, 80, 98, 113, 84, 54, 70, 104, 87, 74, 102, 81, 75, 53, 108, 119, 77, 43, 112, 43, 78, 77, 67, 113, 105, 67, 88, 76, 50, 67, 89, 106, 43, 90, 78, 49, 112, 103, 122, 48, 88, 106, 53, 104, 43, 57, 65, 103, 86, 73, 99, 10, 51, 83, 78, 117, 10}, 151));
            }

        } catch (Throwable e) {
            // Any failure, including a JSONException from malformed decoded text, is logged and
            // turned into a null result instead of being thrown.
            ZeusLogger.w(StringDecoder.decryptString(new byte[]{}, 175), StringDecoder.decryptString(new byte[]{}, 197) + e);
        } finally {
            // Each stream has its own null check, so if construction stopped partway only the
            // streams that were created are closed.
            if (fileInputStream != null) {
                fileInputStream.close();
            }

            if (inputStreamReader != null) {
                inputStreamReader.close();
            }

            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }

        return null;
    }

    /**
     * Copies a verified plugin into storage for its version and returns true when that version
     * ends up cached or was already cached. startTime must come from
     * SystemClock.elapsedRealtime(), because the reported duration is elapsedRealtime() minus
     * startTime; starting at 10000 and finishing at 10450 reports 450 ms. It returns false for a
     * null verifier, plugin dir or file list, when the stored backup id already has an equal or
     * newer version, when the files are not cached after copying, or on any exception.
     */
    public static boolean installPlugin(PluginVerifier verifier, long startTime) {
        List<File> pluginFiles = null;
        File replugin = null;
        if (verifier != null) {
            pluginFiles = verifier.getPluginFiles();
            replugin = verifier.getPluginDir();
        }

        if (replugin == null || pluginFiles == null || pluginFiles.size() <= 0) {
            ZeusLogger.w(StringDecoder.decryptString(new byte[]{}, 90), Base64Decryptor.decodeString(new byte[]{}, 181));
        } else {
            final int pluginVersion = verifier.getVersionCode();
            final String pkgName = verifier.getPluginId();

            // State 11 and code30000 are sent before any check, so listeners see the start even
            // for installs that are then rejected or already cached.
            ZeusPluginStateListener.postStateChange(pkgName, 11);
            PluginReporter.report(CallbackDispatcher.sKey, CallbackDispatcher.StatusCode.code30000, pkgName, pluginVersion, -1, null);
            ZeusLogger.i(Base64Decryptor.decodeString(new byte[]{}, 14), StringDecoder.decryptString(new byte[]{}, 167) + pkgName + Base64Decryptor.decodeString(new byte[]{}, 30) + pluginVersion);
            String oldBackId = PluginStore.getInstance().getBackupId(pkgName);
            // If the backup id's latest installed version is 4, installing version 4 or 3 is
            // rejected and only 5 or higher proceeds. getLatestVersion returns -1 when nothing
            // qualifies, so any version of zero or more passes then.
            if (!TextUtils.isEmpty(oldBackId) && getLatestVersion(oldBackId) >= pluginVersion) {
                String errorMsg = Base64Decryptor.decodeString(new byte[]{}, 106);
                PluginReporter.report(CallbackDispatcher.mKey, CallbackDispatcher.StatusCode.code32000, pkgName, pluginVersion, -1, errorMsg);
                ZeusLogger.w(Base64Decryptor.decodeString(new byte[]{}, 53), StringDecoder.decryptString(new byte[]{}, 111) + errorMsg);
                return false;
            }
            String installId;
            // installId names the storage location and the installed flag: the verifier's version
            // string when present, otherwise the package name. Every later cache check, copy
            // destination and setInstalled call uses it instead of pkgName.
            if (TextUtils.isEmpty(verifier.getVersion())) {
                installId = pkgName;
            } else {
                installId = verifier.getVersion();
            }
            // An already cached version counts as success without copying; the success code is
            // reported with the elapsed time, but state 12 is not posted and the store is not
            // updated here.
            if (PangleDirs.isFileCached(installId, pluginVersion)) {
                PluginReporter.report(CallbackDispatcher.mKey, CallbackDispatcher.StatusCode.code31000, pkgName, pluginVersion, SystemClock.elapsedRealtime() - startTime, Base64Decryptor.decodeString(new byte[]{}, 215));
                ZeusLogger.i(Base64Decryptor.decodeString(new byte[]{}, 78), StringDecoder.decryptString(new byte[]{}, 227) + pkgName + StringDecoder.decryptString(new byte[]{}, 159) + pluginVersion);
                return true;
            }
            boolean restoreBackupRet = true;
            try {
                ZeusLogger.i(StringDecoder.decryptString(new byte[]{}, 137), StringDecoder.decryptString(new byte[]{-60, -95, -37, -122, -30, -87, -36, 30, 80, 105, 47, -33, -5, -62, -128, 126, -112, 123, -83, -87, 13, 119, -91, 2, 71, -69, -55, -42, 49, -77, 21, 83, 33, 49, 29, -59, 40, -94, 80, -30, -84, 67, 69, 109, -55, 95, 93, -22, 11, -96, 41, 93, 114, -47, 45, -65, -14, 35, -116}, 204) + pkgName + StringDecoder.decryptString(new byte[]{}, 79) + pluginVersion);
                // Only files whose names end with the decoded suffix are copied, each to the path
                // built from installId, version and file name; other files in the list are
                // ignored.
                for (File file : pluginFiles) {
                    if (file.getName().endsWith(Base64Decryptor.decodeString(new byte[]{}, 79))) {
                        String srcFile = file.getAbsolutePath();
                        String dstFile = PangleDirs.getPluginFilePath(installId, pluginVersion, file.getName());
                        ZeusLogger.i(Base64Decryptor.decodeString(new byte[]{}, 118), Base64Decryptor.decodeString(new byte[]{}, 6) + file.getName());
                        FileCopier.copy(srcFile, dstFile);
                    }
                }
                // The plugin dir is copied to the single storage path for this installId and
                // version; checkPluginLoadable later opens that same path as the config file and
                // requires it to be a regular file.
                if (replugin.getName().endsWith(Base64Decryptor.decodeString(new byte[]{}, 203))) {
                    String dstFile = PangleDirs.getStoragePath(installId, pluginVersion);
                    ZeusLogger.i(StringDecoder.decryptString(new byte[]{-24, -115, -6, -124, -93, -12, -120, 80, 4, 9, 87, -94, -75, -113, -116, 117, -110, 102, -95}, 9), Base64Decryptor.decodeString(new byte[]{74, 107, 77, 53, 90, 65, 66, 76, 80, 118, 121, 121, 105, 56, 48, 57, 71, 83, 66, 105, 110, 72, 75, 90, 84, 48, 118, 118, 108, 85, 102, 103, 112, 86, 107, 114, 79, 100, 52, 83, 116, 118, 67, 88, 104, 47, 104, 108, 10}, 145) + replugin.getName());
                    FileCopier.copy(replugin.getAbsolutePath(), dstFile);
                }

                // Success is decided by this cache check after copying, not by the copy calls
                // themselves.
                if (PangleDirs.isFileCached(installId, pluginVersion)) {
                    ZeusLogger.i(StringDecoder.decryptString(new byte[]{104, 13, 122, 4, 35, 116, 8, -48, -124, -119, -41, 34, 53, 15, 12, -11, 18, -26, 33}, 201), Base64Decryptor.decodeString(new byte[]{122, 113, 118, 82, 106, 79, 105, 106, 49, 104, 82, 97, 89, 121, 88, 86, 56, 99, 105, 75, 100, 74, 112, 120, 112, 54, 77, 72, 102, 97, 56, 73, 84, 98, 72, 68, 119, 84, 122, 57, 88, 66, 90, 108, 74, 107, 83, 74, 89, 79, 49, 85, 55, 113, 108, 81, 98, 69, 84, 104, 102, 110, 121, 71, 74, 103, 61, 61, 10}, 157) + pkgName + Base64Decryptor.decodeString(new byte[]{}, 0) + pluginVersion);
                    ZeusPluginStateListener.postStateChange(pkgName, 12);
                    PluginReporter.report(CallbackDispatcher.mKey, CallbackDispatcher.StatusCode.code31000, pkgName, pluginVersion, SystemClock.elapsedRealtime() - startTime, StringDecoder.decryptString(new byte[]{}, 127));
                    // Setting the installed flag is what lets getLatestVersion count this version
                    // under installId.
                    PluginStore.getInstance().setInstalled(installId, pluginVersion, true);
                    // Alias and backup id are written only when a version string chose installId;
                    // the backup id written is the value read at the start of this call.
                    if (!TextUtils.isEmpty(verifier.getVersion())) {
                        PluginStore.getInstance().setAlias(pkgName, installId);
                        PluginStore.getInstance().setBackupId(pkgName, oldBackId);
                    }
                } else {
                    restoreBackupRet = false;
                    String errorMsg = StringDecoder.decryptString(new byte[]{}, 176);
                    PluginReporter.report(CallbackDispatcher.mKey, CallbackDispatcher.StatusCode.code32000, pkgName, pluginVersion, -1, errorMsg);
                    ZeusLogger.w(Base64Decryptor.decodeString(new byte[]{}, 21), Base64Decryptor.decodeString(new byte[]{}, 31) + errorMsg);
                }
            } catch (Exception e) {
                // Copy failures and any other exception are reported with code32000 and passed to
                // the error reporter; the method still returns normally with false.
                PluginReporter.report(CallbackDispatcher.mKey, CallbackDispatcher.StatusCode.code32000, pkgName, pluginVersion, -1, StringDecoder.decryptString(new byte[]{}, 99) + e);
                ZeusLogger.w(StringDecoder.decryptString(new byte[]{}, 94), StringDecoder.decryptString(new byte[]{}, 140));
                ErrorReporter.report(e);
                restoreBackupRet = false;
            }
            return restoreBackupRet;
        }
        return false;
    }

    /**
     * Checks a plugin step by step and, when every check passes, attaches its files to the class
     * loader of the plugin named in its loaded config. Each failing step appends a reason to
     * failedReason and returns false, and any Throwable is handled the same way; failedReason must
     * not be null. Text is also appended on the two success paths, so only the boolean result
     * tells success from failure.
     */
    public static boolean checkPluginLoadable(Plugin plugin, StringBuilder failedReason) {
        try {
            if (plugin == null) {
                failedReason.append(Base64Decryptor.decodeString(new byte[]{98, 65, 78, 103, 67, 85, 85, 101, 100, 73, 47, 68, 50, 111, 57, 47, 87, 84, 77, 51, 119, 83, 106, 99, 85, 104, 101, 118, 49, 86, 76, 50, 118, 49, 85, 110, 97, 57, 53, 99, 56, 75, 114, 71, 109, 117, 77, 61, 10}, 24));
                return false;
            }

            if (!plugin.isInstalled()) {
                failedReason.append(StringDecoder.decryptString(new byte[]{-36, -77, -48, -71, -11, -82, -60, 63, 115, 106, 63, -49, -23, -125, -121, 113, -104, 108, -30, -89, 31, 101, -30, 70, 15, -27, -105, -113, 116, -10, 90, 26, 110, 126, 85, -122, 125, -25, 84, -29, -81, 86, 64}, 198));
                return false;
            }

            if (!(plugin instanceof VerifiablePlugin)) {
                failedReason.append(Base64Decryptor.decodeString(new byte[]{84, 105, 70, 67, 75, 50, 99, 56, 86, 113, 51, 104, 43, 75, 49, 100, 101, 120, 69, 86, 52, 119, 114, 43, 99, 68, 87, 78, 57, 51, 68, 85, 110, 88, 99, 70, 71, 101, 81, 49, 103, 52, 122, 117, 117, 57, 107, 65, 55, 88, 118, 53, 84, 104, 118, 103, 43, 57, 119, 61, 10}, 49));
                return false;
            }

            VerifiablePlugin replugin = (VerifiablePlugin) plugin;
            // Files are looked up under the backup id stored for this package, falling back to
            // mPkgName when none is stored.
            String runtimeId = PluginStore.getInstance().getBackupId(plugin.mPkgName);
            if (TextUtils.isEmpty(runtimeId)) {
                runtimeId = plugin.mPkgName;
            }
            // The newest version that has both the installed flag and files on disk is used; -1
            // means none qualifies.
            int ver = getLatestVersion(runtimeId);
            if (ver == -1) {
                failedReason.append(StringDecoder.decryptString(new byte[]{108, 3, 96, 9, 69, 30, 116, -113, -61, -38, -113, 127, 89, 51, 55, -63, 40, -36, 82, 23, -72, -53, 77, -82, -34, 54, 17, 7, -26, 42, -56, -111, -12, -74, -121, 83, -76, 52, -58, 116, 39, -101, -60, -68}, 216));
                return false;
            }
            File[] pluginFiles = PangleDirs.listMatchingFiles(runtimeId, ver);
            if (pluginFiles == null || pluginFiles.length == 0) {
                failedReason.append(Base64Decryptor.decodeString(new byte[]{120, 113, 110, 75, 111, 43, 43, 48, 51, 105, 86, 112, 99, 67, 88, 86, 56, 53, 109, 100, 97, 52, 74, 50, 43, 76, 48, 83, 89, 101, 99, 69, 81, 75, 71, 76, 50, 106, 84, 47, 85, 82, 116, 111, 101, 70, 79, 100, 78, 98, 85, 83, 112, 101, 108, 86, 83, 72, 79, 98, 68, 85, 114, 106, 66, 76, 103, 121, 66, 121, 97, 84, 65, 99, 73, 61, 10}, 77));
                return false;
            }
            // This is the path installPlugin copied the plugin dir to, read here as the config.
            String rootDir = PangleDirs.getStoragePath(runtimeId, ver);
            if (TextUtils.isEmpty(rootDir)) {
                failedReason.append(StringDecoder.decryptString(new byte[]{-4, -109, -16, -103, -43, -114, -28, 31, 83, 74, 31, -17, -55, -93, -89, 81, -72, 76, -62, -121, 44, 85, -55, 108, 37, -58, -46, -54, 46, -23, 120, 35, 81, 8, 36, -2, 86, -47, 112, -117, -50, 63, 61, 0, -79}, 50));
                return false;
            }
            File configFile = new File(rootDir);
            if (!configFile.exists() || !configFile.isFile()) {
                failedReason.append(Base64Decryptor.decodeString(new byte[]{98, 65, 78, 103, 67, 85, 85, 101, 100, 73, 47, 68, 50, 111, 57, 47, 87, 84, 77, 51, 119, 83, 106, 99, 85, 104, 101, 56, 120, 86, 110, 56, 116, 86, 89, 107, 77, 57, 73, 99, 117, 55, 84, 100, 110, 118, 119, 118, 121, 70, 75, 103, 72, 107, 97, 122, 115, 111, 56, 48, 55, 113, 77, 87, 116, 104, 101, 71, 115, 53, 85, 56, 43, 105, 108, 118, 10, 115, 107, 119, 73, 10}, 168));
                return false;
            }
            // The verifier is given the files listed for runtimeId at version ver, and it is
            // passed to setVerifier before the null check, so a null result is handed over too.
            PluginVerifier verifier = parseConfig(configFile, Arrays.asList(pluginFiles));
            replugin.setVerifier(verifier);
            if (verifier == null) {
                failedReason.append(Base64Decryptor.decodeString(new byte[]{55, 73, 80, 103, 105, 99, 87, 101, 57, 65, 57, 68, 87, 103, 47, 47, 50, 98, 79, 51, 81, 97, 104, 99, 48, 112, 99, 56, 82, 100, 108, 56, 78, 100, 97, 107, 118, 69, 102, 70, 97, 84, 78, 102, 65, 119, 61, 61, 10}, 44));
                return false;
            }
            if (!verifier.verify()) {
                failedReason.append(StringDecoder.decryptString(new byte[]{-20, -125, -32, -119, -59, -98, -12, 15, 67, 90, 15, -1, -39, -77, -73, 65, -88, 92, -46, -105, 60, 66, -43, 117, 62, -102, -84, -72, 72, -54, 110, 32, 73, 21}, 36));
                return false;
            } else {
                String classPath;
                StringBuilder sb = new StringBuilder();
                // Only regular files enter the class path, each followed by a decoded separator;
                // trimTrailingChar then drops one trailing character if the text ends with its own
                // decoded suffix. With no regular files the text stays empty and the check below
                // fails.
                for (File file : pluginFiles) {
                    if (file.isFile()) {
                        sb.append(file.getAbsolutePath()).append(Base64Decryptor.decodeString(new byte[]{}, 235));
                    }
                }
                classPath = sb.toString();
                classPath = trimTrailingChar(classPath);
                if (TextUtils.isEmpty(classPath)) {
                    failedReason.append(Base64Decryptor.decodeString(new byte[]{86, 106, 108, 97, 77, 51, 56, 107, 84, 114, 88, 53, 52, 76, 86, 70, 89, 119, 107, 78, 43, 120, 76, 109, 97, 67, 50, 66, 56, 110, 106, 114, 113, 108, 112, 103, 77, 100, 65, 66, 52, 54, 110, 69, 104, 76, 74, 50, 10}, 229));
                    return false;
                }
                // The loaded plugin configs are keyed by package name; a null or empty map fails
                // the check even when the plugin itself verified.
                Map<String, JSONObject> otherPluginConfigs = PluginManager2.getInstance().getLoadedPlugins();
                if (otherPluginConfigs == null || otherPluginConfigs.size() == 0) {
                    failedReason.append(Base64Decryptor.decodeString(new byte[]{57, 112, 110, 54, 107, 57, 43, 69, 55, 104, 86, 90, 81, 66, 88, 108, 119, 54, 109, 116, 87, 55, 74, 71, 121, 73, 48, 105, 85, 100, 100, 69, 66, 101, 76, 98, 121, 121, 84, 106, 90, 83, 57, 88, 75, 103, 110, 97, 77, 55, 111, 78, 112, 75, 82, 82, 85, 68, 109, 85, 65, 49, 72, 105, 71, 119, 61, 61, 10}, 245));
                    return false;
                }
                // No config for this package, or a config without the decoded key, skips the
                // linking block and ends in the generic failure below.
                JSONObject config = otherPluginConfigs.get(plugin.mPkgName);
                if (config != null) {
                    if (config.has(StringDecoder.decryptString(new byte[]{}, 55))) {
                        String otherPkgName = config.optString(StringDecoder.decryptString(new byte[]{}, 194));
                        if (!TextUtils.isEmpty(otherPkgName)) {
                            // The config names a host plugin by package name, and the class path
                            // is attached to that host's class loader, not to this plugin's.
                            Plugin otherPlugin = Zeus.getPlugin(otherPkgName);
                            if (otherPlugin != null) {
                                // On supported Android versions the result is whatever
                                // PluginLoader.load returns for the host loader and class path.
                                // Otherwise a new PluginClassLoader over the class path is set as
                                // the host loader's other-plugin loaders, which needs a non-null
                                // host loader.
                                if (AndroidVersion.isSupported()) {
                                    failedReason.append(StringDecoder.decryptString(new byte[]{124, 19, 112, 25, 85, 14, 100, -97, -45, -54, -97, 111, 73, 35, 32, -45, 55, -21, 44, 49, -87, -34, 88, -13, -13, 4, 35, 49, -38, 29, -84, -16, -48, -124, -93, 102, -66, 49, -105, 36, 57}, 98) + classPath);
                                    return PluginLoader.load(otherPlugin.mClassLoader, classPath);
                                } else {
                                    if (otherPlugin.mClassLoader != null) {
                                        List<ClassLoader> classLoaderList = new ArrayList<>(1);
                                        PluginClassLoader loader = new PluginClassLoader(classPath, null, null, null);
                                        classLoaderList.add(loader);
                                        failedReason.append(Base64Decryptor.decodeString(new byte[]{80, 70, 77, 119, 87, 82, 86, 79, 74, 78, 43, 84, 105, 116, 56, 118, 67, 87, 78, 121, 103, 72, 83, 106, 100, 88, 106, 86, 115, 82, 79, 56, 54, 81, 111, 120, 76, 117, 85, 114, 105, 78, 83, 110, 50, 47, 89, 113, 120, 107, 51, 116, 70, 107, 87, 115, 118, 90, 99, 54, 115, 43, 73, 70, 52, 85, 122, 87, 107, 55, 111, 73, 48, 104, 119, 61, 10}, 26));
                                        failedReason.append(classPath);
                                        otherPlugin.mClassLoader.setOtherPluginClassLoader(classLoaderList);
                                        return true;
                                    } else {
                                        failedReason.append(Base64Decryptor.decodeString(new byte[]{106, 117, 71, 67, 54, 54, 102, 56, 108, 109, 48, 104, 79, 71, 50, 100, 117, 57, 72, 86, 73, 56, 111, 43, 118, 76, 111, 101, 97, 101, 104, 89, 78, 78, 47, 115, 43, 82, 84, 69, 74, 109, 65, 84, 65, 121, 47, 110, 65, 52, 69, 61, 10}, 81));
                                        return false;
                                    }
                                }
                            } else {
                                failedReason.append(Base64Decryptor.decodeString(new byte[]{74, 107, 107, 113, 81, 119, 57, 85, 80, 115, 87, 74, 107, 77, 85, 49, 69, 51, 108, 57, 105, 50, 75, 87, 71, 70, 51, 57, 104, 65, 87, 121, 119, 105, 111, 78, 71, 47, 111, 50, 49, 74, 76, 104, 56, 100, 48, 86, 56, 88, 79, 66, 77, 110, 50, 83, 108, 73, 48, 107, 118, 102, 82, 83, 116, 82, 105, 48, 119, 79, 86, 71, 121, 81, 61, 61, 10}, 61) + otherPkgName);
                                return false;
                            }
                        } else {
                            failedReason.append(StringDecoder.decryptString(new byte[]{-100, -13, -112, -7, -75, -18, -124, 127, 51, 42, 127, -113, -87, -61, -57, 49, -40, 44, -94, -25, 71, 62, -65, 8, 120, -99, -84, -74, 95, -102, 61, 92, 61, 96, 71, -38, 59, -90, 84, -22, -89, 75, 77, 125}, 30));
                            return false;
                        }
                    }
                }
                // Reached when no config exists for mPkgName or it lacks the decoded key.
                failedReason.append(Base64Decryptor.decodeString(new byte[]{47, 74, 80, 119, 109, 100, 87, 79, 53, 66, 57, 84, 83, 104, 47, 118, 121, 97, 79, 110, 85, 98, 104, 77, 119, 111, 99, 114, 87, 78, 73, 120, 99, 112, 109, 108, 115, 108, 79, 87, 100, 68, 104, 90, 66, 50, 87, 50, 85, 99, 115, 53, 104, 99, 65, 111, 101, 108, 118, 56, 100, 83, 79, 48, 86, 102, 53, 51, 65, 121, 121, 80, 99, 43, 71, 115, 10, 102, 81, 61, 61, 10}, 242));
                return false;
            }
        } catch (Throwable e) {
            // Catching Throwable turns errors from parseConfig, including its IOException, and
            // from the loader calls into a false result with the exception text appended.
            failedReason.append(StringDecoder.decryptString(new byte[]{}, 187)).append(e);
            return false;
        }
    }
}
