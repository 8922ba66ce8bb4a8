/*
 * Works out the native ABI of the host process once, then copies the native libraries from a
 * plugin APK that fit that ABI into a target directory. When the class loads, a table mapping ABI
 * names to 32 or 64 bits is filled. Then detectAbi uses a field read from the ApplicationInfo if
 * its width agrees with the running process; otherwise it picks the first device-supported ABI
 * that the host's own APK has libraries for. scanAbiEntries and containsNativeLibs only inspect a
 * plugin APK. extractPluginLibs copies shared host libraries, indexes the plugin's entries by ABI
 * directory or reuses an index from scanAbiEntries, selects entries for the host ABI and writes
 * them out.
 */
package com.bytedance.pangle.nativeabi;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.util.AndroidVersion;
import com.bytedance.pangle.util.FieldUtils;
import com.bytedance.pangle.util.FileCopier;
import com.bytedance.pangle.util.IoUtils;
import com.bytedance.pangle.util.Pair2;
import com.bytedance.sdk.openadsdk.api.ErrorReporter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginAbiExtractor {
    /**
     * Maps each known ABI directory name to its pointer width, 32 or 64. It is also the
     * allow-list: indexEntriesByAbi keeps only directories whose name is a key here.
     */
    private static Map<String, Integer> abiBitsByName;
    /**
     * The ABI chosen for this process. It is set when the class loads and is read by
     * selectEntriesForAbi, hasAbiEntries callers and getHostAbi.
     */
    private static String hostAbi;

    static {
        // The table must be filled before detectAbi runs on the last line, because
        // resolveAbiFromAppInfo and indexEntriesByAbi both look names up in it.
        abiBitsByName = new HashMap<>();
        abiBitsByName.put(StringDecoder.decode(new byte[0], 139), 64);
        abiBitsByName.put(Base64Decryptor.decrypt(new byte[0], 171), 32);
        abiBitsByName.put(StringDecoder.decode(new byte[0], 247), 32);
        abiBitsByName.put(StringDecoder.decode(new byte[0], 152), 64);
        abiBitsByName.put(StringDecoder.decode(new byte[0], 20), 32);
        abiBitsByName.put(StringDecoder.decode(new byte[0], 240), 64);
        abiBitsByName.put(Base64Decryptor.decrypt(new byte[0], 77), 32);
        hostAbi = detectAbi();
    }

    /**
     * Tries the ApplicationInfo route first. A null result, from an old platform, a missing field,
     * a width mismatch or an exception, falls through to scanning the host APK.
     */
    private static String detectAbi() {
        // Both resolvers add their findings to this object through putSafely, starting from the
        // fixed entries built here.
        JSONObject deviceInfo = buildDeviceInfo();
        String abi = resolveAbiFromAppInfo(deviceInfo);
        if (abi == null) {
            return resolveAbiFromApk(deviceInfo);
        }
        return abi;
    }

    /**
     * Starts from eight fixed key/value pairs. If a put throws, the error is reported and the
     * entries added so far are returned.
     */
    private static JSONObject buildDeviceInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put(StringDecoder.decode(new byte[0], 49), StringDecoder.decode(new byte[0], 143));
            info.put(StringDecoder.decode(new byte[0], 108), Base64Decryptor.decrypt(new byte[0], 197));
            info.put(StringDecoder.decode(new byte[0], 94), StringDecoder.decode(new byte[0], 11));
            info.put(StringDecoder.decode(new byte[0], 50), Base64Decryptor.decrypt(new byte[0], 74));
            info.put(StringDecoder.decode(new byte[0], 179), StringDecoder.decode(new byte[0], 173));
            info.put(StringDecoder.decode(new byte[0], 157), StringDecoder.decode(new byte[0], 25));
            info.put(Base64Decryptor.decrypt(new byte[0], 238), Base64Decryptor.decrypt(new byte[0], 104));
            info.put(StringDecoder.decode(new byte[0], 80), StringDecoder.decode(new byte[0], 39));
        } catch (JSONException e) {
            ErrorReporter.report(e);
        }
        return info;
    }

    /**
     * Returns the width that the table stores for the host ABI, for example 64 when the resolved
     * name maps to 64.
     */
    public static int getAbiBits() {
        String hostAbi2 = getHostAbi();
        return abiBitsByName.get(hostAbi2).intValue();
    }

    /**
     * Copies shared host libraries first, so they land in targetDir even if the plugin has no
     * entries for the host ABI. When existingIndex is given, it should describe this same archive,
     * because its entries are read through the zipFile opened here.
     */
    public static void extractPluginLibs(File apkFile, File targetDir, String pluginName, Map<String, List<ZipEntry>> existingIndex) throws IOException {
        ZipFile zipFile = null;
        try {
            copySharedHostSos(pluginName, targetDir);
            zipFile = new ZipFile(apkFile);
            Map<String, List<ZipEntry>> index = existingIndex == null ? indexEntriesByAbi(zipFile) : existingIndex;
            // If the host ABI is absent from the index, no plugin entries are extracted and the
            // method just closes the archive.
            boolean hasHostAbi = hasAbiEntries(index, hostAbi);
            ZeusLogger.i(StringDecoder.decode(new byte[0], 64), new StringBuilder(StringDecoder.decode(new byte[0], 66)).append(hasHostAbi).append(StringDecoder.decode(new byte[0], 93)).append(pluginName).toString());
            if (hasHostAbi) {
                List<ZipEntry> selectedEntries = selectEntriesForAbi(index);
                // An empty selection happens when the host ABI matches none of the groups in
                // selectEntriesForAbi. It is only logged.
                if (selectedEntries == null || selectedEntries.isEmpty()) {
                    ZeusLogger.i(StringDecoder.decode(new byte[0], 232), Base64Decryptor.decrypt(new byte[0], 31).concat(String.valueOf(pluginName)));
                } else {
                    // The directory is created only when there is something to write.
                    // copySharedHostSos, which runs earlier, does not create it.
                    if (!targetDir.exists()) {
                        targetDir.mkdirs();
                    }
                    for (ZipEntry entry : selectedEntries) {
                        extractEntry(zipFile, entry, targetDir);
                    }
                }
            }
        } catch (Throwable th) {
            // Closes the archive on any failure, including a failure while copying shared
            // libraries, before rethrowing the original throwable.
            if (zipFile != null) {
                zipFile.close();
            }
            throw th;
        }
        zipFile.close();
    }

    /**
     * Picks an ABI from what the host's own APK actually contains, following the device's
     * preference order. For example, if the device lists A, B, C and the APK only has a directory
     * for B, the result is B.
     */
    private static String resolveAbiFromApk(JSONObject deviceInfo) {
        String[] supportedAbis;
        try {
            String sourceDir = Zeus.getAppApplication().getPackageManager().getPackageInfo(Zeus.getAppApplication().getPackageName(), 0).applicationInfo.sourceDir;
            ZipFile zipFile = new ZipFile(new File(sourceDir));
            // Only the ABI names are kept, so the archive can be closed right away. A failure to
            // close is logged and not treated as fatal.
            Set<String> availableAbis = new HashSet<>(indexEntriesByAbi(zipFile).keySet());
            try {
                zipFile.close();
            } catch (IOException ioe) {
                ZeusLogger.w(Base64Decryptor.decrypt(new byte[0], 241), Base64Decryptor.decrypt(new byte[0], 26));
            }
            // Older platforms expose only a primary and a secondary ABI, so the list has exactly
            // two elements there.
            if (AndroidVersion.isLollipopOrLater()) {
                supportedAbis = Build.SUPPORTED_ABIS;
            } else {
                supportedAbis = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
            }
            // If the host APK has no recognised native directories, nothing constrains the choice,
            // so the device's most preferred ABI is used.
            if (availableAbis.isEmpty()) {
                ZeusLogger.w(StringDecoder.decode(new byte[0], 26), new StringBuilder(Base64Decryptor.decrypt(new byte[0], 199)).append(supportedAbis[0]).toString());
                putSafely(deviceInfo, Base64Decryptor.decrypt(new byte[0], 111), supportedAbis[0]);
                return supportedAbis[0];
            }
            int length2 = supportedAbis.length;
            for (int i = 0; i < length2; i++) {
                String abi = supportedAbis[i];
                if (availableAbis.contains(abi)) {
                    ZeusLogger.w(StringDecoder.decode(new byte[0], 239), StringDecoder.decode(new byte[0], 126).concat(String.valueOf(abi)));
                    putSafely(deviceInfo, Base64Decryptor.decrypt(new byte[0], 253), abi);
                    return abi;
                }
            }
        } catch (Throwable e) {
            ZeusLogger.errReport(StringDecoder.decode(new byte[0], 120), StringDecoder.decode(new byte[0], 161), e);
            putSafely(deviceInfo, Base64Decryptor.decrypt(new byte[0], 10), StringDecoder.decode(new byte[0], 67));
        }
        // Reached when no supported ABI appears in the APK, or after an exception. Either way the
        // device's primary ABI is returned.
        if (AndroidVersion.isLollipopOrLater()) {
            String abi2 = Build.SUPPORTED_ABIS[0];
            putSafely(deviceInfo, Base64Decryptor.decrypt(new byte[0], 52), abi2);
            return abi2;
        }
        String abi3 = Build.CPU_ABI;
        putSafely(deviceInfo, Base64Decryptor.decrypt(new byte[0], 88), abi3);
        return abi3;
    }

    /**
     * Copies each library listed in the plugin's shared host list from the host's native library
     * directories into targetDir. It returns early when the list is empty or when the host has no
     * native library directory.
     */
    private static void copySharedHostSos(String pluginName, File targetDir) throws IOException {
        Plugin plugin = Zeus.getPlugin(pluginName);
        if (plugin.mSharedHostSos.size() == 0) {
            return;
        }
        ArrayList<String> pending = new ArrayList<>(plugin.mSharedHostSos);
        String nativeLibraryDir = Zeus.getAppApplication().getApplicationInfo().nativeLibraryDir;
        if (TextUtils.isEmpty(nativeLibraryDir)) {
            return;
        }
        // nativeLibraryDir may hold several directories joined by the platform path separator.
        // Each one is searched in order.
        String[] libraryDirs = nativeLibraryDir.split(File.pathSeparator);
        for (String soName : plugin.mSharedHostSos) {
            for (String libraryDir : libraryDirs) {
                File hostSo = new File(libraryDir, soName);
                // Removing the name from pending once it is copied stops later directories from
                // copying it again. For a name listed once, only the first directory that has it
                // wins.
                if (pending.contains(soName) && hostSo.exists()) {
                    FileCopier.copyFile(hostSo.getAbsolutePath(), new File(targetDir, soName).getAbsolutePath());
                    ZeusLogger.i(Base64Decryptor.decrypt(new byte[0], 83), new StringBuilder(Base64Decryptor.decrypt(new byte[0], 187)).append(hostSo.getAbsolutePath()).toString());
                    pending.remove(soName);
                }
            }
        }
    }

    /**
     * Returns true as soon as one non-directory entry matches the pattern. It returns false when
     * none match or the archive cannot be opened or read. Every path closes the archive and only
     * logs close errors.
     */
    public static boolean containsNativeLibs(File apkFile) {
        try {
            ZipFile zipFile2 = new ZipFile(apkFile);
            try {
                Enumeration<? extends ZipEntry> entries = zipFile2.entries();
                Pattern entryPattern = Pattern.compile(StringDecoder.decode(new byte[0], 154));
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    if (!entry.isDirectory() && entryPattern.matcher(entry.getName()).matches()) {
                        try {
                            zipFile2.close();
                        } catch (IOException e) {
                            ZeusLogger.w(Base64Decryptor.decrypt(new byte[0], 208), StringDecoder.decode(new byte[0], 226));
                        }
                        return true;
                    }
                }
                try {
                    zipFile2.close();
                } catch (IOException e2) {
                    ZeusLogger.w(StringDecoder.decode(new byte[0], 121), Base64Decryptor.decrypt(new byte[0], 228));
                }
            } catch (Throwable th) {
                if (zipFile2 != null) {
                    try {
                        zipFile2.close();
                    } catch (IOException e5) {
                        ZeusLogger.w(StringDecoder.decode(new byte[0], 236), StringDecoder.decode(new byte[0], 1));
                    }
                }
                throw th;
            }
            return false;
        } catch (IOException e6) {
            ZeusLogger.errReport(StringDecoder.decode(new byte[0], 232), StringDecoder.decode(new byte[0], 173), e6);
            return false;
        }
    }

    /**
     * Groups the APK's native entries by the directory that holds them. An entry must not be a
     * directory, must not contain the excluded substring, must start with the required prefix and
     * must match the pattern.
     */
    private static Map<String, List<ZipEntry>> indexEntriesByAbi(ZipFile zipFile) {
        Map<String, List<ZipEntry>> result = new HashMap<>();
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        Pattern validPattern = Pattern.compile(Base64Decryptor.decrypt(new byte[0], 103));
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            if (!entry.isDirectory() && !entry.getName().contains(Base64Decryptor.decrypt(new byte[0], 183)) && entry.getName().startsWith(Base64Decryptor.decrypt(new byte[0], 235)) && validPattern.matcher(entry.getName()).matches()) {
                String entryName = entry.getName();
                String separator = File.separator;
                // The second-to-last path component is taken as the ABI. For a name that splits
                // into three parts, the middle one becomes the key, and entries shorter than two
                // parts are skipped.
                String[] pathParts = entryName.split(separator);
                if (pathParts != null && pathParts.length >= 2) {
                    String abiName = pathParts[pathParts.length - 2];
                    // Directories whose name is not in abiBitsByName are dropped, so every key in
                    // the result has a known width.
                    if (abiBitsByName.containsKey(abiName)) {
                        if (result.get(abiName) == null) {
                            result.put(abiName, new LinkedList<>());
                        }
                        result.get(abiName).add(entry);
                    }
                }
            }
        }
        ZeusLogger.i(Base64Decryptor.decrypt(new byte[0], 242), new StringBuilder(Base64Decryptor.decrypt(new byte[0], 214)).append(zipFile.getName()).append(Base64Decryptor.decrypt(new byte[0], 12)).append(result.toString()).toString());
        return result;
    }

    // Picks the ABI directories to extract for the host ABI, skipping file names already taken.
    private static List<ZipEntry> selectEntriesForAbi(Map<String, List<ZipEntry>> abiEntries) {
        // Returns null for a missing or empty index. Otherwise it returns a list, which stays
        // empty when hostAbi matches none of the seven names, since abiGroup then stays -1 and no
        // case runs.
        if (abiEntries == null || abiEntries.isEmpty()) {
            return null;
        }
        List<ZipEntry> selected = new LinkedList<>();
        Set<String> accepted = new HashSet<>();
        int abiGroup = -1;
        // Each host ABI is mapped to a group that fixes which directories are read and in what
        // order. Groups 4 and 5 read the same directory.
        if (hostAbi.equals(StringDecoder.decode(new byte[0], 106))) {
            abiGroup = 5;
        } else if (hostAbi.equals(Base64Decryptor.decrypt(new byte[0], 92))) {
            abiGroup = 3;
        } else if (hostAbi.equals(StringDecoder.decode(new byte[0], 153))) {
            abiGroup = 2;
        } else if (hostAbi.equals(StringDecoder.decode(new byte[0], 215))) {
            abiGroup = 4;
        } else if (hostAbi.equals(Base64Decryptor.decrypt(new byte[0], 67))) {
            abiGroup = 6;
        } else if (hostAbi.equals(StringDecoder.decode(new byte[0], 204))) {
            abiGroup = 1;
        } else if (hostAbi.equals(StringDecoder.decode(new byte[0], 16))) {
            abiGroup = 0;
        }
        switch (abiGroup) {
            case 0:
                addAbiEntries(abiEntries, Base64Decryptor.decrypt(new byte[0], 42), selected, accepted);
                break;
            // Two-directory groups read the first directory, then fill gaps from the second. If
            // the first has libx and the second has libx and liby, the result is the first libx
            // plus the second liby.
            case 1:
                addAbiEntries(abiEntries, StringDecoder.decode(new byte[0], 165), selected, accepted);
                addAbiEntries(abiEntries, StringDecoder.decode(new byte[0], 78), selected, accepted);
                break;
            case 2:
                addAbiEntries(abiEntries, Base64Decryptor.decrypt(new byte[0], 79), selected, accepted);
                addAbiEntries(abiEntries, StringDecoder.decode(new byte[0], 82), selected, accepted);
                break;
            case 3:
                addAbiEntries(abiEntries, StringDecoder.decode(new byte[0], 162), selected, accepted);
                break;
            case 4:
            case 5:
                addAbiEntries(abiEntries, StringDecoder.decode(new byte[0], 120), selected, accepted);
                break;
            case 6:
                addAbiEntries(abiEntries, StringDecoder.decode(new byte[0], 61), selected, accepted);
                break;
        }
        return selected;
    }

    /**
     * Appends entries of one ABI directory whose bare file name has not been accepted yet. The
     * fileNames set is shared across calls, so earlier calls take priority, and a missing or empty
     * list adds nothing.
     */
    private static void addAbiEntries(Map<String, List<ZipEntry>> abiEntries, String abiName, List<ZipEntry> target, Set<String> fileNames) {
        List<ZipEntry> matching = abiEntries.get(abiName);
        if (matching != null && matching.size() != 0) {
            for (ZipEntry entry : matching) {
                String fileName = entry.getName().substring(entry.getName().lastIndexOf(File.separator) + 1);
                if (!fileNames.contains(fileName)) {
                    target.add(entry);
                    fileNames.add(fileName);
                }
            }
        }
    }

    // Retries the copy up to three times before rethrowing.
    private static void extractEntry(ZipFile zipFile, ZipEntry entry, File targetDir) throws IOException {
        // Entries whose name contains the excluded substring are skipped silently, and nothing is
        // written for them.
        String entryName = entry.getName();
        if (!entryName.contains(Base64Decryptor.decrypt(new byte[0], 170))) {
            // Only the bare file name is kept, so every library lands directly in targetDir
            // whatever its path in the archive.
            String outputName = entryName.substring(entryName.lastIndexOf(File.separator) + 1);
            File outputFile = new File(targetDir, outputName);
            int retry = 0;
            while (true) {
                // The output is deleted before each attempt, so a retry starts from an empty file
                // rather than appending to a partial one.
                if (outputFile.exists()) {
                    outputFile.delete();
                }
                try {
                    ZeusLogger.i(Base64Decryptor.decrypt(new byte[0], 3), new StringBuilder(Base64Decryptor.decrypt(new byte[0], 50)).append(entry).append(Base64Decryptor.decrypt(new byte[0], 2)).append(outputFile).toString());
                    InputStream input = zipFile.getInputStream(entry);
                    IoUtils.copy(input, new FileOutputStream(outputFile));
                    return;
                } catch (IOException e) {
                    // The first failure and each retry increment the counter. The failure that
                    // finds it already at 3 rethrows, giving at most four attempts.
                    if (retry >= 3) {
                        throw e;
                    }
                    retry++;
                }
            }
        }
    }

    /**
     * Normally returns the value set when the class loaded. It re-runs detection and caches the
     * result only if that value is null.
     */
    public static String getHostAbi() {
        String str = hostAbi;
        if (str != null) {
            return str;
        }
        String detectAbi = detectAbi();
        hostAbi = detectAbi;
        return detectAbi;
    }

    /**
     * Reads a named field from the ApplicationInfo by reflection. It accepts that field only if
     * its width agrees with the running process, or if the width cannot be checked.
     */
    private static String resolveAbiFromAppInfo(JSONObject deviceInfo) {
        if (!AndroidVersion.isLollipopOrLater()) {
            return null;
        }
        try {
            ApplicationInfo appInfo = Zeus.getAppApplication().getApplicationInfo();
            String str = StringDecoder.decode(new byte[0], 95);
            String hostAbi2 = (String) FieldUtils.readField(appInfo, str);
            ZeusLogger.w(StringDecoder.decode(new byte[0], 85), Base64Decryptor.decrypt(new byte[0], 99).concat(String.valueOf(hostAbi2)));
            putSafely(deviceInfo, Base64Decryptor.decrypt(new byte[0], 143), hostAbi2);
            if (hostAbi2 != null) {
                int runtimeBits = 0;
                // runtimeBits stays 0 when the platform cannot report process width or the query
                // throws, and 0 means the check is skipped.
                if (AndroidVersion.supports64BitProcessCheck()) {
                    try {
                        runtimeBits = android.os.Process.is64Bit() ? 64 : 32;
                        ZeusLogger.w(StringDecoder.decode(new byte[0], 244), StringDecoder.decode(new byte[0], 186).concat(String.valueOf(runtimeBits)));
                    } catch (Exception e) {
                        ZeusLogger.w(Base64Decryptor.decrypt(new byte[0], 48), Base64Decryptor.decrypt(new byte[0], 49).concat(String.valueOf(runtimeBits)));
                    }
                } else {
                    ZeusLogger.w(StringDecoder.decode(new byte[0], 165), StringDecoder.decode(new byte[0], 181));
                }
                putSafely(deviceInfo, StringDecoder.decode(new byte[0], 113), String.valueOf(runtimeBits));
                // With an unknown width, the field is trusted as is. With a known width, the
                // field's table width must equal it, for example 64 and 64. A mismatch returns
                // null and detectAbi scans the APK instead.
                if (runtimeBits == 0) {
                    ZeusLogger.w(Base64Decryptor.decrypt(new byte[0], 76), Base64Decryptor.decrypt(new byte[0], 204).concat(hostAbi2));
                    return hostAbi2;
                } else if (abiBitsByName.get(hostAbi2).intValue() == runtimeBits) {
                    ZeusLogger.w(Base64Decryptor.decrypt(new byte[0], 94), StringDecoder.decode(new byte[0], 188).concat(hostAbi2));
                    return hostAbi2;
                }
            }
        } catch (Exception e3) {
            ZeusLogger.errReport(StringDecoder.decode(new byte[0], 65), Base64Decryptor.decrypt(new byte[0], 201), e3);
            putSafely(deviceInfo, StringDecoder.decode(new byte[0], 21), StringDecoder.decode(new byte[0], 135));
        }
        return null;
    }

    /**
     * Reports whether the plugin can run on the host ABI, along with the index, which
     * extractPluginLibs can reuse. An APK with no native directories counts as compatible, and an
     * unreadable APK gives false with an empty map.
     */
    public static Pair2<Boolean, Map<String, List<ZipEntry>>> scanAbiEntries(File apkFile) {
        Map<String, List<ZipEntry>> abiEntries = new HashMap<>();
        try {
            ZipFile zipFile2 = new ZipFile(apkFile);
            try {
                abiEntries.putAll(indexEntriesByAbi(zipFile2));
                boolean hasHostAbi = false;
                if (abiEntries.isEmpty()) {
                    ZeusLogger.i(Base64Decryptor.decrypt(new byte[0], 140), Base64Decryptor.decrypt(new byte[0], 215).concat(String.valueOf(apkFile)));
                    hasHostAbi = true;
                } else {
                    hasHostAbi = hasAbiEntries(abiEntries, hostAbi);
                    if (hasHostAbi) {
                        ZeusLogger.i(Base64Decryptor.decrypt(new byte[0], 53), new StringBuilder(Base64Decryptor.decrypt(new byte[0], 243)).append(hasHostAbi).append(StringDecoder.decode(new byte[0], 91)).append(apkFile).toString());
                    } else {
                        ZeusLogger.w(Base64Decryptor.decrypt(new byte[0], 180), new StringBuilder(StringDecoder.decode(new byte[0], 252)).append(hasHostAbi).append(Base64Decryptor.decrypt(new byte[0], 82)).append(apkFile).toString());
                    }
                }
                Pair2<Boolean, Map<String, List<ZipEntry>>> pair = new Pair2<>(Boolean.valueOf(hasHostAbi), abiEntries);
                try {
                    zipFile2.close();
                } catch (IOException e) {
                    ZeusLogger.w(Base64Decryptor.decrypt(new byte[0], 34), Base64Decryptor.decrypt(new byte[0], 155));
                }
                return pair;
            } catch (Throwable th) {
                if (zipFile2 != null) {
                    try {
                        zipFile2.close();
                    } catch (IOException e4) {
                        ZeusLogger.w(Base64Decryptor.decrypt(new byte[0], 121), StringDecoder.decode(new byte[0], 229));
                    }
                }
                throw th;
            }
        } catch (IOException e5) {
            ZeusLogger.errReport(Base64Decryptor.decrypt(new byte[0], 126), Base64Decryptor.decrypt(new byte[0], 145), e5);
            return new Pair2<>(Boolean.FALSE, abiEntries);
        }
    }

    /**
     * Two particular ABI names are treated as satisfied by either of two other directory keys. Any
     * other name needs its own key in the index.
     */
    private static boolean hasAbiEntries(Map<String, List<ZipEntry>> abiEntries, String abiName) {
        if (TextUtils.equals(abiName, StringDecoder.decode(new byte[0], 33)) || TextUtils.equals(abiName, Base64Decryptor.decrypt(new byte[0], 14))) {
            return abiEntries.containsKey(StringDecoder.decode(new byte[0], 85)) || abiEntries.containsKey(StringDecoder.decode(new byte[0], 112));
        }
        return abiEntries.containsKey(abiName);
    }

    /**
     * Writes one entry and reports a JSONException instead of throwing, so recording a detection
     * result never aborts the detection.
     */
    private static void putSafely(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            ErrorReporter.report(e);
        }
    }
}
