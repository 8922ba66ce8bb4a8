/*
 * Finds the current process name by trying three sources in turn. getProcessName first calls a
 * reflected static method, then reads a file byte by byte, and finally scans ActivityManager's
 * running processes. The first non-empty result wins, and an empty string means all three failed.
 * isMainProcess and getSuffixAfterColon interpret that name.
 */
package app.network

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder
import java.io.FileInputStream
import kotlin.text.Charsets

object ProcessNames {
    private val STORED_TEXT = Base64Decryptor.decodeString(byteArrayOf(), 241)

    private fun getActivityManagerProcessName(): String {
        val pid = android.os.Process.myPid()
        val context = AppContextHolder.context
        val activityManager = context.getSystemService(StringDecoder.decryptString(byteArrayOf(), 61)) as ActivityManager
        val runningProcesses = activityManager.runningAppProcesses
        if (runningProcesses != null) {
            var name: String? = null
            for (process in runningProcesses) {
                // When more than one entry has this pid, the last match is kept.
                if (process.pid == pid) name = process.processName
            }
            if (name != null) return name
        }
        return ""
    }

    // Reads bytes up to the first zero byte.
    private fun readProcessNameFromFile(): String {
        var fis: FileInputStream? = null
        return try {
            fis = FileInputStream(Base64Decryptor.decodeString(byteArrayOf(), 111))
            val buffer = ByteArray(256)
            var len = 0
            var b: Int
            // read() returns -1 at end of stream and 0 to 255 otherwise. The loop therefore stops
            // at end of file or at the first zero byte. More than 256 non-zero bytes overflow
            // buffer, and the catch turns that into "".
            while (fis.read().also { b = it } > 0) {
                buffer[len++] = b.toByte()
            }
            String(buffer, 0, len, Charsets.UTF_8)
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        } finally {
            if (fis != null) {
                try {
                    fis.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun getReflectedProcessName(): String {
        return try {
            // Passing false loads the class without running its static initializers.
            val targetClass = Class.forName(
                StringDecoder.decryptString(byteArrayOf(), 54),
                false,
                Application::class.java.classLoader
            )
            val method = targetClass.getDeclaredMethod(
                Base64Decryptor.decodeString(byteArrayOf(), 65)
            )
            method.isAccessible = true
            // Invoking with a null receiver requires a static method. Any non-String result gives
            // "".
            val result = method.invoke(null)
            if (result is String) result else ""
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }

    fun getSuffixAfterColon(processName: String): String {
        return when {
            processName.isEmpty() -> ""
            else -> {
                val index = processName.indexOf(':')
                // For "app:remote" the colon is at index 3, so "remote" is returned. A name with
                // no colon, or one that starts with a colon, gives "".
                if (index > 0) processName.substring(index + 1) else ""
            }
        }
    }

    fun isMainProcess(context: Context): Boolean {
        // An empty name from getProcessName makes this false.
        return getProcessName() == context.packageName
    }

    fun getProcessName(): String {
        var processName = getReflectedProcessName()
        if (processName.isEmpty()) {
            processName = readProcessNameFromFile()
            if (processName.isEmpty()) {
                processName = getActivityManagerProcessName()
            }
        }
        return processName
    }
}
