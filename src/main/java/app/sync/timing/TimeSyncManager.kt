package app.sync.timing

import android.os.SystemClock
import app.sync.worker.ReconnectWorker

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

    /**
     * Stores a clock sample (wall-clock and monotonic time) unless a consistent one is stored; while the stored
     * sample has no timestamp, [ReconnectWorker] is scheduled to wait for it.
     */
    @Synchronized
    fun ensureWallSample() {
        val stored = SyncStateCodec.parse(SyncStateCodec.keyName)
        if (stored == null || !stored.isConsistent()) {
            SyncStateCodec.save(SyncStateCodec.keyName, TimeSnapshot().also {
                it.wallTime = System.currentTimeMillis()
                it.elapsedRealtime = SystemClock.elapsedRealtime()
            })
        }
        if (syncOffset() <= 0L) ReconnectWorker.scheduleRetry()
    }

    /**
     * The current time as estimated from the stored clock sample: its timestamp plus the monotonic time passed
     * since it was taken; 0 when there is no sample with a timestamp, or the device restarted since.
     */
    fun computeElapsedOffset(): Long {
        val snapshot = SyncStateCodec.parse(SyncStateCodec.keyName) ?: return 0L
        if (snapshot.timestamp <= 0L) return 0L
        val passed = SystemClock.elapsedRealtime() - snapshot.elapsedRealtime
        if (passed < 0L) return 0L
        return snapshot.timestamp + passed
    }

    /** The synchronised time offset: positive once a clock sample with a timestamp is stored. */
    fun syncOffset(): Long = computeElapsedOffset()

    companion object {
        @JvmStatic
        val instance: TimeSyncManager by lazy { TimeSyncManager() }
    }
}
