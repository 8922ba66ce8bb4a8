/*
 * Reads, writes and deletes files that hold text and JSON for diagnostics. Reading goes through
 * readLines, which readFileText and readConfig build on, and writing goes through writeFile, which
 * saveJsonToFile and saveTimestampedLog use. readConfig maps a JSON file's keys onto a
 * ConfigModel, saveJsonToFile wraps caller data in a four-key JSON object, and saveTimestampedLog
 * appends one entry per call to a cache file. The methods keep no state, so they can be called in
 * any order.
 */
package com.bytedance.diagnostics;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

import app.crypto.Base64Decryptor;

import com.bytedance.crash.report.ConfigModel;
import com.bytedance.sdk.component.utils.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUtils {

    /**
     * Any failure, such as an empty path, a missing file or text that is not a JSON object, is
     * caught here and gives a null result instead of an exception.
     */
    public static ConfigModel readConfig(String filePath) {
        try {
            JSONObject jSONObject = new JSONObject(readFileText(filePath));
            ConfigModel configModel = new ConfigModel();
            // A missing key does not fail the read: optString gives an empty string, optJSONObject
            // gives null, and optBoolean below falls back to false.
            configModel.setName(jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 78)));
            configModel.setData(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 118)));
            configModel.setExtra(jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 91)));
            configModel.setFlag(jSONObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 170), false));
            return configModel;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Lines are joined with no separator, so the file's line breaks are dropped: a file holding
     * "a" and "b" on two lines reads as "ab".
     */
    public static String readFileText(String filePath) throws IOException {
        return readLines(filePath, null);
    }

    /**
     * Truncates the file unless append is true, in which case content is added at its end.
     */
    public static void writeFile(@NonNull File file, @NonNull String content, boolean append) throws IOException {
        // Empty or null content returns before anything is touched, so no file or directory is
        // created for it.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Creates any missing parent directories so that opening the stream does not fail on a
        // fresh path.
        file.getParentFile().mkdirs();
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file, append);
            // The bytes use the platform's default charset.
            fileOutputStream.write(content.getBytes());
            fileOutputStream.flush();
        } finally {
            // Runs even when write throws, so the stream is closed on every path while the
            // IOException still reaches the caller.
            IoUtils.closeQuietly(fileOutputStream);
        }
    }

    /**
     * Returns false for an empty path, for a file that does not exist, or when the delete fails.
     */
    public static boolean deleteFilePath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists() && file.delete();
    }

    public static boolean deleteFile(File file) {
        return file.exists() && file.delete();
    }

    /**
     * Returns null for an empty path, while a missing or unreadable file throws IOException
     * instead.
     */
    public static String readLines(String filePath, String lineSeparator) throws IOException {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(file));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
                // The separator follows every line, the last one included: with separator "\n", a
                // file of "a" then "b" gives "a\nb\n".
                if (lineSeparator != null) {
                    sb.append(lineSeparator);
                }
            }
        } finally {
            IoUtils.closeQuietly(bufferedReader);
        }
        return sb.toString();
    }

    public static String saveJsonToFile(File file, String fileName, String str2, JSONObject jSONObject, boolean z) {
        return saveJsonToFile(file, fileName, str2, jSONObject, null, z);
    }

    /**
     * Creates the directory if it is absent and overwrites the named file rather than appending. A
     * null str3 is stored as an empty string.
     */
    public static String saveJsonToFile(File file, String fileName, String str2, JSONObject jSONObject, String str3, boolean z) {
        if (!file.exists()) {
            file.mkdirs();
        }
        File outputFile = new File(file, fileName);
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put(StringDecoder.decryptString(new byte[]{}, 121), str2);
            jSONObject2.put(StringDecoder.decryptString(new byte[]{}, 76), jSONObject);
            jSONObject2.put(Base64Decryptor.decodeString(new byte[]{}, 65), str3 == null ? "" : str3);
            jSONObject2.put(Base64Decryptor.decodeString(new byte[]{}, 158), z);
            writeFile(outputFile, jSONObject2.toString(), false);
        } catch (JSONException e) {
            Logger2.logException(e);
        } catch (IOException e) {
            Logger2.logException(e);
        }
        // The path is returned even if nothing was written, because JSON and I/O failures above
        // are only logged.
        return outputFile.getAbsolutePath();
    }

    /**
     * Each call appends one entry that starts with the current time in milliseconds, and a null
     * str or str2 is replaced by a fixed text. Only IOException is caught, so other failures reach
     * the caller.
     */
    public static void saveTimestampedLog(Context context, String str, String str2) {
        try {
            String logEntryTemplate = new StringBuilder().append(System.currentTimeMillis()).append(Base64Decryptor.decodeString(new byte[]{}, 125)).append(str == null ? Base64Decryptor.decodeString(new byte[]{}, 50) : str).append(StringDecoder.decryptString(new byte[]{}, 136)).append(str2 == null ? Base64Decryptor.decodeString(new byte[]{}, 240) : str2).append(StringDecoder.decryptString(new byte[]{}, 237)).toString();
            writeFile(CachePaths.getSecondaryFile(context), logEntryTemplate, true);
        } catch (IOException e) {
            Logger2.logException(e);
        }
    }
}
