/*
 * Adapts the Mars Xlog library to the Printer interface. Construction loads two native libraries.
 * start() opens an asynchronous file appender under the app's cache area and then watches the
 * foreground state. log() sends each message to the Xlog method for its level. Call start() before
 * relying on log(), because the log implementation and the appender are set only in configureXlog.
 */
package app.logging.init

import app.activity.tracker.ActivityTracker
import app.crypto.Base64Decryptor
import app.logging.Printer
import app.logging.PrefixedLogger
import app.model.OnceObserver
import app.network.AppContextHolder
import com.strings.codec.runtime.StringDecoder
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import java.io.File

/**
 * Xlog 初始化器，负责配置和启动 Xlog 日志系统
 *
 * 该类实现了 [Logger2] 接口，提供了使用 Xlog 库进行日志记录的功能。
 * 在初始化时会加载相关库，并在 [start] 中设置必要的配置参数。
 *
 * 使用示例:
 * ```
 * val initializer = XlogInitializer()
 * initializer.start()
 * ```
 */
class XlogInitializer : Printer {

    /**
     * Loading in the initializer means the native code is present for every later Xlog call; a
     * failed load throws UnsatisfiedLinkError out of the constructor.
     */
    init {
        // Load the required native libraries
        System.loadLibrary(Base64Decryptor.decodeString(byteArrayOf(), 228))
        System.loadLibrary(StringDecoder.decryptString(byteArrayOf(), 228))
    }

    /**
     * 配置 Xlog 日志系统
     *
     * 此方法配置 Xlog 的各种参数，包括日志目录、文件名前缀、级别等，
     * 然后打开 Xlog 附加器以开始记录日志。
     */
    private fun configureXlog() {
        val modeCompress = 0
        val compressLevel = 0
        val cacheDays = 0

        val params = Xlog.XLogConfig()

        val app = AppContextHolder.getApplication()
        // externalCacheDir is null when external storage is unavailable, so the internal cache
        // directory is used instead.
        val dir = app.externalCacheDir ?: app.cacheDir
        val logDir = File(dir, Base64Decryptor.decodeString(byteArrayOf(), 31))

        val prefixedLoggerInstance = PrefixedLogger.getInstance()

        params.mode = Xlog.AppednerModeAsync
        params.logdir = logDir.absolutePath
        params.nameprefix = prefixedLoggerInstance.getPrefix()
        params.compressmode = modeCompress
        params.compresslevel = compressLevel
        params.cachedir = ""
        params.cachedays = cacheDays
        params.level = Xlog.LEVEL_ALL

        val xlog = Xlog()
        // The alive time is 7 × 24 × 60 × 60 = 604,800 seconds, one week, computed as a Long.
        xlog.setMaxAliveTime(0, 7L * 24 * 60 * 60)
        // Log forwards its calls to the implementation set here, so this must come before
        // appenderOpen.
        Log.setLogImp(xlog)
        // Console output follows PrefixedLogger's enabled flag.
        Log.setConsoleLogOpen(prefixedLoggerInstance.isEnabled())

        Log.appenderOpen(
            params.level, params.mode, params.cachedir,
            params.logdir, params.nameprefix, params.cachedays
        )
    }

    /**
     * 开始使用配置好的参数初始化 Xlog
     *
     * 此方法协调配置过程，确保准备好 Xlog 以使用，
     * 并在状态变为 false 时同步刷新日志。
     */
    fun start() {
        configureXlog()

        // observeForever registers the observer without a lifecycle owner, and each visibility
        // value it receives goes to flushWhenInactive.
        ActivityTracker.getInstance().foreground.observeForever(OnceObserver { isAppVisible ->
            flushWhenInactive(isAppVisible)
        })
    }

    override fun log(level: Int, tag: String, message: String, throwable: Throwable?) {
        var finalMessage = message

        // With a throwable, its stack trace is appended to the message after a separator.
        throwable?.let {
            val stackTrace = app.logging2.Logger2.stackTraceToString(it)
            finalMessage = "$message${StringDecoder.decryptString(byteArrayOf(), 215)}$stackTrace"
        }

        // Levels follow android.util.Log priority values
        when (level) {
            // Unmatched values, including INFO (4) and ASSERT (7), fall through to info level.
            android.util.Log.VERBOSE -> Log.v(tag, finalMessage)
            android.util.Log.DEBUG -> Log.d(tag, finalMessage)
            android.util.Log.ERROR -> Log.e(tag, finalMessage)
            android.util.Log.WARN -> Log.w(tag, finalMessage)
            else -> Log.i(tag, finalMessage)
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decryptString(byteArrayOf(), 199)

        /**
         * Only a false visibility value triggers a synchronous flush; true is ignored.
         */
        private fun flushWhenInactive(isVisible: Boolean) {
            if (!isVisible) {
                Log.appenderFlushSync(false)
            }
        }
    }
}
