/*
 * Resolves where crash data is stored: a root directory, plus three named subdirectories beneath
 * it. The root comes from a stored path or, failing that, from an app Context. init stores the
 * Context and path in static fields that getRootDir reads on every call, so calling it first
 * avoids the fallback Context lookups. getRootDir creates the root if it is missing. The
 * subdirectory getters only build File objects, and ensureDirExists can create them.
 */
package com.kwad.sdk.crash.cache;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.ReflectUtils;

import java.io.File;

import app.crypto.Base64Decryptor;

public final class CrashDirs {
    private static Context appContext;
    private static String cacheDirPath;

    public static File getPrimaryDir() {
        return new File(getRootDir(), Base64Decryptor.decode(new byte[]{}, 169));
    }

    public static File getSecondaryDir() {
        return new File(getRootDir(), StringDecoder.decode(new byte[]{}, 222));
    }

    /**
     * Tries the stored path first, then the init Context, then ServiceProvider, then reflection.
     * It returns null when none of these yields a Context.
     */
    public static File getRootDir() {
        File file;
        if (!TextUtils.isEmpty(cacheDirPath)) {
            file = new File(cacheDirPath);
        } else {
            Context context = CrashDirs.appContext;
            if (context == null) {
                context = ServiceProvider.getContext();
            }
            if (context == null) {
                try {
                    context = ReflectUtils.getAppContext();
                } catch (Throwable th) {
                }
            }
            file = context != null ? new File(getDataDir(context), StringDecoder.decode(new byte[]{}, 218)) : null;
        }
        // mkdir creates only the last path segment, so the root is created only when its parent
        // already exists.
        if (file != null && !file.exists()) {
            file.mkdir();
        }
        return file;
    }

    public static File getTertiaryDir() {
        return new File(getRootDir(), Base64Decryptor.decode(new byte[]{}, 148));
    }

    /**
     * On API 29 and above this uses the app's external files directory. Below that it uses
     * Context.getDataDir, and when that is null it builds paths from the package name.
     */
    private static File getDataDir(Context context) {
        File file;
        if (Build.VERSION.SDK_INT >= 29) {
            file = new File(context.getExternalFilesDir(null).getAbsolutePath());
        } else {
            file = context.getDataDir();
            // Fall back to building the app's data path by hand
            if (file == null) {
                file = new File(Environment.getDataDirectory().getPath() + Base64Decryptor.decode(new byte[]{}, 202) + context.getPackageName());
                if (!file.exists()) {
                    file = new File(Base64Decryptor.decode(new byte[]{}, 8) + context.getPackageName());
                }
            }
        }
        return file;
    }

    public static void init(@NonNull Context context, @Nullable String str) {
        appContext = context;
        cacheDirPath = str;
        cacheDirPath = FileUtils.getDirPath(context, Base64Decryptor.decode(new byte[]{}, 36));
    }

    /**
     * Returns false for null. It returns true when the directory already exists or mkdirs creates
     * it along with any missing parents.
     */
    public static boolean ensureDirExists(File file) {
        if (file == null) {
            return false;
        }
        return file.exists() || file.mkdirs();
    }
}
