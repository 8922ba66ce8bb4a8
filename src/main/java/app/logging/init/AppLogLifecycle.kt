/*
 * Registers, through a DRouter service annotation, a module lifecycle hook that starts Xlog
 * logging when the application attaches and flushes the log appender once the application is
 * created. Setup builds an XlogInitializer, starts it and registers it with the shared
 * PrefixedLogger instance. The remaining lifecycle callbacks do nothing.
 */
package app.logging.init

import android.app.Application
import android.content.Context
import app.crypto.Base64Decryptor
import app.init.registry.ModuleLifecycle
import com.didi.drouter.annotation.Service
import app.logging.PrefixedLogger
import app.network.TokenHolder
import com.strings.codec.runtime.StringDecoder
import com.tencent.mars.xlog.Log

@Service(function = [ModuleLifecycle::class])
class AppLogLifecycle : ModuleLifecycle {

    override fun getPriority(): Int =
        app.init.registry.ModulePriority.DEFAULT.value

    override fun onAppAttachedWithContext(application: Application, context: Context, isMainProcess: Boolean) {
        // Other processes get no Xlog appender and no registered printer from this hook.
        if (!isMainProcess) return
        // start() runs before registration, so the appender is already open when the instance is
        // handed to PrefixedLogger.
        XlogInitializer().apply {
            start()
            PrefixedLogger.getInstance()
                .register(this)
        }
    }

    override fun onAppAttached(application: Application) {}

    override fun onAppCreated(application: Application) {
        TokenHolder.debug(
            Base64Decryptor.decodeString(byteArrayOf(), 103),
            Base64Decryptor.decodeString(byteArrayOf(), 247)
        )

        // Writes buffered entries from the asynchronous appender to the log file at this point in
        // startup.
        Log.appenderFlushSync(false)
    }

    override fun onAppCreatedWithFlag(application: Application, isDebug: Boolean) {}

    override fun onAppLowMemory(application: Application, level: Int) {}

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decryptString(byteArrayOf(), 114)
    }
}
