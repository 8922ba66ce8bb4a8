/*
 * Holds process-wide app state in one lazily created instance: an enabled flag mirrored into the
 * prefixed logger, the current session, and ready/busy flags exposed as LiveData. attach runs the
 * one-time setup, storing the session, taking an uptime sample and initialising AutoSize before
 * marking the state ready, so later calls return at once.
 */
package app.activity.tracker

import androidx.lifecycle.MutableLiveData
import app.autosize.config.lazy.EmptyAppInfo
import app.crypto.Base64Decryptor
import app.logging.PrefixedLogger
import app.logging.TaggedLogger
import app.model.Session
import app.network.TokenHolder
import app.sync.timing.TimeSyncManager
import com.strings.codec.runtime.StringDecoder

class AppConfig private constructor() {

    companion object Accessor {
        @JvmField
        val logTag: String = Base64Decryptor.decodeString(byteArrayOf(), 221)

        // Singleton, created on first access
        private val lazyInstance: AppConfig by lazy { AppConfig() }

        @JvmStatic
        fun getInstance(): AppConfig {
            return lazyInstance
        }
    }

    var enabled: Boolean = false
        private set

    var currentSession: Session = EmptyAppInfo()

    val readyState = MutableLiveData(false)
    val busyState = MutableLiveData(false)

    /**
     * A null LiveData value counts as not ready, so this stays false until attach sets it.
     */
    val isReady: Boolean
        get() = readyState.value ?: false

    fun applyEnabled(value: Boolean) {
        enabled = value
        val logger = PrefixedLogger.getInstance()
        logger.setEnabled(value)
    }

    fun attach(session: Session) {
        if (isReady) return

        val tokenHolder = TokenHolder

        val pass1 = StringDecoder.decryptString(byteArrayOf(), 168)
        val prep = Base64Decryptor.decodeString(byteArrayOf(), 236)
        tokenHolder.info(pass1, prep)

        currentSession = session
        TimeSyncManager.instance.ensureUptimeSample()
        AutoSizeInitializer.init()
        // Assigning value goes through LiveData setValue, which must run on the main thread; it
        // comes after setup so observers only see ready once the steps above have run.
        readyState.value = true

        val done = StringDecoder.decryptString(byteArrayOf(), 222)
        val msg2 = StringDecoder.decryptString(byteArrayOf(), 183)
        tokenHolder.info(done, msg2)
    }
}
