/*
 * Finds the current process name, caches it, and turns it into a suffix for directory names. Only
 * getProcessName fills the cache, so appendProcessSuffix adds a suffix only after a successful
 * getProcessName call.
 */
package com.qq.e.comm.managers.plugin;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.util.Iterator;
import java.util.List;

import app.crypto.Base64Decryptor;

public final class ProcessNameUtils {
    /**
     * This cache is shared with PluginFileUtils, whose static fields read it through
     * appendProcessSuffix.
     */
    public static volatile String processName;

    // Appends a suffix derived from the cached process name, if one is known.
    public static synchronized String appendProcessSuffix(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        String processName2 = processName;
        if (TextUtils.isEmpty(processName2)) {
            return str;
        }
        // A separator goes between the name and the suffix only when the process name lacks a
        // particular ending. The suffix is a digest of the process name, not the name itself.
        boolean endsWith = processName2.endsWith(StringDecoder.decryptString(new byte[]{}, 146));
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append((endsWith ? "" : Base64Decryptor.decodeString(new byte[]{}, 244)));
        sb.append(FileDigest.digestOfString(processName2));
        return sb.toString();
    }

    /**
     * On API 28 and later the platform call gives the name directly. Earlier versions scan the
     * running processes for this pid, skipping entries that throw. If no entry matches, the method
     * returns null and leaves the cache empty, so the next call searches again.
     */
    public static synchronized String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            String processName2 = Application.getProcessName();
            processName = processName2;
            return processName2;
        }
        int myPid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(StringDecoder.decryptString(new byte[]{}, 103))).getRunningAppProcesses();
        if (runningAppProcesses != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
            while (it.hasNext()) {
                try {
                    ActivityManager.RunningAppProcessInfo next = it.next();
                    if (next.pid == myPid) {
                        processName = next.processName;
                        return processName;
                    }
                } catch (Exception unused) {
                }
            }
        }
        return null;
    }
}
