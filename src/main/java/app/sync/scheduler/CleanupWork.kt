/*
 * Runs a job that, after its first run, clears a player's cache, and on every run asks
 * SessionRepository to load the profile. getDelayMillis logs its inputs, then compares the age of
 * the persisted TimedResult state with a configured interval to choose the next delay. The
 * companion holds a run counter, which setEnabled raises, and that state, which writes itself to
 * KeyValueFacade on each assignment.
 */
package app.sync.scheduler

import app.config2.ConfigReader
import app.config.api.response.SessionRepository
import app.util.text.crypto.decode.TextDecoder
import app.deeplink.RouteRegistry
import app.logging.logEvent
import app.prefs2.KeyValueFacade
import app.reflection.wrapper.SettingStore
import app.ui.binding.player.PlayerProvider
import app.work.jobs.TaskBase
import com.strings.codec.runtime.StringDecoder
import FormatPackage.ParamBuilder.StringBuilderHelper

/**
 * Periodic job that clears player cache and refreshes account data.
 */
class CleanupWork : TaskBase() {

    override fun getTag(): String = StringDecoder.decode(byteArrayOf(), 66)

    /**
     * Example: if the interval comes out as 6 hours, a ready state that is 2 hours old gives a
     * 4-hour delay, while a state that is not ready, or older than the interval, gives the
     * 5-minute retry delay.
     */
    override fun getDelayMillis(attempt: Int): Long {
        val intervalMillis = cleanupIntervalMillis()
        val elapsed = state.elapsedMillis()
        val ready = state.isResult
        val logTag = TextDecoder.decode(byteArrayOf(), 130)
        val builder = StringBuilder()
        StringBuilderHelper.appendBoolean(byteArrayOf(), 240, builder, ready)
        StringBuilderHelper.appendLong(byteArrayOf(), 3, builder, elapsed)
        SettingStore.logEvent(logTag, StringBuilderHelper.appendLongToString(byteArrayOf(), 41, builder, intervalMillis))
        if (ready && elapsed <= intervalMillis) {
            return intervalMillis - elapsed
        }
        return RETRY_DELAY_MS
    }

    override suspend fun runSuspended(): Boolean {
        SettingStore.logEvent(
            StringDecoder.decode(byteArrayOf(), 99),
            TextDecoder.decode(byteArrayOf(), 13) + runCount
        )
        // On the first run (runCount 0) the cache is left alone and loadProfile gets false; if
        // navigate returns null, clearCache is skipped.
        if (runCount > 0) {
            (RouteRegistry.navigate(TextDecoder.decode(byteArrayOf(), 51)) as PlayerProvider?)?.clearCache()
        }
        return SessionRepository.instance().loadProfile(runCount > 0)
    }

    override fun setEnabled(enabled: Boolean) {
        runCount++
    }

    private fun cleanupIntervalMillis(): Long {
        // The default is passed in seconds, and the configured value is scaled back to
        // milliseconds.
        return ConfigReader.getLongValue(CLEANUP_INTERVAL_MS / 1000) * 1000
    }

    companion object {
        var runCount = 0
        var state: TimedResult = KeyValueFacade.getSerializable(
            TextDecoder.decode(byteArrayOf(), 105),
            TimedResult::class.java
        ) ?: TimedResult(0, true)
            set(value) {
                field = value
                KeyValueFacade.putSerializable(TextDecoder.decode(byteArrayOf(), 94), value)
            }
        @JvmField
        val TAG = TextDecoder.decode(byteArrayOf(), 27)
        @JvmField
        val LOG_MESSAGE = StringDecoder.decode(byteArrayOf(), 244)
        const val CLEANUP_INTERVAL_MS = 6 * 60 * 60 * 1000L
        private const val RETRY_DELAY_MS = 5 * 60 * 1000L
    }
}
