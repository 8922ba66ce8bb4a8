/*
 * Holds three Long clock readings and works out how old they are. getAge first trusts
 * TimeSyncManager.instance.computeElapsedOffset() when it is ahead of timestamp. Otherwise it uses
 * the wall-clock difference, but only if isConsistent confirms that the wall clock and the
 * monotonic clock moved together since the readings. SyncStateCodec persists and restores the
 * three fields.
 */
package app.sync.timing

import android.os.SystemClock
import app.network.TokenHolder
import app.logging.TaggedLogger
import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder.StringBuilderHelper
import com.strings.codec.runtime.StringDecoder

class TimeSnapshot {

    companion object {
        @JvmField
        val TAG = StringDecoder.decryptString(byteArrayOf(), 188)
    }

    var timestamp: Long = 0
    var wallTime: Long = 0
    var elapsedRealtime: Long = 0

    // Without a timestamp, checks that wall-clock and monotonic time advanced by about the same amount.
    fun isConsistent(): Boolean {
        // Any positive timestamp counts as consistent and skips the drift comparison.
        if (timestamp > 0) return true
        val wallDrift = System.currentTimeMillis() - wallTime
        val elapsedDrift = SystemClock.elapsedRealtime() - elapsedRealtime
        val builder = StringBuilder()
        StringBuilderHelper.appendLong(byteArrayOf(), 60, builder, wallDrift)
        TokenHolder.debug(
            StringDecoder.decryptString(byteArrayOf(), 40),
            StringBuilderHelper.formatElapsed(
                byteArrayOf(), 76,
                builder,
                elapsedDrift
            )
        )
        // Example: wallDrift 5000 and elapsedDrift 4600 differ by 400, so the snapshot is
        // consistent. If the wall clock was moved 2000 ms, the difference reaches 2000 and the
        // check fails.
        return kotlin.math.abs(wallDrift - elapsedDrift) < 1000L
    }

    fun getAge(): Long {
        val est = TimeSyncManager.instance.computeElapsedOffset()
        // The comparison is strict, so an estimate equal to timestamp falls through to the
        // wall-clock path.
        if (est > timestamp) return est - timestamp
        // An inconsistent snapshot reports age 0, which looks the same as a fresh one.
        return if (isConsistent()) System.currentTimeMillis() - wallTime else 0
    }

    override fun toString() = StringBuilderHelper.closeElapsed(
        StringBuilder()
            .append(Base64Decryptor.decodeString(byteArrayOf(), 231)).append(timestamp)
            .append(Base64Decryptor.decodeString(byteArrayOf(), 15)).append(wallTime)
            .append(StringDecoder.decryptString(byteArrayOf(), 6)),
        elapsedRealtime, ')'
    )
}
