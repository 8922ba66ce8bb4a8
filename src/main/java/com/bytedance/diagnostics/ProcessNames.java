/*
 * Resolves the name of the current process and caches it in a static field so later calls return
 * it directly. getProcessName tries three sources in order and stops at the first non-empty
 * result: the platform call on API 28 and above, a static no-argument method reached by
 * reflection, and a file whose path contains the current pid. Each source catches its own failures
 * and returns null, so the caller gets null when all three fail.
 */
package com.bytedance.diagnostics;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import app.crypto.Base64Decryptor;
import com.bytedance.sdk.component.utils.Logger2;

public class ProcessNames {

    /**
     * A null or empty value counts as not yet resolved, so a lookup that failed is tried again on
     * the next call.
     */
    private static String cachedProcessName;

    /**
     * The class is loaded with initialization turned off, through the Application class loader.
     * The method is then made accessible so a non-public method can be called. Any throwable is
     * logged, and any result that is not a String gives null.
     */
    private static String getProcessNameViaReflection() {
        try {
            Class<?> holderClass = Class.forName(StringDecoder.decryptString(new byte[] {  }, 4), false, Application.class.getClassLoader());
            Method getName = holderClass.getDeclaredMethod(StringDecoder.decryptString(new byte[] {  }, 14));
            getName.setAccessible(true);
            // A null receiver works only because the method is static.
            Object o = getName.invoke(null);
            if (o instanceof String) {
                return (String) o;
            }
        } catch (Throwable ex) {
            Logger2.logThrowable(ex);
        }
        return null;
    }

    // Tries the platform API first, then reflection, then reading a file of the current process
    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        // Each stage overwrites the cache, so the value left behind is the last stage's result,
        // which may be null.
        cachedProcessName = getProcessNameFromApi();
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        cachedProcessName = getProcessNameViaReflection();
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        cachedProcessName = readProcessNameFromFile();
        return cachedProcessName;
    }

    /**
     * Builds the path from a decoded prefix, the pid and a decoded suffix, and opens it with a
     * decoded charset name. It returns null on any throwable, closing the reader first.
     */
    private static String readProcessNameFromFile() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(new StringBuilder(StringDecoder.decryptString(new byte[] {  }, 25)).append(android.os.Process.myPid()).append(StringDecoder.decryptString(new byte[] {  }, 124)).toString()), Base64Decryptor.decodeString(new byte[] {  }, 188)));
            StringBuilder builder = new StringBuilder();
            while (true) {
                int c = reader.read();
                // The test c > 0 stops at end of stream (-1) and also at a zero character. For
                // example "com.app:push\0" yields "com.app:push".
                if (c > 0) {
                    builder.append((char) c);
                } else {
                    String result = builder.toString();
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                    return result;
                }
            }
        } catch (Throwable th) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored2) {
                }
            }
            return null;
        }
    }

    private static String getProcessNameFromApi() {
        // Application.getProcessName exists only from API 28, so older releases return null
        // without calling it.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                return Application.getProcessName();
            } catch (Exception ex) {
                Logger2.logThrowable(ex);
            }
        }
        return null;
    }
}
