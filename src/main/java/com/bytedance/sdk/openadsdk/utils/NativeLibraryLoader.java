/*
 * Loads native libraries. When a plugin library directory exists, it first invokes a declared
 * Runtime method through reflection, bound to this class's dex class loader; otherwise, or if that
 * fails, it uses System.loadLibrary. If that also throws, recovery reuses a previously extracted
 * file in the app's native library directory, or unpacks one from an archive there, and loads it
 * by absolute path. Failures are reported with the library name and a message unless the app is
 * flagged debuggable. State shared across calls: nativeLoadEnabled (turned off for the process by
 * one reflective failure), the cached reflective Method and the cached debuggable flag.
 */
package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.io.stream.util.CloseUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;

import dalvik.system.BaseDexClassLoader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeLibraryLoader {
    /**
     * Null until isDebuggable first runs, then fixed for the process.
     */
    private static Boolean debuggableCache;
    private static Method loadMethod;
    /**
     * Set at class initialisation, so SdkContext must already have a context when this class is
     * first touched.
     */
    private static boolean nativeLoadEnabled = getLibraryDir().exists();

    private static boolean loadLibraryReflective(String libraryName) {
        try {
            if (loadMethod == null) {
                // Looked up only once and kept in loadMethod for later calls.
                loadMethod = Runtime.class.getDeclaredMethod(Base64Decryptor.decodeString(new byte[]{}, 226), String.class, ClassLoader.class);
                loadMethod.setAccessible(true);
            }
            BaseDexClassLoader baseDexClassLoader = (BaseDexClassLoader) NativeLibraryLoader.class.getClassLoader();
            if (loadMethod == null || baseDexClassLoader == null) {
                return false;
            }
            String libraryPath = baseDexClassLoader.findLibrary(libraryName);
            // Holding the class lock makes concurrent reflective loads run one at a time.
            synchronized (NativeLibraryLoader.class) {
                loadMethod.invoke(null, libraryPath, baseDexClassLoader);
            }
            return true;
        } catch (Throwable error) {
            // Any failure disables the reflective path for every later call, so later loads go
            // straight to System.loadLibrary.
            nativeLoadEnabled = false;
            JSONObject details = new JSONObject();
            try {
                details.putOpt(Base64Decryptor.decodeString(new byte[]{}, 194), libraryName);
                details.putOpt(Base64Decryptor.decodeString(new byte[]{}, 86), Base64Decryptor.decodeString(new byte[]{}, 232));
            } catch (JSONException ignored) {
            }
            AdEventReporter.getInstance().reportErrorDetails(StringDecoder.decryptString(new byte[]{}, 123), details, error);
            // Returning false makes loadLibrary fall back to System.loadLibrary.
            return false;
        }
    }

    public static File getLibraryDir() {
        File pluginDir = PluginDirs.getPluginDir(SdkContext.getContext());
        return new File(pluginDir, StringDecoder.decryptString(new byte[]{}, 134));
    }

    public static void loadLibrary(String libraryName) {
        try {
            // Short-circuits: for example, if the library directory was missing at startup, the
            // reflective attempt is skipped entirely.
            if (!nativeLoadEnabled || !loadLibraryReflective(libraryName)) {
                System.loadLibrary(libraryName);
            }
        } catch (Throwable error) {
            // Only errors from System.loadLibrary get here, because the reflective helper catches
            // everything itself. An error rethrown while loading by path escapes from loadLibrary.
            recoverLibrary(libraryName, error);
        }
    }

    /**
     * Returns true only when a load succeeds. An already extracted file is tried before the
     * archive, so extraction happens only once unless a bad copy was deleted.
     */
    private static boolean recoverLibrary(String libraryName, Throwable error) {
        String libDir = SdkConfig.getNativeLibDir(SdkContext.getContext());
        StringBuilder builder = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 227));
        builder.append(libraryName);
        String fileName = StringBuilderHelper.appendDecoded(new byte[]{}, 218, builder);
        File file = new File(libDir, Base64Decryptor.decodeString(new byte[]{}, 83).concat(String.valueOf(fileName)));
        // A zero-length leftover is ignored and the archive is tried instead.
        if (file.exists() && file.length() > 0) {
            return tryLoadFromPath(libraryName, file.getAbsolutePath());
        }
        File archive = new File(libDir, StringDecoder.decryptString(new byte[]{}, 168));
        if (archive.exists() && archive.length() > 0) {
            // extractLibrary never throws, so success is judged only by the file check that
            // follows.
            extractLibrary(archive, file, fileName);
            File extracted = new File(libDir, Base64Decryptor.decodeString(new byte[]{}, 133).concat(String.valueOf(fileName)));
            if (extracted.exists() && extracted.length() > 0) {
                try {
                    // Retries the normal lookup first, then falls back to loading the absolute
                    // path.
                    System.loadLibrary(libraryName);
                    return true;
                } catch (Throwable ignored) {
                    return tryLoadFromPath(libraryName, extracted.getAbsolutePath());
                }
            } else {
                StringBuilder messageBuilder = StringBuilderHelper.newBuilder(fileName);
                // Reached when the archive held no usable entry or extraction wrote nothing.
                reportLoadError(libraryName, StringBuilderHelper.appendDecoded(new byte[]{}, 188, messageBuilder), error);
            }
        } else {
            // Neither an extracted file nor a non-empty archive exists.
            reportLoadError(libraryName, StringDecoder.decryptString(new byte[]{}, 192), error);
        }
        return false;
    }

    public static boolean isDebuggable() {
        Boolean cached = debuggableCache;
        if (cached != null) {
            return cached.booleanValue();
        }
        // FALSE is stored before querying, so if the lookup throws, the result stays false and is
        // never retried.
        debuggableCache = Boolean.FALSE;
        try {
            Context context = SdkContext.getContext();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
            if ((packageInfo.applicationInfo.flags & 1) != 0) {
                debuggableCache = Boolean.TRUE;
            }
        } catch (Exception e) {
            Logger2.logError(StringDecoder.decryptString(new byte[]{}, 192), e);
        }
        return debuggableCache.booleanValue();
    }

    /**
     * Returns true on success. On failure it deletes the file so the next recovery re-extracts
     * instead of reusing it, reports the error, and rethrows it to the caller.
     */
    private static boolean tryLoadFromPath(String libraryName, String path) {
        try {
            System.load(path);
            return true;
        } catch (Throwable error) {
            new File(path).delete();
            StringBuilder builder = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 79));
            builder.append(libraryName);
            reportLoadError(libraryName, StringBuilderHelper.appendDecodedText(new byte[]{}, 179, builder), error);
            throw error;
        }
    }

    // Copies the matching entry of the archive into the target file.
    private static void extractLibrary(File archive, File target, String fileName) {
        // The outer catch logs every failure, so callers never see an exception from extraction.
        try {
            ZipFile zipFile = new ZipFile(archive);
            StringBuilder entryPath = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 102));
            entryPath.append(com.bytedance.sdk.openadsdk.core.abi.AbiDetector.getAbi());
            entryPath.append(Base64Decryptor.decodeString(new byte[]{}, 114));
            entryPath.append(fileName);
            // An ABI-specific entry path is tried first; the generic path below is the fallback.
            ZipEntry entry = zipFile.getEntry(entryPath.toString());
            if (entry == null) {
                entry = zipFile.getEntry(StringDecoder.decryptString(new byte[]{}, 145).concat(String.valueOf(fileName)));
            }
            if (entry == null) {
                // With no matching entry nothing is written, and the caller's existence check then
                // reports the failure.
                return;
            }
            // Creates the target's directory so the output stream can be opened.
            target.getParentFile().mkdirs();
            InputStream inputStream = null;
            OutputStream outputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(target);
                inputStream = new BufferedInputStream(zipFile.getInputStream(entry));
                outputStream = new BufferedOutputStream(fileOutputStream);
                // A 100 KB copy buffer (102400 = 100 × 1024).
                byte[] buffer = new byte[102400];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
            } catch (Throwable error) {
                // Streams are closed before rethrowing so a failed copy leaves no open handles;
                // the outer catch logs the error.
                CloseUtils.closeQuietly(inputStream);
                CloseUtils.closeQuietly(outputStream);
                CloseUtils.closeQuietly(fileOutputStream);
                throw error;
            }
            CloseUtils.closeQuietly(inputStream);
            CloseUtils.closeQuietly(outputStream);
            CloseUtils.closeQuietly(fileOutputStream);
        } catch (Throwable error) {
            Logger2.logError(Base64Decryptor.decodeString(new byte[]{}, 30), error);
        }
    }

    /**
     * For one specific library name, a failure also clears AdSettings.nativeLibReady. Reporting is
     * skipped when isDebuggable returns true.
     */
    private static void reportLoadError(String libraryName, String message, Throwable error) {
        if (Base64Decryptor.decodeString(new byte[]{}, 196).equals(libraryName)) {
            AdSettings.nativeLibReady = false;
        }
        if (!isDebuggable()) {
            JSONObject details = new JSONObject();
            try {
                details.putOpt(Base64Decryptor.decodeString(new byte[]{}, 41), libraryName);
                details.putOpt(StringDecoder.decryptString(new byte[]{}, 66), message);
            } catch (JSONException ignored) {
            }
            AdEventReporter.getInstance().reportErrorDetails(StringDecoder.decryptString(new byte[]{}, 119), details, error);
        }
    }
}
