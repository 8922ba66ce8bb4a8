package app.sync.timing

import android.os.SystemClock

/**
 * Keeps samples of the clocks, to tell later how much time has passed.
 */
class TimeSyncManager private constructor() {

    @Volatile
    private var uptimeSample: Long = 0L

    /** Takes the uptime sample (elapsed realtime at app start) unless it is taken. */
    @Synchronized
    fun ensureUptimeSample() {
        if (uptimeSample == 0L) {
            uptimeSample = SystemClock.elapsedRealtime()
        }
    }

    companion object {
        @JvmStatic
        val instance: TimeSyncManager by lazy { TimeSyncManager() }
    }
}
