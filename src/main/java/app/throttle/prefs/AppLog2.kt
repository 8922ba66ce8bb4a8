package app.throttle.prefs

import app.logging2.Logger2
import app.work.jobs.TaskBase
import com.strings.codec.runtime.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Worker that re-runs [AppConfig]'s update check.
 */
class AppLog2 : TaskBase() {
    override suspend fun runSuspended(): Boolean {
        Logger2.logDebugMessage(StringDecoder.decode(byteArrayOf(), 180))
        // runUpdateCheck publishes through LiveData, so it runs on the main thread.
        GlobalScope.launch(Dispatchers.Main) { AppConfig.runUpdateCheck() }
        return true
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun getTag(): String {
        return StringDecoder.decode(byteArrayOf(), 156)
    }

    override fun getDelayMillis(attempt: Int): Long = 0L
}
