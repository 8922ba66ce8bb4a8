/*
 * Gathers diagnostics about the current app process: its name, whether it is the main process or
 * in the foreground, whether any process is reported as not responding, and a JSON snapshot of
 * memory usage. Two values are read by reflection from static fields of a host class, which
 * loadHostClass resolves once and caches alongside the looked-up Field objects. collectMemoryInfo
 * fills the caller's JSONObject through three helpers, each adding one nested object under its own
 * key. All caches are plain static fields with no synchronization, so concurrent first calls may
 * each repeat a lookup.
 */
package com.bytedance.diagnostics;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Debug;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;

import java.lang.reflect.Field;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProcessMemoryUtil {
    private static String cachedProcessName = null; // 进程名称

    /**
     * Set after the first Class.forName attempt, even a failed one, so a missing host class is not
     * searched for again on every call.
     */
    private static boolean classLookupDone; // 是否已执行过类查找
    private static Class<?> hostClass;      // 宿主类（用于反射读取静态字段）
    private static Field processNameField;  // 进程信息字段（反射缓存）
    private static Field statusCodeField;   // 状态码字段（反射缓存）

    public static boolean isEnabled(Context context) {
        return false;
    }

    @NonNull
    public static String readProcessNameField(Context context) {
        // The Field is cached after the first successful lookup; if the host class could not be
        // loaded, no lookup is tried and the method falls through to the empty-string result.
        Class<?> clazz = loadHostClass(context);
        if (processNameField == null && clazz != null) {
            try {
                processNameField = clazz.getDeclaredField(StringDecoder.decryptString(new byte[]{}, 108));
            } catch (NoSuchFieldException e) {
            }
        }
        if (processNameField != null) {
            try {
                // The field is static, so get(null) reads it without an instance; a value that is
                // not a String or a field that cannot be read lands in the catch and yields "".
                return (String) processNameField.get(null);
            } catch (Throwable e) {
            }
        }

        return "";
    }

    @Nullable
    public static String getProcessName(Context context) {
        // Only a non-empty name counts as cached, so an empty or null result from ProcessNames is
        // retried on the next call instead of being kept.
        String processName = cachedProcessName;
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        try {
            processName = cachedProcessName = ProcessNames.getProcessName(context);
        } catch (Throwable e) {
        }
        // A failed lookup leaves processName null here, which is turned into "" for the caller.
        return processName == null ? "" : processName;
    }

    /**
     * 判断当前进程是否为主进程
     *
     * @param context 上下文
     * @return true: 主进程，false: 子进程
     */
    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // Any process name containing the decoded substring is treated as a child process before
        // the equality checks below are tried.
        if (processName != null && processName.contains(Base64Decryptor.decodeString(new byte[]{}, 12))) {
            return false;
        }
        // A process whose name equals the package name or the application's declared processName
        // counts as main; every other name, including "", returns false.
        if (processName != null && processName.equals(context.getPackageName())) {
            return true;
        }
        if (processName != null && processName.equals(context.getApplicationInfo().processName)) {
            return true;
        }
        return false;
    }

    @Nullable
    private static Class<?> loadHostClass(Context context) {
        if (hostClass == null && !classLookupDone) {
            try {
                // The class name is built from the runtime package name plus a decoded suffix, so
                // the host class must live under the app's own package.
                hostClass = Class.forName(
                    context.getPackageName() + StringDecoder.decryptString(new byte[]{}, 132)
                );
            } catch (ClassNotFoundException e) {
            }
            classLookupDone = true;
        }
        return hostClass;
    }

    /**
     * 判断当前应用是否处于前台
     *
     * @param context 上下文
     * @return true: 前台，false: 后台
     */
    public static boolean isAppForeground(Context context) {
        if (context == null) {
            return false;
        }
        String packageName = context.getPackageName();
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(
                StringDecoder.decryptString(new byte[]{}, 22));
            if (am == null) {
                return false;
            }

            // Only the single top task is requested; the app counts as foreground just when that
            // task's top activity belongs to this package.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks == null || tasks.isEmpty()) {
                return false;
            }

            ComponentName topComponent = tasks.get(0).topActivity;
            if (topComponent == null) {
                return false;
            }

            return packageName.equals(topComponent.getPackageName());
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 获取进程状态码
     *
     * @param context 上下文
     * @return 进程状态码，若获取失败则返回-1
     */
    public static int readStatusCode(Context context) {
        Class<?> clazz = loadHostClass(context);
        if (statusCodeField == null && clazz != null) {
            try {
                statusCodeField = clazz.getDeclaredField(Base64Decryptor.decodeString(new byte[]{}, 237));
            } catch (NoSuchFieldException e) {
            }
        }
        if (statusCodeField != null) {
            try {
                // Unboxing a null field value throws, which the catch turns into the -1 result, as
                // it does for a non-Integer value.
                return (Integer) statusCodeField.get(null);
            } catch (Throwable e) {
            }
        }

        return -1;
    }

    /**
     * 检查指定错误状态下的进程是否存在
     *
     * @param context 上下文
     * @param times   检查次数
     * @return 错误进程信息，若无则返回null
     */
    @Nullable
    public static ActivityManager.ProcessErrorStateInfo findProcessErrorState(Context context, int times) {
        final ActivityManager mgr = ((ActivityManager) context.getSystemService(
            Base64Decryptor.decodeString(new byte[]{}, 32)));
        if (mgr == null) {
            return null;
        }
        // The calling thread sleeps 200 ms before each poll, so times = 5 blocks about one second;
        // times of zero or less returns null at once without sleeping.
        for (int i = 0; i < times; i++) {
            SystemClock.sleep(200L);
            List<ActivityManager.ProcessErrorStateInfo> processes = mgr.getProcessesInErrorState();
            if (processes == null) {
                continue;
            }
            for (ActivityManager.ProcessErrorStateInfo processErrorStateInfo : processes) {
                // The first not-responding entry from any process is returned; entries in other
                // error conditions, such as crashed, are skipped.
                if (processErrorStateInfo.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    return processErrorStateInfo;
                }
            }
        }
        return null;
    }

    public static void collectMemoryInfo(@NonNull Context context, @NonNull JSONObject jsonObject) {
        // The first JSONException or other failure aborts the remaining steps silently, so
        // jsonObject may be left with only some of the sections added.
        try {
            putDebugMemoryInfo(jsonObject);
            ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decryptString(new byte[]{}, 239));
            if (am != null) {
                putSystemMemoryInfo(jsonObject, am);
            }
            // Called even when the ActivityManager is null; putHeapInfo then omits only the
            // memory-class entries.
            putHeapInfo(jsonObject, am);
        } catch (Throwable e) {
        }
    }

    private static void putDebugMemoryInfo(@NonNull JSONObject jsonObject) throws JSONException {
        // Debug.MemoryInfo reports its per-area values in kilobytes, which is why most of them
        // pass through kbToBytes before being stored.
        Debug.MemoryInfo mi = new Debug.MemoryInfo();
        Debug.getMemoryInfo(mi);
        JSONObject obj = new JSONObject();
        obj.put(StringDecoder.decryptString(new byte[]{}, 215), kbToBytes(mi.dalvikPrivateDirty));
        obj.put(StringDecoder.decryptString(new byte[]{}, 99), kbToBytes(mi.dalvikPss));
        obj.put(StringDecoder.decryptString(new byte[]{}, 90), kbToBytes(mi.dalvikSharedDirty));
        obj.put(StringDecoder.decryptString(new byte[]{}, 184), kbToBytes(mi.nativePrivateDirty));
        obj.put(StringDecoder.decryptString(new byte[]{}, 199), kbToBytes(mi.nativePss));
        obj.put(StringDecoder.decryptString(new byte[]{}, 22), kbToBytes(mi.nativeSharedDirty));
        obj.put(Base64Decryptor.decodeString(new byte[]{}, 212), kbToBytes(mi.otherPrivateDirty));
        obj.put(StringDecoder.decryptString(new byte[]{}, 238), kbToBytes(mi.otherPss));
        obj.put(StringDecoder.decryptString(new byte[]{}, 227), kbToBytes(mi.otherSharedDirty));

        // The values from DebugMemoryReader and getTotalPrivateDirty are stored as returned, with
        // no kilobyte conversion, unlike the neighbouring entries.
        obj.put(Base64Decryptor.decodeString(new byte[]{}, 250), DebugMemoryReader.readPrivateMemory(mi));
        obj.put(StringDecoder.decryptString(new byte[]{}, 92), mi.getTotalPrivateDirty());
        obj.put(Base64Decryptor.decodeString(new byte[]{}, 8), kbToBytes(mi.getTotalPss()));
        obj.put(Base64Decryptor.decodeString(new byte[]{}, 101), DebugMemoryReader.readSwapPss(mi));
        obj.put(StringDecoder.decryptString(new byte[]{}, 236), kbToBytes(mi.getTotalSharedDirty()));
        obj.put(Base64Decryptor.decodeString(new byte[]{}, 240), kbToBytes(DebugMemoryReader.readSharedMemory(mi)));
        jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 85), obj);
    }

    private static void putHeapInfo(@NonNull JSONObject jsonObject, ActivityManager activityManager) throws JSONException {
        JSONObject obj = new JSONObject();
        Runtime runtime = Runtime.getRuntime();

        // The native heap figures and the Runtime figures are already in bytes, so they are stored
        // without conversion.
        obj.put(Base64Decryptor.decodeString(new byte[]{}, 51), Debug.getNativeHeapSize());
        obj.put(StringDecoder.decryptString(new byte[]{}, 177), Debug.getNativeHeapAllocatedSize());
        obj.put(Base64Decryptor.decodeString(new byte[]{}, 198), Debug.getNativeHeapFreeSize());
        obj.put(StringDecoder.decryptString(new byte[]{}, 107), runtime.maxMemory());
        obj.put(StringDecoder.decryptString(new byte[]{}, 120), runtime.freeMemory());
        obj.put(StringDecoder.decryptString(new byte[]{}, 78), runtime.totalMemory());

        if (activityManager != null) {
            // Memory classes come from ActivityManager in megabytes, unlike the byte values above.
            obj.put(Base64Decryptor.decodeString(new byte[]{}, 21), activityManager.getMemoryClass());
            obj.put(Base64Decryptor.decodeString(new byte[]{}, 69), activityManager.getLargeMemoryClass());
        }
        jsonObject.put(StringDecoder.decryptString(new byte[]{}, 101), obj);
    }

    private static void putSystemMemoryInfo(@NonNull JSONObject jsonObject, ActivityManager activityManager) throws JSONException {
        JSONObject obj = new JSONObject();
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(mi);

        // availMem and threshold are byte counts and lowMemory is the system's low-memory flag;
        // MemoryInfoFormatter adds a formatted form of the same MemoryInfo.
        obj.put(StringDecoder.decryptString(new byte[]{}, 95), mi.availMem);
        obj.put(StringDecoder.decryptString(new byte[]{}, 137), mi.lowMemory);
        obj.put(StringDecoder.decryptString(new byte[]{}, 172), mi.threshold);
        obj.put(Base64Decryptor.decodeString(new byte[]{}, 43), MemoryInfoFormatter.format(mi));
        jsonObject.put(StringDecoder.decryptString(new byte[]{}, 142), obj);
    }

    private static long kbToBytes(int kb) {
        // Negative inputs are clamped to 0 rather than producing a negative byte count.
        if (kb < 0) {
            return 0;
        }
        // Multiplying by a long keeps large values from overflowing int, e.g. 3,000,000 KB becomes
        // 3,072,000,000 bytes, which exceeds Integer.MAX_VALUE.
        return kb * 1024L;
    }

}
