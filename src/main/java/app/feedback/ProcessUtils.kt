/*
 * Queries and acts on running processes, tasks, memory and installed packages through the
 * ActivityManager and PackageManager taken from the application held by AppContextHolder. Each
 * method looks up its system service again, so the object keeps no mutable state between calls.
 * The memory-cleaning pair samples available memory, runs killAllBackgroundApps over the
 * non-system package list, then samples again. The two bring-to-front methods scan running tasks
 * for the app's own package and move the matching task forward, one of them only after
 * isAppInForeground reports false.
 */
package app.feedback

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import app.crypto.Base64Decryptor
import app.startup.base.AppContextHolder
import com.strings.codec.runtime.StringDecoder
import java.lang.reflect.InvocationTargetException

/**
 * 应用进程工具类
 */
object ProcessUtils {
    private val TAG = Base64Decryptor.decodeString(byteArrayOf(), 8)

    /**
     * 判断当前进程是否为应用主进程。
     *
     * 如果主进程名与当前进程名相同，则说明是主进程。
     */
    fun isMainProcess(): Boolean {
        // The app counts as the main process only when the running process name equals the package
        // name exactly; any other process name of the same app returns false.
        val currentProcessName = getCurrentProcessName()
        if (currentProcessName != null) {
            val packageName = AppContextHolder.getApplication().packageName
            return packageName == currentProcessName
        }
        // 降级判断：
        val packageName = AppContextHolder.getApplication().packageName
        // Reached only when the current pid is not found among the running processes; the result
        // then depends just on whether the package name contains the decoded substring.
        return !packageName.contains(Base64Decryptor.decodeString(byteArrayOf(), 99))
    }

    /**
     * 获取当前应用的进程名称。
     *
     * 进程名称通常与应用包名一致，但可能会因为多进程配置而有所不同。
     * 使用 [ActivityManager] 获取当前所有进程信息，并匹配进程ID。
     *
     * @return 当前进程的名称，如果未找到则返回null
     */
    fun getCurrentProcessName(): String? {
        val pid = android.os.Process.myPid()
        // runningAppProcesses can be null, which yields null here; if several entries share the
        // pid, the last one wins.
        return getActivityManager()
            .runningAppProcesses
            ?.lastOrNull { it.pid == pid }
            ?.processName
    }

    /**
     * 通过反射调用 [ActivityManager] 的隐藏方法处理指定包名。
     *
     * @param packageName 目标应用包名
     */
    private fun forceStopPackage(packageName: String) {
        try {
            val am = getActivityManager()
            // getDeclaredMethod searches only methods declared on the service's runtime class that
            // take a single String; each listed reflection failure is printed and swallowed, so
            // the call returns normally.
            val method = am.javaClass.getDeclaredMethod(
                Base64Decryptor.decodeString(byteArrayOf(), 89),
                String::class.java
            )
            method.isAccessible = true
            method.invoke(am, packageName)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    /**
     * 通过 [ActivityManager.killBackgroundProcesses] 结束指定应用的后台进程。
     *
     * @param packageName 目标应用包名
     */
    fun killBackgroundProcess(packageName: String) {
        try {
            // Any exception, including a missing permission, is printed and swallowed, so callers
            // cannot tell whether the kill ran.
            getActivityManager().killBackgroundProcesses(packageName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取手机内存信息。
     */
    fun getMemoryInfo(): ActivityManager.MemoryInfo =
        ActivityManager.MemoryInfo().apply { getActivityManager().getMemoryInfo(this) }

    /**
     * 获取可用内存大小（单位：MB）。
     */
    private fun getAvailMemMb() = getMemoryInfo().availMem / 1048576F

    /**
     * 获取内存使用百分比（已使用内存 / 总内存）。
     */
    fun getMemoryUsagePercent(): Long {
        // availMem and totalMem are in bytes and the percentage is truncated toward zero, e.g.
        // total 8000 and available 2000 give 6000 / 8000 * 100 = 75; a zero total makes the float
        // NaN, which toLong turns into 0.
        with(getMemoryInfo()) {
            return ((totalMem - availMem).toFloat() / totalMem * 100).toLong()
        }
    }

    /**
     * 通过 [ActivityManager.killBackgroundProcesses] 清理后台应用。
     *
     * @return 被清理的应用数量；无法获取应用列表或出错时返回 3
     */
    fun killAllBackgroundApps(): Int {
        return try {
            val am = getActivityManager()
            // The count returned on success is the number of packages passed to
            // killBackgroundProcesses, not the number that actually stopped.
            val packages = getNonSystemPackages() ?: return 3
            for (item in packages) {
                am.killBackgroundProcesses(item.packageName)
            }
            packages.size
        } catch (e: Exception) {
            e.printStackTrace()
            3
        }
    }

    /**
     * 返回`(清理后可用内存 - 清理前可用内存)` ÷ `清理前可用内存`，即 [Float] 类型的比率。
     */
    fun cleanMemoryPercent(): Float {
        // Available memory is divided by 1048576 to get MB; e.g. 1000 MB before and 1200 MB after
        // give (1200 - 1000) / 1000 = 0.2, while a zero starting value makes the result NaN or
        // infinite.
        val availableMemory = getAvailMemMb()
        killAllBackgroundApps()
        return (getAvailMemMb() - availableMemory) / availableMemory
    }

    /**
     * 返回清理前后可用内存之差（清理前 - 清理后）。单位：MB。
     */
    fun cleanMemory(): Float {
        // Because the later sample is subtracted, memory freed by the kill pass gives a negative
        // value, e.g. 1000 - 1200 = -200.
        val availableMemory = getAvailMemMb()
        killAllBackgroundApps()
        return availableMemory - getAvailMemMb()
    }

    /**
     * 获取 [ActivityManager]。
     */
    fun getActivityManager(): ActivityManager {
        // The cast throws if getSystemService returns null or an object of another type; only the
        // kill methods call this inside a try block.
        return AppContextHolder.getApplication()
            .getSystemService(Base64Decryptor.decodeString(byteArrayOf(), 187)) as ActivityManager
    }

    /**
     * 判断我们的应用是否在前台。
     */
    fun isAppInForeground(): Boolean {
        val context = AppContextHolder.getApplication()
        val activityManager = getActivityManager()
        val processes = activityManager.runningAppProcesses ?: return false
        for (appProcess in processes) {
            // Matches only importance exactly 100 together with the process name from the
            // application's own ApplicationInfo, so a secondary process of this app does not
            // count.
            if (appProcess.importance == 100 && appProcess.processName == context.getApplicationInfo().processName) {
                return true
            }
        }
        return false
    }

    /**
     * 应用不在前台时，将其任务移到前台。
     */
    fun bringAppToFrontIfBackground(): Boolean {
        if (!isAppInForeground()) {
            val packageName: String? = AppContextHolder.getApplication().getPackageName()
            if (packageName != null) {
                val am = getActivityManager()
                // At most 100 tasks are read; the scan stops at the first task without a top
                // activity, so tasks after it are never checked and the id can stay -1.
                val tasks = am.getRunningTasks(100)
                var mainActivityTaskId = -1
                for (task in tasks) {
                    // 遇到没有顶部 Activity 或包名的任务时停止查找
                    val pkg = task.topActivity?.packageName ?: break
                    LogHelper.logWarning(Base64Decryptor.decodeString(byteArrayOf(), 246), Base64Decryptor.decodeString(byteArrayOf(), 138) + pkg)
                    if (pkg == packageName) {
                        // Android Q and later expose taskId on the task info; older releases use
                        // the id field instead.
                        mainActivityTaskId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) task.taskId else task.id
                        break
                    }
                }
                LogHelper.logWarning(StringDecoder.decryptString(byteArrayOf(), 189), StringDecoder.decryptString(byteArrayOf(), 20) + mainActivityTaskId)
                // -1 marks that no matching task was found, so nothing moves and false is
                // returned; MOVE_TASK_WITH_HOME brings the home screen behind the moved task.
                if (mainActivityTaskId != -1) {
                    am.moveTaskToFront(mainActivityTaskId, ActivityManager.MOVE_TASK_WITH_HOME)
                    return true
                }
            }
        }
        return false
    }

    /**
     * 将自己拉到前台。
     */
    fun bringSelfToFront(): Boolean {
        // Same task scan as bringAppToFrontIfBackground but without the foreground check, so it
        // also runs when the app is already visible.
        val packageName: String? = AppContextHolder.getApplication().getPackageName()
        if (packageName != null) {
            val am = getActivityManager()
            val tasks = am.getRunningTasks(100)
            var mainActivityTaskId = -1
            for (task in tasks) {
                // 遇到没有顶部 Activity 或包名的任务时停止查找
                val pkg = task.topActivity?.packageName ?: break
                LogHelper.logWarning(Base64Decryptor.decodeString(byteArrayOf(), 98), StringDecoder.decryptString(byteArrayOf(), 68) + pkg)
                if (pkg == packageName) {
                    mainActivityTaskId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) task.taskId else task.id
                    break
                }
            }
            LogHelper.logWarning(Base64Decryptor.decodeString(byteArrayOf(), 181), StringDecoder.decryptString(byteArrayOf(), 40) + mainActivityTaskId)
            if (mainActivityTaskId != -1) {
                am.moveTaskToFront(mainActivityTaskId, ActivityManager.MOVE_TASK_WITH_HOME)
                return true
            }
        }
        return false
    }

    /**
     * 获取非系统应用列表。
     *
     * @return 获取非系统应用List
     */
    fun getNonSystemPackages(): MutableList<PackageInfo>? {
        val packageManager = AppContextHolder.getApplication().getPackageManager() ?: return null
        // Flag 0 requests basic PackageInfo entries; the !! below throws for any entry lacking
        // applicationInfo, which aborts the whole list.
        val packageInfos = packageManager.getInstalledPackages(0)

        val nonSystemPackages: MutableList<PackageInfo> = ArrayList<PackageInfo>()
        for (packageInfo in packageInfos) {
            val flags = packageInfo.applicationInfo!!.flags
            // 排除系统应用、已更新的系统应用、已停止的应用和自己
            if ((flags and ApplicationInfo.FLAG_SYSTEM) == 0 &&
                (flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 &&
                (flags and 0x200000) == 0 &&
                (packageInfo.packageName != AppContextHolder.getApplication().getPackageName())) {
                nonSystemPackages.add(packageInfo)
            }
        }
        return nonSystemPackages
    }

    /**
     * 获取正在运行的应用包名。
     *
     * 获取所有此时正在运行的进程，然后遍历其中包名，并返回一个去重后的包名list。
     *
     * @return 正在运行的应用包名
     */
    fun getRunningPackageNames(): List<String> {
        // A null service or a null process list gives an empty result instead of throwing.
        val am = AppContextHolder.getApplication().getSystemService(StringDecoder.decryptString(byteArrayOf(), 162)) as ActivityManager?
        val processInfos = am?.getRunningAppProcesses() ?: emptyList()

        // 使用Set来自动去除重复的包名
        val packageNames = LinkedHashSet<String>()
        // LinkedHashSet keeps first-seen order, so a package listed by several processes appears
        // once, at the position of the first process that named it.
        for (processInfo in processInfos) {
            LogHelper.logWarning(Base64Decryptor.decodeString(byteArrayOf(), 17), StringDecoder.decryptString(byteArrayOf(), 64) + processInfo.processName)

            // 一个进程可能包含多个应用包名
            for (pkg in processInfo.pkgList) {
                LogHelper.logWarning(Base64Decryptor.decodeString(byteArrayOf(), 62), Base64Decryptor.decodeString(byteArrayOf(), 133) + pkg)
                packageNames.add(pkg) // 使用Set自动去重
            }
        }

        // 如果需要List，再转换回来
        return packageNames.toList()
    }
}
