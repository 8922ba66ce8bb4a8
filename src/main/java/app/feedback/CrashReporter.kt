/*
 * Installs a process-wide uncaught-exception handler. On a crash it appends a device and
 * app-version header and the stack trace to a timestamped file in an app-owned directory. It then
 * logs the throwable through Logger2, passes it to the handler that was the default before
 * install, and ends the process. Crashes are only captured after install has run, and the earlier
 * default handler is saved so it still gets called.
 */
package app.feedback

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import app.crypto.Base64Decryptor
import app.logging2.Logger2
import app.startup.base.AppContextHolder
import com.strings.codec.runtime.StringDecoder
import FormatPackage.ParamBuilder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Catches uncaught throwables, writes a timestamped stack trace to app files, and routes through [Logger2].
 */
object CrashReporter {

    private val TAG: String = Base64Decryptor.decodeString(byteArrayOf(), 79)

    /**
     * Guards against a second install: without it, the second call would save uncaughtHandler
     * itself as defaultHandler, and handleUncaught would then call itself recursively.
     */
    private var installed = false
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    private val uncaughtHandler = Thread.UncaughtExceptionHandler { t, e -> handleUncaught(t, e) }

    fun install() {
        if (installed) return
        installed = true
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }

    /**
     * The file is written first so a record exists even if Logger2 or the earlier handler fails.
     * Logger2 errors are swallowed on their own so the earlier handler still runs. Any other
     * exception in this sequence is printed, and the process is still terminated.
     */
    private fun handleUncaught(thread: Thread, e: Throwable) {
        try {
            writeCrashLog(thread, e)
            try {
                Logger2.logFormatted(e, Base64Decryptor.decodeString(byteArrayOf(), 230))
            } catch (ignored: Exception) {
            }
            defaultHandler?.uncaughtException(thread, e)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Termination is unconditional and layered: killProcess, then System.exit, then a thrown
        // exception, so control never returns normally to the crashed thread.
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(1)
        throw RuntimeException(Base64Decryptor.decodeString(byteArrayOf(), 45))
    }

    private fun writeCrashLog(thread: Thread, e: Throwable): Boolean {
        // Internal filesDir is used only when external storage is removable and its state differs
        // from the decoded constant; otherwise the external files directory is used.
        val dir =
            if (StringDecoder.decryptString(byteArrayOf(), 40) != Environment.getExternalStorageState()
                && Environment.isExternalStorageRemovable()
            ) {
                File(
                    AppContextHolder.getContext().filesDir,
                    Base64Decryptor.decodeString(byteArrayOf(), 123)
                )
            } else {
                File(
                    AppContextHolder.getContext().getExternalFilesDir(""),
                    StringDecoder.decryptString(byteArrayOf(), 170)
                )
            }
        // The mkdirs result is not checked; if the directory can't be created, opening the
        // FileWriter below throws and the method returns false.
        if (!dir.exists()) {
            dir.mkdirs()
        }

        val timestamp = SimpleDateFormat(
            StringDecoder.decryptString(byteArrayOf(), 242),
            Locale.getDefault()
        ).format(Date())
        // The file name is assembled by ParamBuilder from the formatted timestamp, so crashes
        // written within the same timestamp resolution share a name.
        val builder = StringBuilder()
        ParamBuilder.appendMessage(byteArrayOf(), 203, builder, timestamp)
        val name = ParamBuilder.buildMessage(byteArrayOf(), 187, builder)
        val file = File(dir, name)
        LogHelper.logWarning(
            StringDecoder.decryptString(byteArrayOf(), 154),
            Base64Decryptor.decodeString(byteArrayOf(), 132) + file
        )

        // The writers are declared outside try so finally can close whatever was opened. The
        // append flag means a name collision adds to the existing file rather than overwriting it.
        var fileWriter: BufferedWriter? = null
        var printWriter: PrintWriter? = null
        return try {
            fileWriter = BufferedWriter(FileWriter(file, true))
            printWriter = PrintWriter(fileWriter)
            // Both the header and the stack trace are written inside the try. A getPackageInfo
            // failure in buildDeviceInfo is therefore caught below and yields false instead of
            // escaping the handler.
            printWriter.print(buildDeviceInfo())
            e.printStackTrace(printWriter)
            printWriter.write(Base64Decryptor.decodeString(byteArrayOf(), 190))
            true
        } catch (e1: Exception) {
            e1.printStackTrace()
            false
        } finally {
            fileWriter?.close()
            printWriter?.close()
        }
    }

    /**
     * Builds the report header by interleaving decoded labels with the device model, manufacturer,
     * OS release, SDK level, the app's versionCode and versionName, and the current date.
     * ParamBuilder produces the final string.
     */
    private fun buildDeviceInfo(): String {
        val pi: PackageInfo = AppContextHolder.getContext().getPackageManager().getPackageInfo(
            AppContextHolder.getContext().getPackageName(), PackageManager.GET_ACTIVITIES
        )
        val sb = StringBuilder()
        sb.append(Base64Decryptor.decodeString(byteArrayOf(), 71))
            .append(Build.MODEL)
            .append(StringDecoder.decryptString(byteArrayOf(), 143))
            .append(StringDecoder.decryptString(byteArrayOf(), 81))
            .append(Build.MANUFACTURER)
            .append(StringDecoder.decryptString(byteArrayOf(), 181))
            .append(Base64Decryptor.decodeString(byteArrayOf(), 224))
            .append(Build.VERSION.RELEASE)
            .append(Base64Decryptor.decodeString(byteArrayOf(), 88))
            .append(Build.VERSION.SDK_INT)
            .append(StringDecoder.decryptString(byteArrayOf(), 121))
            .append(Base64Decryptor.decodeString(byteArrayOf(), 180))
            .append(pi.versionCode)
            .append(StringDecoder.decryptString(byteArrayOf(), 169))
            .append(Base64Decryptor.decodeString(byteArrayOf(), 169))
            .append(pi.versionName)
            .append(Base64Decryptor.decodeString(byteArrayOf(), 217))
            .append(Base64Decryptor.decodeString(byteArrayOf(), 82))
            .append(DateUtils.formatDate(Date(), StringDecoder.decryptString(byteArrayOf(), 238)))
        return ParamBuilder.buildMessage(byteArrayOf(), 171, sb)
    }
}
