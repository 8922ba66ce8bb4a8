/*
 * Wipes the app's on-disk data in a fixed order: the internal cache, the external cache, two paths
 * built from the package name, the files directory, and then any caller-given paths. Every target
 * goes through deleteRecursiveSafely. That method walks a directory depth-first, deletes and logs
 * each file, and finally tries to remove the directory itself. Log tags and messages, the expected
 * storage state and the path prefixes are all decoded at run time from byte arrays. No state is
 * kept between calls.
 */
package app.bitmap;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.strings.codec.runtime.StringDecoder;

import java.io.File;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class CacheCleaner {

    /**
     * The external cache is only touched when the current external storage state equals the
     * decoded string; any other state skips it silently.
     */
    private static void clearExternalCache(Context context) {
        byte[] stateData = new byte[]{};
        String requiredState = Base64Decryptor.decodeString(stateData, 179);
        if (Environment.getExternalStorageState().equals(requiredState)){
            deleteRecursiveSafely(context.getExternalCacheDir());
        }
    }

    private static void clearFilesDir(Context context) {
        deleteRecursiveSafely(context.getFilesDir());
    }

    /**
     * The path is built as decoded prefix plus package name, and that builder is passed to the
     * helper. The helper's returned string, not the builder, is what gets deleted.
     */
    private static void clearPackageDataPath(Context context) {
        StringBuilder pathBuilder = new StringBuilder();
        byte[] prefixData = new byte[]{};
        String prefix =  Base64Decryptor.decodeString(prefixData, 155);
        String packageName = context.getPackageName();
        String path = StringBuilderHelper.decodeWithBuilder(new byte[]{}, 94, pathBuilder.append(prefix).append(packageName));
        deleteRecursiveSafely(new File(path));
    }

    /**
     * Steps run one after another, and each is skipped quietly if its target is missing. An empty
     * varargs list adds nothing. A null element reaches new File(null), which throws
     * NullPointerException and stops the remaining paths.
     */
    public static void clearAllCaches(final Context context, final String... paths) {
        clearCacheDir(context);
        clearExternalCache(context);
        clearPackageDataPath(context);
        clearExtraPackageDataPath(context);
        clearFilesDir(context);
        for(String path : paths) {
            clearPath(path);
        }
    }

    private static void deleteRecursive(File s) {
        byte[] tagData = new byte[]{};
        String TAG = StringDecoder.decryptString(tagData, 19);
        if(s != null && s.exists() && s.isDirectory()) {
            for(File f : s.listFiles()) {
                byte[] messageData = new byte[]{};
                String String = Base64Decryptor.decodeString(messageData, 135) + f.getPath();
                Log.i(TAG,String);
                try {
                    if(f.isDirectory()) {
                        deleteRecursive(f);
                    } else {
                        f.deleteOnExit();
                    }
                } catch(Exception e) {
                    byte[] errorData = new byte[]{};
                    String errorMessage = StringDecoder.decryptString(errorData, 176) + e.toString();
                    byte[] errorTagData = new byte[]{};
                    String errorTag = StringDecoder.decryptString(errorTagData, 105);
                    Log.i(errorTag,errorMessage);
                }
            }
            s.delete();
        }
    }

    private static void clearCacheDir(Context context) {
        deleteRecursiveSafely(context.getCacheDir());
    }

    private static void clearPath(String path) {
        deleteRecursiveSafely(new File(path));
    }

    private static void deleteDb(Context context, String name) {
        context.deleteDatabase(name);
    }

    /**
     * Works like clearPackageDataPath but with a different decoded prefix and helper key, so it
     * removes a second package-based location.
     */
    private static void clearExtraPackageDataPath(Context context) {
        StringBuilder pathBuilder = new StringBuilder();
        byte[] prefixData = new byte[]{};
        String prefix = Base64Decryptor.decodeString(prefixData, 118);
        String packageName = context.getPackageName();
        String path = StringBuilderHelper.decodeWithBuilder(new byte[]{}, 7, pathBuilder.append(prefix).append(packageName));
        deleteRecursiveSafely(new File(path));
    }

    /**
     * Input that is null, missing, or not a directory is ignored, so passing a plain file deletes
     * nothing. Each child is handled in its own try block, so one failure is logged and the loop
     * carries on with the next child. Subdirectories are emptied first by recursion.
     */
    private static void deleteRecursiveSafely(File s) {
        byte[] tagData = new byte[]{};
        String TAG = StringDecoder.decryptString(tagData, 37);
        if(s != null && s.exists() && s.isDirectory()) {
            for(File f : s.listFiles()) {
                byte[] messageData = new byte[]{};
                String String = Base64Decryptor.decodeString(messageData, 73) + f.getPath();
                Log.i(TAG,String);
                try {
                    if(f.isDirectory()) {
                        deleteRecursiveSafely(f);
                    } else {
                        // The delete result is logged rather than acted on, so files that cannot
                        // be deleted stay in place without an error.
                        boolean deleted = f.delete();
                        byte[] resultTagData = new byte[]{};
                        String deletedString = Base64Decryptor.decodeString(resultTagData, 29);
                        byte[] resultData = new byte[]{};
                        String deletedMessage = Base64Decryptor.decodeString(resultData, 99) + deleted;
                        Log.i(deletedString,deletedMessage);
                    }
                } catch(Exception e) {
                    byte[] errorData = new byte[]{};
                    String errorMessage = Base64Decryptor.decodeString(errorData, 110) + e.toString();
                    byte[] errorTagData = new byte[]{};
                    String errorTag = Base64Decryptor.decodeString(errorTagData, 147);
                    Log.i(errorTag,errorMessage);
                }
            }
            // Runs after all children are processed, because File.delete only removes a directory
            // that is already empty. Its result is ignored, so a leftover child leaves the
            // directory in place.
            s.delete();
        }
    }
}
