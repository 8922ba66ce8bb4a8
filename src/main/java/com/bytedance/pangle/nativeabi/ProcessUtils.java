/*
 * Finds the current process name and caches the first non-empty result in a static field.
 * getProcessName tries the platform API on Android 9 and newer, then a reflective static call,
 * then reading a per-pid file. isMainProcess compares that name with the package name, and
 * getProcessSuffix cuts a name into pieces.
 */
package com.bytedance.pangle.nativeabi;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.MethodUtils;
import com.bytedance.sdk.openadsdk.api.ErrorReporter;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.crypto.Base64Decryptor;

public class ProcessUtils {
    /**
     * Once non-empty, this value short-circuits every later lookup.
     */
    private static String processName;

    private static List<String> processList = new CopyOnWriteArrayList<String>();

    private static String readProcessName() {
        String processName2 = null;

        BufferedReader reader = null;
        try {
            StringBuilder pathBuilder = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 49));
            // The file path is built around this process's pid.
            pathBuilder.append(android.os.Process.myPid());
            pathBuilder.append(StringDecoder.decryptString(new byte[]{}, 121));
            String path = pathBuilder.toString();

            reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), Base64Decryptor.decodeString(new byte[]{}, 155)));
            StringBuilder strBuilder = new StringBuilder();
            int i = -1;
            // Reading stops at end of stream (-1) or at the first zero char, so any text after a
            // NUL is dropped.
            while ((i = reader.read()) > 0) {
                strBuilder.append((char) i);
            }
            if (ZeusLogger.isDebug()) {
                StringBuilder logInfoBuilder = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 239));
                logInfoBuilder.append(strBuilder.toString());
                String logInfo = logInfoBuilder.toString();
                ZeusLogger.d(StringDecoder.decryptString(new byte[]{}, 137), logInfo);
            }
            processName2 = strBuilder.toString();
            return processName2;
        } catch (Throwable e) {
            // Any failure yields null. The finally block's catch also swallows errors from closing
            // a reader that was never opened.
            return null;
        } finally {
            try {
                reader.close();
            } catch (Exception e2) {
            }
        }
    }

    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                String name = Application.getProcessName();
                if (!TextUtils.isEmpty(name)) {
                    processName = name;
                }
                // Returns here even when the name is empty, leaving processName unchanged and
                // skipping the other fallbacks.
                return processName;
            } catch (Throwable e) {
            }
        }
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decryptString(new byte[]{}, 64));

            String currentName = (String) MethodUtils.invokeStaticMethod(targetClass, Base64Decryptor.decodeString(new byte[]{}, 84));
            if (!TextUtils.isEmpty(currentName)) {
                processName = currentName;
            }
            return processName;
        } catch (Exception e3) {
            ErrorReporter.report(e3);
            // Even a null result is stored, and because isEmpty(null) is true, the next call
            // retries the lookup.
            return processName = readProcessName();
        }
    }

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // A name containing the marker is never treated as main. Otherwise the name must equal the
        // package name exactly, so "com.app" matches package "com.app" but "com.app:x" does not.
        if (processName != null && processName.contains(StringDecoder.decryptString(new byte[]{}, 31))) {
            return false;
        } else if (processName != null && processName.equals(context.getPackageName())) {
            return true;
        } else {
            return false;
        }
    }

    public static String getProcessSuffix(String processName) {
        if (!TextUtils.isEmpty(processName) && processName.contains(StringDecoder.decryptString(new byte[]{}, 13))) {
            // Splits on a separate pattern and returns the second piece, for example the part
            // after the separator when the name splits in two.
            return processName.split(StringDecoder.decryptString(new byte[]{}, 64))[1];
        } else {
            return Base64Decryptor.decodeString(new byte[]{}, 0);
        }
    }

}
