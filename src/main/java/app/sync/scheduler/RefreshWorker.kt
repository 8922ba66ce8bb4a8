/*
 * Periodically releases and then resumes the AdLoader, logs the run, and stores its time both in a
 * field and in KeyValueFacade. The next delay depends on SdkConfig's provider data: an idle
 * Resource waits one hour, and anything else, including null, waits five minutes.
 */
package app.sync.scheduler

import ads.loader.session.AdLoader
import ads.loader.session.SdkConfig
import app.util.text.crypto.decode.TextDecoder
import app.databinding.generated.EventLogger
import app.model.Resource
import app.prefs2.KeyValueFacade
import app.work.jobs.TaskBase
import com.strings.codec.runtime.StringDecoder

/**
 * Releases advertisement resources periodically and resumes loading.
 */
class RefreshWorker : TaskBase() {

    override fun getTag(): String = StringDecoder.decode(byteArrayOf(), 47)

    private fun readLastRunMillis(): Long =
        KeyValueFacade.getLong(TextDecoder.decode(byteArrayOf(), 131), 0L)

    private fun saveLastRunMillis(value: Long) {
        lastRunMillis = value
        KeyValueFacade.putLong(StringDecoder.decode(byteArrayOf(), 240), value)
    }

    override fun getDelayMillis(attempt: Int): Long {
        // A providerData value that is not a Resource throws on this cast, and null falls through
        // to the five-minute delay.
        val state = SdkConfig.getInstance().providerData.value as Resource<*>?
        if (state?.isIdle() == true) {
            return MAX_AGE_MS
        }
        return MIN_AGE_MS
    }

    override suspend fun runSuspended(): Boolean {
        // Releases before resuming, then records the current wall-clock time and reports success
        // whatever the loader did.
        AdLoader.getInstance().release()
        AdLoader.getInstance().resume()
        EventLogger.logVerbose(TextDecoder.decode(byteArrayOf(), 167), StringDecoder.decode(byteArrayOf(), 233))
        saveLastRunMillis(System.currentTimeMillis())
        return true
    }

    private var lastRunMillis: Long = 0L

    companion object {
        private const val MIN_AGE_MS = 5 * 60 * 1000L
        private const val MAX_AGE_MS = 60 * 60 * 1000L
        @JvmField
        val WORK_NAME = StringDecoder.decode(byteArrayOf(), 196)
        @JvmField
        val LOG_MESSAGE = TextDecoder.decode(byteArrayOf(), 176)
    }
}
