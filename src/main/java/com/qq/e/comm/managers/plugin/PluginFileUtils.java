/*
 * Keeps a plugin's files in an app-private directory whose name gets a suffix from the current
 * process name, so each process can use its own directory. checkSdkVersion compares a stored
 * version string with SDKStatus.getSDKVersion(). When they differ, it rewrites the stored version
 * and calls cleanupOldPlugins, which clears the older directory and one entry of the current one.
 * moveFile tries a rename first and falls back to copyStreamToFile, optionally followed by
 * makeReadOnlyIfNeeded. The stream helpers release what they open through closeQuietly.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import app.crypto.Base64Decryptor;

public class PluginFileUtils {

    /**
     * Both directory names are built once, when the class initializes, from whatever process name
     * ProcessNameUtils has cached at that moment; if none is cached yet, the names carry no suffix
     * for the rest of the process.
     */
    public static String pluginDirName =
            ProcessNameUtils.appendProcessSuffix(StringDecoder.decryptString(new byte[]{}, 150));

    public static String oldPluginDirName =
            ProcessNameUtils.appendProcessSuffix(StringDecoder.decryptString(new byte[]{}, 52));


    /**
     * Returns false for a null stream or file, or when the parent directory is missing and cannot
     * be created. Returns true after the data is copied in 16 KB chunks. Errors are logged and
     * rethrown. Once the try is entered, both streams are closed on every path; the early null
     * return closes nothing.
     */
    public static boolean copyStreamToFile(InputStream inputStream, File file) throws Throwable {
        FileOutputStream fileOutputStream = null;
        if (inputStream == null || file == null) {
            return false;
        }
        boolean copied = false;
        try {
            File parentFile = file.getParentFile();
            if (parentFile == null || parentFile.exists() || parentFile.mkdirs()) {
                if (!file.canWrite()) {
                    file.setWritable(true);
                }
                fileOutputStream = new FileOutputStream(file);
                byte[] buffer = new byte[16384];
                while (true) {
                    int read = inputStream.read(buffer);
                    // Any read result of 0 or less ends the loop and counts as a finished copy.
                    if (read > 0) {
                        fileOutputStream.write(buffer, 0, read);
                    } else {
                        copied = true;
                        break;
                    }
                }
            } else {
                GDTLogger.e(StringDecoder.decryptString(new byte[]{}, 174) + parentFile.getAbsolutePath());
            }
        } catch (Throwable th) {
            GDTLogger.e(Base64Decryptor.decodeString(new byte[]{}, 33), th);
            throw th;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(fileOutputStream);
        }
        return copied;
    }

    /**
     * On first use the version file is absent, readFileToString returns null, the comparison
     * fails, and cleanup runs. The new version is written before cleanup, so a later call sees
     * matching versions and does not clean up again even if this cleanup failed. Errors are only
     * logged as warnings.
     */
    public static void checkSdkVersion(Context context) {
        try {
            File file = new File(context.getDir(pluginDirName, 0), StringDecoder.decryptString(new byte[]{}, 106));
            String readFileToString = readFileToString(file);
            if (TextUtils.equals(readFileToString, SDKStatus.getSDKVersion())) {
                return;
            }
            writeStringToFile(SDKStatus.getSDKVersion(), file);
            cleanupOldPlugins(context);
        } catch (Throwable th) {
            GDTLogger.w(th.getMessage(), th);
        }
    }


    public static boolean makeReadOnlyIfNeeded(File file, Context context) {
        // setReadOnly is called only when the device runs API 34 or higher and the app also
        // targets 34 or higher. In every other case, including a null context, this returns true
        // without touching the file.
        if (Build.VERSION.SDK_INT < 34 || context == null || context.getApplicationInfo() == null || context.getApplicationInfo().targetSdkVersion < 34) {
            return true;
        }
        return file.setReadOnly();
    }

    public static File getMarkerFile(Context context) {
        return new File(context.getDir(pluginDirName, 0), Base64Decryptor.decodeString(new byte[]{}, 235));
    }

    /**
     * A null file is reported as an IOException. The result of mkdirs is not checked, so a missing
     * directory surfaces as an exception from the stream constructor. Open and write errors
     * propagate, and the writer is always closed quietly.
     */
    public static void writeStringToFile(String content, File file) throws IOException {
        if (file == null) {
            throw new IOException(StringDecoder.decryptString(new byte[]{}, 157));
        }
        File parentFile = file.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
        }
        OutputStreamWriter outputStreamWriter = null;
        try {
            outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), StringDecoder.decryptString(new byte[]{}, 243));
            outputStreamWriter.write(content);
        } finally {
            closeQuietly(outputStreamWriter);
        }
    }

    /**
     * A missing file yields null rather than an exception. Lines are joined without separators, so
     * a file holding "1.0" and "2" on two lines reads as "1.02".
     */
    public static String readFileToString(File file) throws IOException {
        if (file == null || !file.exists()) {
            return null;
        }
        BufferedReader bufferedReader = null;
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), StringDecoder.decryptString(new byte[]{}, 138));
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            String sb2 = sb.toString();
            try {
                bufferedReader.close();
            } catch (Exception unused) {
            }
            return sb2;
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception unused2) {
                }
            }
            throw th;
        }
    }

    public static File getDataFile(Context context) {
        return new File(context.getDir(pluginDirName, 0), Base64Decryptor.decodeString(new byte[]{}, 82));
    }

    public static void cleanupOldPlugins(Context context) {
        try {
            File dir = context.getDir(pluginDirName, 0);
            // When this marker file exists in the current directory, nothing is deleted.
            if (new File(dir, StringDecoder.decryptString(new byte[]{}, 111)).exists()) {
                return;
            }
            File dir2 = context.getDir(oldPluginDirName, 0);
            // Passing false empties these directories but keeps the directories themselves.
            deleteRecursively(dir2, false);
            deleteRecursively(new File(dir, StringDecoder.decryptString(new byte[]{}, 177)), false);
        } catch (Throwable th) {
            GDTLogger.w(th.getMessage(), th);
        }
    }

    /**
     * Does nothing for null or for anything that is not a directory. Nested directories are always
     * removed along with their contents, and deleteSelf only decides whether the top directory is
     * removed too. Failed deletes are ignored.
     */
    public static void deleteRecursively(File file, boolean deleteSelf) {
        if (file == null || !file.isDirectory()) {
            return;
        }
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            return;
        }
        for (File child : listFiles) {
            if (child.isDirectory()) {
                deleteRecursively(child, true);
            } else {
                child.delete();
            }
        }
        if (deleteSelf) {
            file.delete();
        }
    }

    /**
     * Returns false when either file is null or the source is missing. If rename fails, the bytes
     * are copied instead, the source stays in place, and any exception gives false. With
     * makeReadOnly set, success also requires makeReadOnlyIfNeeded to return true.
     */
    public static boolean moveFile(File source, File target, Context context, boolean makeReadOnly) {
        if (source == null || target == null) {
            return false;
        }
        if (!source.exists()) {
            return false;
        }
        if (!source.renameTo(target)) {
            try {
                boolean copyStreamToFile = copyStreamToFile(new FileInputStream(source), target);
                return makeReadOnly ? copyStreamToFile && makeReadOnlyIfNeeded(target, context) : copyStreamToFile;
            } catch (Throwable unused) {
                return false;
            }
        }
        return !makeReadOnly || makeReadOnlyIfNeeded(target, context);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception unused) {
            }
        }
    }
}
