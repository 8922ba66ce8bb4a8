/*
 * Static helpers for reading, writing, creating and deleting files by path, and for reading
 * class-loader resources and app assets. Failures are caught and returned as an empty string or
 * false rather than thrown, usually after printing the stack trace. readFile, createFile and
 * deleteRecursively gate on isUsablePath, which rejects empty paths and then defers to
 * StringBuilderHelper.isValid. No Singleton instance state is used; every member is static.
 */
package app.bitmap;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import app.crypto.Base64Decryptor;
import app.event.registry.Singleton;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class FileUtils extends Singleton {

    private static final int BUFFER_SIZE = 1024;
    private static final String CONSTANT_TEXT = Base64Decryptor.decodeString(new byte[] {}, 77);

    /**
     * Null or empty paths and paths that do not exist both give false, so a missing path never
     * counts as a directory.
     */
    public static boolean isDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        return file.exists() && file.isDirectory();
    }

    public static String readFile(String path) {
        String result = "";
        // An unusable path skips reading entirely and leaves the result as the empty string.
        if (isUsablePath(path)) {
            byte[] buffer = null;
            FileInputStream input = null;
            try {
                input = new FileInputStream(new File(path));
                // The buffer is sized from available() and filled by one read call; if opening the
                // stream throws, the buffer stays null and the empty string is returned.
                buffer = new byte[input.available()];
                input.read(buffer);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (null != input) {
                        input.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (buffer != null) {
                result = new String(buffer, StandardCharsets.UTF_8);
            }
        }

        return result;
    }

    public static void writeFile(String path, String content) {
        try {
            String state = Environment.getExternalStorageState();
            // Writing happens only when the external storage state equals a decoded state name;
            // otherwise the call returns without writing.
            if (state.equals(StringDecoder.decryptString(new byte[] {}, 106))) {
                File file = new File(path);
                // Passing false truncates an existing file instead of appending to it.
                FileOutputStream fos = new FileOutputStream(file,false);
                byte[] bytes = content.getBytes(Base64Decryptor.decodeString(new byte[] {}, 88));
                fos.write(bytes);
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String readResource(String fileName, Context context) {

        if (context == null) {
            return "";
        }

        // Resources come from the class loader of the given context's class, not from the app's
        // asset manager.
        ClassLoader classLoader = context.getClass().getClassLoader();
        InputStream inputStream = classLoader.getResourceAsStream(fileName);

        if (inputStream == null) {
            return "";
        }

        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // Lines are joined without line separators, and reading stops once the reader reports
            // no input ready.
            while (bufferedReader.ready()) {
                stringBuilder.append(bufferedReader.readLine());
            }

            bufferedReader.close();
        } catch (IOException e) {
            return "";
        }

        return stringBuilder.toString();
    }

    public static String getExternalFilesPath(Context context) {
        String path = "";
        // Null asks for the root of the app's external files directory; when that directory is
        // unavailable the path stays empty.
        File file =  context.getExternalFilesDir(null);
        if (file != null) {
            path = file.getAbsolutePath();
        }
        return path;
    }

    public static boolean createFile(String path) {
        if (isUsablePath(path)) {
            return false;
        }

        try {
            File file = new File(path);
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isUsablePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        return StringBuilderHelper.isValid(path);
    }

    public static String getFilesPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    public static boolean deleteRecursively(String path) {
        if (isUsablePath(path)) {
            File file = new File(path);
            // A plain file is deleted and that result returned; for a directory each child is
            // visited recursively and the method then returns false.
            if (file.isFile()) {
                return file.delete();
            }
            else if (file.isDirectory()) {
                File[] subFiles = file.listFiles();
                if (subFiles != null) {
                    for(File subFile : subFiles) {
                        deleteRecursively(subFile.getAbsolutePath());
                    }
                }
            }
        }

        return false;
    }

    public static String readAssetFile(String filename, Context context) {
        // Checking existence first means a missing asset yields the empty string without trying to
        // open it.
        boolean exist = assetExists(filename, context);
        if (!exist) {
            return "";
        }

        AssetManager assetManager = context.getAssets();
        try {
            InputStream inputStream = assetManager.open(filename);
            // Sized from available(), filled by a single read, then decoded as UTF-8.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);

            inputStream.close();
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static boolean isNonEmptyDirectory(String path) {
        File directory = new File(path);
        if (directory.exists()) {
            File[] files = directory.listFiles();
            // listFiles gives null for a non-directory, so a plain file returns false, as does an
            // empty directory.
            return files != null && files.length > 0;
        }

        return false;
    }

    public static boolean assetExists(String filename, Context context) {
        if (TextUtils.isEmpty(filename)) {
            return false;
        }

        AssetManager assetManager = context.getAssets();
        try {
            String fileDir = "";
            String fileName = filename;
            // A separator found after the first character splits the name: the text before its
            // last occurrence is the asset directory to list and the text after it is the entry to
            // match; otherwise the root asset directory is listed.
            if (filename.lastIndexOf(Base64Decryptor.decodeString(new byte[] {}, 192)) > 0) {
                fileDir  = filename.substring(0, filename.lastIndexOf(Base64Decryptor.decodeString(new byte[] {}, 198)));
                fileName = filename.substring(filename.lastIndexOf(Base64Decryptor.decodeString(new byte[] {}, 88))+ 1, filename.length());
            }

            String[] list = assetManager.list(fileDir);
            if (list == null) {
                return false;
            }

            for (String value : list) {
                if (value.equals(fileName)) {
                    return true;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

}
