/*
 * Turns a remotely supplied interval into a yes/no decision, stores it in preferences and
 * publishes it through LiveData. Config arrives through applyConfig, which converts seconds to
 * milliseconds and calls runUpdateCheck. Flag changes and start also call runUpdateCheck.
 * runUpdateCheck walks ordered guards, and where needed performCheck compares the interval with
 * the uptime recorded at fetch and schedules an AppLog2 job for the remainder. The interval, the
 * enabled flag and the published state are shared object state, and start attaches the observers
 * that keep them current.
 */
package app.throttle.prefs

import androidx.annotation.MainThread
import androidx.collection.arrayMapOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding3.AppLauncher
import app.binding3.EventReporter
import app.config.api.response.SessionRepository
import app.config2.RemoteConfig2
import app.constants.ConstantsTable
import app.logging2.Logger2
import app.model.message.ApiResponse
import app.sync.timing.TimeSyncManager
import app.text.decode.keys.table.KeyDecoder
import FormatPackage.ParamBuilder
import app.work.jobs.ReflectiveJobWorker
import com.strings.codec.runtime.StringDecoder

/**
 * Decides from the remotely configured interval whether an update check is due,
 * publishes the decision and schedules [AppLog2] retries.
 */
object AppConfig {
    private const val DEFAULT_INTERVAL_SECONDS = 86400L

    private val logPrefix: String = ConstantsTable.ErrorMessages.prefix()

    /**
     * Held in milliseconds, e.g. a config value of "3600" becomes 3,600,000.
     */
    private var intervalMillis = DEFAULT_INTERVAL_SECONDS * 1000
    /**
     * Starts as true, so observers see true until the first runUpdateCheck publishes.
     */
    private val updateStateLive = MutableLiveData(true)

    private fun buildParams(value: String, id: Int): Map<String, String> =
        arrayMapOf(StringDecoder.decode(byteArrayOf(), 193) to id.toString(), StringDecoder.decode(byteArrayOf(), 133) to value)
    private var enabled: Boolean = PrefsAccess.enabledFlag

    private fun setPendingFlag(value: Boolean) {
        PrefsAccess.setPendingFlag(value)
    }

    // Returns true when the interval has elapsed; otherwise schedules a retry for the remaining time.
    private fun performCheck(): Boolean {
        var go = true
        // A zero interval skips the timing and leaves go true.
        if (intervalMillis != 0L) {
            val savedAt = TimeSyncManager.getInstance().getUptimeAtFetch()
            // Example: interval 86,400,000 and savedAt 1,000,000 give a target of 85,400,000, so a
            // retry is scheduled and go becomes false.
            val target = intervalMillis - savedAt
            Logger2.logDebugMessage(buildString { ParamBuilder.appendLong(byteArrayOf(), 70, this, savedAt); append(StringDecoder.decode(byteArrayOf(), 157)); append(intervalMillis) })
            if (target > 0L) ReflectiveJobWorker.scheduleRetry(AppLog2::class.java, target)
            go = target <= 0L
        }
        Logger2.logDebugMessage(buildString { append(logPrefix); ParamBuilder.appendBoolean(byteArrayOf(), 153, this, go); append(StringDecoder.decode(byteArrayOf(), 38)); append(intervalMillis); append(']') })
        // The pending flag is written on every call, not only when a retry is scheduled.
        setPendingFlag(go)
        return go
    }

    private fun applyConfig(config: ApiResponse?) {
        // Returns without changes when the config, its data or its interval is null.
        val interval = (config?.data as RemoteConfig2?)?.intervalSeconds ?: return
        // Non-numeric text falls back to the one-day default.
        intervalMillis = (interval.toLongOrNull() ?: DEFAULT_INTERVAL_SECONDS) * 1000
        runUpdateCheck()
    }

    // Re-runs the decision when the flag turns on.
    private fun onEnabledChanged(enabled: Boolean) {
        if (enabled) runUpdateCheck()
    }

    /**
     * Decides and publishes the update state.
     */
    @MainThread
    @Synchronized
    fun runUpdateCheck() {
        // Branch order matters, because the first true condition wins. The launcher and enabled
        // checks are made before throttling, and a negative interval forces true before any stored
        // state is read.
        val run = when {
            AppLauncher.isInitializedNow() || !enabled -> false
            PrefsAccess.throttled -> {
                Logger2.logDebugMessage(StringDecoder.decode(byteArrayOf(), 21))
                false
            }
            intervalMillis < 0 -> {
                Logger2.logDebugMessage(buildString { append(logPrefix); append(StringDecoder.decode(byteArrayOf(), 210)); append(intervalMillis); append("]") })
                true
            }
            // A changed interval is stored before checking.
            PrefsAccess.storedInterval != intervalMillis -> {
                PrefsAccess.setStoredInterval(intervalMillis)
                // The result is the inverse of performCheck, so a pending retry yields true.
                !performCheck()
            }
            // Reached only when the stored interval already matches, so the synced flag alone
            // decides this case.
            PrefsAccess.storedInterval == intervalMillis && PrefsAccess.synced -> {
                Logger2.logDebugMessage(StringDecoder.decode(byteArrayOf(), 72))
                false
            }
            else -> !performCheck()
        }
        Logger2.logDebugMessage(StringDecoder.decode(byteArrayOf(), 192) + run)
        // Writes run back as the enabled flag. A false result makes later calls stop at the first
        // branch until setEnabled is called again.
        setEnabled(run)
        if (run) {
            EventReporter.trackEvent(
                KeyDecoder.decode(byteArrayOf(), 73),
                mapOf(
                    StringDecoder.decode(byteArrayOf(), 120) to StringDecoder.decode(byteArrayOf(), 6),
                    KeyDecoder.decode(byteArrayOf(), 145) to AppLauncher.getAppInfoHolder().getVersionString()
                )
            )
        } else {
            EventReporter.trackEvent(StringDecoder.decode(byteArrayOf(), 127), mapOf(StringDecoder.decode(byteArrayOf(), 4) to AppLauncher.getAppInfoHolder().getVersionString(), KeyDecoder.decode(byteArrayOf(), 212) to intervalMillis.toString()))
        }
        updateStateLive.value = run
    }

    fun setEnabled(enabled: Boolean) {
        PrefsAccess.setEnabledFlag(enabled)
        this.enabled = enabled
    }

    // Subscribes to config and flag changes, then evaluates once.
    fun start() {
        // Both observers are registered with observeForever and never removed.
        SessionRepository.getInstance().getProfileData().observeForever { config -> applyConfig(config) }
        AppLauncher.flagLiveData.observeForever { enabled -> onEnabledChanged(enabled) }
        runUpdateCheck()
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    val updateState: LiveData<Boolean>
        get() = updateStateLive
}
