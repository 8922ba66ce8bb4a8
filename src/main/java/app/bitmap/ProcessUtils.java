/*
 * Finds the current process's name through a chain of fallbacks and uses it to tell whether code
 * runs in the app's main process, whose name equals the package name. Each lookup returns an empty
 * string on failure instead of throwing, so callers test the result with isEmpty or length.
 * getProcessNameByPid applies the running-process search to any pid.
 */
package app.bitmap;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.strings.codec.runtime.StringDecoder;

import app.text.common.base.codec.StringCodec;

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 获得进程名称的公用类
 */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    /**
     * True only for a non-empty name equal to the package name; a secondary process such as
     * package:service, or a lookup that finds nothing, gives false.
     */
    public static boolean isMainProcess(Context app) {
        String packageName = app.getPackageName();
        String processName = getProcessName(app);
        return packageName.equals(processName) && processName.length() > 0;
    }

    /**
     * Loads a class named by a decoded string without initializing it and invokes its decoded
     * no-argument static method. Any Throwable or a non-String result leaves the name empty.
     */
    private static String getProcessNameByReflection(Context context) {
        String name = "";
        Class<?> targetClass = null;
        String className = StringDecoder.decryptString(new byte[]{}, 237);
        try {
            targetClass = Class.forName(className, false, Application.class.getClassLoader());
        } catch (Throwable e) {
            e.printStackTrace();
            return name;
        }

        String methodName = StringDecoder.decryptString(new byte[]{}, 11);
        try {
            Method method = targetClass.getDeclaredMethod(methodName);
            method.setAccessible(true);
            Object result = method.invoke(null);
            if (result instanceof String) {
                name = (String) result;

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * 获取当前进程的命名，根据pid-进程的方式
     */
    private static String findCurrentProcessName(Context context) {
        // Matches this pid against the running app processes; a null list or no match gives "".
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) context
                .getSystemService(StringDecoder.decryptString(new byte[]{}, 42));
        List<ActivityManager.RunningAppProcessInfo> process = manager
                .getRunningAppProcesses();
        if (process == null)
            return processName;
        for (ActivityManager.RunningAppProcessInfo processInfo : process) {
            if (processInfo.pid == pid) {
                processName = processInfo.processName;
                return processName;
            }
        }
        return processName;
    }

    /**
     * 获取当前进程的命名，先通过反射获取，再从文件中读取进程名，如果读取不到，则再按pid找
     */
    public static String getProcessName(Context context) {
        String processName = getProcessNameByReflection(context);
        // Each fallback runs only when the step before it produced an empty string.
        if (processName.isEmpty()) {
            processName = readProcessNameFromFile();
        }
        if (processName.isEmpty()) {
            processName = findCurrentProcessName(context);
        }
        return processName;
    }


    /**
     * 获取进程的命名
     */
    public static String getProcessNameByPid(Context context, int pid) {
        // Same search as findCurrentProcessName, but for a pid given by the caller; the manager
        // comes from a differently decoded service name.
        String processName = "";
        ActivityManager manager = (ActivityManager) context
                .getSystemService(StringCodec.decodeString(new byte[]{}, 136));
        List<ActivityManager.RunningAppProcessInfo> process = manager
                .getRunningAppProcesses();
        if (process == null)
            return processName;
        for (ActivityManager.RunningAppProcessInfo processInfo : process) {
            if (processInfo.pid == pid) {
                processName = processInfo.processName;
                return processName;
            }
        }
        return processName;
    }

    /*
    * 从文件中读取进程名, 有可能失败
    * */
    private static String readProcessNameFromFile() {
        // Copies bytes until end of stream, the first zero byte or 256 bytes, so NUL-terminated
        // content keeps only the part before the first NUL. The bytes are decoded with a charset
        // named by a decoded string, and "" comes back when nothing is read or any error occurs.
        FileInputStream is = null;
        String filePath = StringDecoder.decryptString(new byte[]{}, 9);
        try {
            is = new FileInputStream(filePath);
            byte[] buffer = new byte[256];
            int len = 0;
            int b;
            while ((b = is.read()) > 0 && len < buffer.length) {
                buffer[len++] = (byte) b;
            }
            if (len > 0) {
                String processName = new String(buffer, 0, len, StringDecoder.decryptString(new byte[]{}, 115));
                return processName;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Closing in finally runs on every path; a failure to close is only printed.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

}
