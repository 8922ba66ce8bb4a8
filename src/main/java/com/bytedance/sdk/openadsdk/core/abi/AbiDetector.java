/*
 * Works out which native ABI the app runs with, once, during class initialisation, and caches it
 * for getAbi. detectAbi first asks probeAbi to read the ABI recorded on the app's ApplicationInfo
 * and check its bit width against the current process. If that yields null, detectAbiFromApk scans
 * the installed APK for per-ABI native library entries and picks the first device-supported ABI
 * that has some. Both paths write diagnostic key/value pairs into one JSONObject built by
 * buildProbeJson. The static abiBits table of known ABI names and their bit widths is shared by
 * both paths.
 */
package com.bytedance.sdk.openadsdk.core.abi;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Process;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.SdkLogger;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import java.io.File;
import java.io.IOException;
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

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检测当前 ABI 类型
 */
public class AbiDetector {

    /**
     * Maps each known ABI name to its word size (32 or 64). It gates which APK directories count
     * as ABIs and gives the expected width in probeAbi.
     */
    private static Map<String, Integer> abiBits = new HashMap<>();

    /**
     * Device's primary ABI: the first entry of SUPPORTED_ABIS on Lollipop and later, else the
     * legacy CPU_ABI.
     */
    private static String cpuAbi = null;

    static {
        if (BuildUtils.isAtLeastLollipop()) {
            cpuAbi = Build.SUPPORTED_ABIS[0];
        } else {
            cpuAbi = Build.CPU_ABI;
        }

        // The table must be filled before detectAbi runs below, because listAbiEntries and
        // probeAbi both read it.
        abiBits.put(StringDecoder.decryptString(new byte[]{}, 84), 64);
        abiBits.put(StringDecoder.decryptString(new byte[]{}, 31), 32);
        abiBits.put(Base64Decryptor.decodeString(new byte[]{}, 26), 32);
        abiBits.put(StringDecoder.decryptString(new byte[]{}, 35), 64);
        abiBits.put(StringDecoder.decryptString(new byte[]{}, 12), 32);
        abiBits.put(StringDecoder.decryptString(new byte[]{}, 172), 64);
        abiBits.put(StringDecoder.decryptString(new byte[]{}, 246), 32);
        // cachedAbi is declared further down but has no initializer, so this assignment is not
        // overwritten when that declaration is reached.
        cachedAbi = detectAbi();
    }

    private static String cachedAbi;

    /**
     * Seeds the diagnostic object with fixed key/value pairs. On a JSONException the error is
     * logged and the object is returned with whatever pairs were already added.
     */
    private static JSONObject buildProbeJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(Base64Decryptor.decodeString(new byte[]{}, 222), Base64Decryptor.decodeString(new byte[]{}, 58));
            obj.put(StringDecoder.decryptString(new byte[]{}, 224), Base64Decryptor.decodeString(new byte[]{}, 209));
            obj.put(Base64Decryptor.decodeString(new byte[]{}, 125), StringDecoder.decryptString(new byte[]{}, 230));
            obj.put(Base64Decryptor.decodeString(new byte[]{}, 228), StringDecoder.decryptString(new byte[]{}, 72));
            obj.put(Base64Decryptor.decodeString(new byte[]{}, 255), StringDecoder.decryptString(new byte[]{}, 189));
            obj.put(StringDecoder.decryptString(new byte[]{}, 22), StringDecoder.decryptString(new byte[]{}, 84));
            obj.put(Base64Decryptor.decodeString(new byte[]{}, 186), StringDecoder.decryptString(new byte[]{}, 15));
            obj.put(StringDecoder.decryptString(new byte[]{}, 95), StringDecoder.decryptString(new byte[]{}, 251));
        } catch (JSONException e) {
            SdkLogger.logThrowable(e);
        }
        return obj;
    }

    /**
     * The same object is handed to both strategies, so it ends up holding the entries written by
     * each step that ran.
     */
    private static String detectAbi() {
        final JSONObject obj = buildProbeJson();

        String abi = probeAbi(obj);

        return abi == null ? detectAbiFromApk(obj) : abi;
    }

    /**
     * Groups the APK's native library entries by the ABI directory that holds them. Only files,
     * not directories, whose full name matches the pattern are considered.
     */
    private static Map<String, List<ZipEntry>> listAbiEntries(ZipFile apk) {
        Map<String, List<ZipEntry>> abiEntries = new HashMap<>();
        Enumeration<? extends ZipEntry> entries = apk.entries();
        Pattern p = Pattern.compile(StringDecoder.decryptString(new byte[]{}, 80));

        while (entries.hasMoreElements()) {
            // 跳过目录及名称不匹配的条目，abi 需在已知列表中
            final ZipEntry entry = entries.nextElement();
            if (entry.isDirectory() || !p.matcher(entry.getName()).matches()) {
                continue;
            }
            // The ABI is the second-to-last path segment. For example, "a/b/c.so" splits into
            // ["a","b","c.so"] and gives "b". Names with fewer than two segments are skipped.
            final String[] names = entry.getName().split(File.separator);
            if (names == null || names.length < 2) {
                continue;
            }
            final String abi = names[names.length - 2];
            // Unknown directory names are dropped, so every key of the result is an abiBits key.
            // Each list is created on first use.
            if (abiBits.containsKey(abi)) {
                if (abiEntries.get(abi) == null) {
                    abiEntries.put(abi, new LinkedList<ZipEntry>());
                }
                abiEntries.get(abi).add(entry);
            }
        }

        SdkLogger.info(StringDecoder.decryptString(new byte[]{}, 253),
                new StringBuilder(
                        StringDecoder.decryptString(new byte[]{}, 168))
                        .append(apk.getName())
                        .append(Base64Decryptor.decodeString(new byte[]{}, 200))
                        .append(abiEntries.toString()).toString());

        return abiEntries;
    }

    /**
     * Picks an ABI from the libraries packaged in the app's own APK. Any failure, or finding no
     * match, falls through to the device's primary ABI at the end.
     */
    private static String detectAbiFromApk(JSONObject obj) {
        try {
            final Context context = SdkContext.getContext();
            final String apkFile = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.sourceDir;
            final ZipFile apk = new ZipFile(new File(apkFile));

            // The key set is copied before the ZIP is closed. A close failure is only logged.
            Map<String, List<ZipEntry>> abiEntries = listAbiEntries(apk);

            Set<String> available = new HashSet<>(abiEntries.keySet());

            try {
                apk.close();
            } catch (IOException e) {
                SdkLogger.debug(
                        StringDecoder.decryptString(new byte[]{}, 200),
                        StringDecoder.decryptString(new byte[]{}, 79));
            }

            // Device ABIs in preference order; the pre-Lollipop form has just the primary and
            // secondary ABI.
            String[] supportedAbis;
            if (BuildUtils.isAtLeastLollipop()) {
                supportedAbis = Build.SUPPORTED_ABIS;
            } else {
                supportedAbis = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
            }

            // With no native libraries packaged, any ABI works, so the device's first choice is
            // returned.
            if (available.isEmpty()) {
                SdkLogger.debug(Base64Decryptor.decodeString(new byte[]{}, 97),
                        new StringBuilder(
                                Base64Decryptor.decodeString(new byte[]{}, 186))
                                .append(supportedAbis[0]).toString());
                putJsonValue(obj, StringDecoder.decryptString(new byte[]{}, 43), supportedAbis[0]);
                return supportedAbis[0];
            } else {
                // Walks device ABIs in preference order, so the most preferred ABI the APK ships
                // wins. If none is shipped, control leaves the try and reaches the fallback below.
                for (String abi : supportedAbis) {
                    if (available.contains(abi)) {
                        SdkLogger.debug(StringDecoder.decryptString(new byte[]{}, 247),
                                StringDecoder.decryptString(new byte[]{}, 69)
                                        .concat(String.valueOf(abi)));
                        putJsonValue(obj, StringDecoder.decryptString(new byte[]{}, 119), abi);
                        return abi;
                    }
                }
            }
        } catch (Throwable e) {
            // Any Throwable, including a missing package or an unreadable ZIP, is logged and
            // recorded, then handled by the same fallback.
            SdkLogger.error(Base64Decryptor.decodeString(new byte[]{}, 56),
                    StringDecoder.decryptString(new byte[]{}, 233), e);
            putJsonValue(obj,
                    Base64Decryptor.decodeString(new byte[]{}, 202), Base64Decryptor.decodeString(new byte[]{}, 217));
        }

        if (BuildUtils.isAtLeastLollipop()) {
            String key = StringDecoder.decryptString(new byte[]{}, 176);
            String[] supportABIs = Build.SUPPORTED_ABIS;
            putJsonValue(obj, key, supportABIs[0]);
            return supportABIs[0];
        } else {
            String key = Base64Decryptor.decodeString(new byte[]{}, 213);
            // This local shadows the static cpuAbi field; it is read fresh from Build.
            String cpuAbi = Build.CPU_ABI;
            putJsonValue(obj, key, cpuAbi);
            return cpuAbi;
        }
    }

    /**
     * Returns the value computed at class load. Detection is rerun only when that value is null.
     */
    public static String getAbi() {
        if (cachedAbi != null) {
            return cachedAbi;
        } else {
            return cachedAbi = detectAbi();
        }
    }

    /**
     * Returns the ABI the system recorded for the app only when it agrees with the running
     * process. Null tells the caller to scan the APK instead; null is returned before Lollipop,
     * when no ABI is recorded, on a width mismatch and on any exception.
     */
    private static String probeAbi(JSONObject obj) {
        if (!BuildUtils.isAtLeastLollipop()) {
            return null;
        }

        try {
            Context context = SdkContext.getContext();
            final ApplicationInfo info = context.getApplicationInfo();
            // The ABI string is read from a field of ApplicationInfo looked up by name through
            // FieldReader.
            String abi = (String) FieldReader.readFieldByName(info, Base64Decryptor.decodeString(new byte[]{99, 65, 74, 112, 67, 87, 65, 115, 82, 54, 47, 47, 53, 112, 86, 117, 84, 119, 61, 61, 10}, 16));
            SdkLogger.debug(Base64Decryptor.decodeString(new byte[]{}, 43),
                    StringDecoder.decryptString(new byte[]{}, 222).concat(String.valueOf(abi)));

            putJsonValue(obj, StringDecoder.decryptString(new byte[]{}, 63), abi);

            if (abi == null) {
                return null;
            }

            // 进程位数，0 表示未知
            int bits = 0;
            // Process.is64Bit needs Marshmallow. If it throws, bits stays 0 and is treated as
            // unknown.
            if (BuildUtils.isAtLeastMarshmallow()) {
                try {
                    bits = Process.is64Bit() ? 64 : 32;
                    SdkLogger.debug(StringDecoder.decryptString(new byte[]{}, 229), StringDecoder.decryptString(new byte[]{}, 132).concat(String.valueOf(bits)));
                } catch (Exception ignore) {
                    SdkLogger.debug(Base64Decryptor.decodeString(new byte[]{88, 106, 57, 74, 76, 86, 77, 73, 86, 112, 84, 87, 56, 113, 86, 81, 97, 69, 100, 88, 10}, 98),
                            StringDecoder.decryptString(new byte[]{}, 40).concat(String.valueOf(bits)));
                }
            } else {
                SdkLogger.debug(Base64Decryptor.decodeString(new byte[]{84, 105, 57, 90, 80, 85, 77, 89, 82, 111, 84, 71, 52, 114, 86, 65, 101, 70, 100, 72, 10}, 232),
                        StringDecoder.decryptString(new byte[]{78, 47, 89, 61, 67, 24, 70, -124, -58, -30, -75, 64, 120, 87, 71, -16, 25, -17, 43, 43, -111, -49, 82, -30, -74, 115, 67, 91, -110, 69, -13, -77, -97, -113, -67, 114, -107, 24, -81, 7, 84, -123, -104, -75, 24, -62, -124, 38, -64, 105, -2, -121, -69, 64, -62}, 128));
                bits = 0;
            }
            putJsonValue(obj, StringDecoder.decryptString(new byte[]{126, 12, 97, 15, 98, 47, 78, -88, -25, -17, -72}, 23), String.valueOf(bits));

            // With an unknown width there is nothing to compare, so the recorded ABI is accepted
            // as is.
            if (bits == 0) {
                SdkLogger.debug(StringDecoder.decryptString(new byte[]{-34, -65, -55, -83, -45, -120, -42, 20, 86, 114, 37, -48, -24, -57, -41}, 82),
                        StringDecoder.decryptString(new byte[]{88, 57, 79, 43, 85, 14, 80, -110, -48, -12, -93, 86, 110, 65, 81, -26, 15, -7, 61, 61, -121, -39, 68, -12, -96, 101, 85, 77, -124, 83, -27, -91, -108, -120, -22, 36, -28, 101, -60, 107, 10, -12, -17, -101}, 83)
                                .concat(abi));

                return abi;
            }

            // abiBits.get returns an Integer that is unboxed here. An ABI missing from the table
            // makes it null, and the resulting NullPointerException is caught below, giving null.
            // For example, an ABI mapped to 32 in a 64-bit process returns null, and detectAbi
            // then scans the APK.
            if (abiBits.get(abi) == bits) {
                SdkLogger.debug(StringDecoder.decryptString(new byte[]{-34, -65, -55, -83, -45, -120, -42, 20, 86, 114, 37, -48, -24, -57, -41}, 242),
                        StringDecoder.decryptString(new byte[]{30, 127, 9, 109, 19, 72, 22, -44, -106, -78, -27, 16, 40, 7, 23, -96, 73, -65, 123, 123, -63, -97, 2, -78, -26, 35, 19, 11, -62, 21, -93, -29, -47, -51, -81, 97, -95, 32, -127, 46, 79, -79, -86, -34}, 58).concat(abi));

                return abi;
            } else {
                return null;
            }
        } catch (Exception e) {
            SdkLogger.error(StringDecoder.decryptString(new byte[]{}, 224),
                    Base64Decryptor.decodeString(new byte[]{}, 139), e);
            putJsonValue(obj, Base64Decryptor.decodeString(new byte[]{}, 189), StringDecoder.decryptString(new byte[]{}, 176));
        }
        return null;
    }

    /**
     * Puts one pair, logging instead of propagating a JSONException so diagnostics never interrupt
     * detection.
     */
    private static void putJsonValue(JSONObject obj, String key, String value) {
        try {
            obj.put(key, value);
        } catch (JSONException e) {
            SdkLogger.logThrowable(e);
        }
    }
}
