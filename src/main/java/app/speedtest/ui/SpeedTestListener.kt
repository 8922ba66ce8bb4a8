/*
 * Turns download progress callbacks into throughput samples for a view model. Update measures
 * bytes per second against the shared time and byte markers, keeps the peak and posts each sample.
 * Failure posts an error status, and close resumes the waiting coroutine with true.
 */
package app.speedtest.ui

import app.crypto.Base64Decryptor
import app.download.callback.DownloadListener2
import app.download.callback.StatusResult
import app.fragment.LogHelper
import com.strings.codec.runtime.StringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * The two refs belong to the caller and are updated here, so each update call measures against the
 * previous accepted sample.
 */
class SpeedTestListener(
    private val lastTimeRef: Ref.LongRef,
    private val lastBytesRef: Ref.LongRef,
    private val viewModel: PlaybackViewModel,
    private val continuation: Continuation<Boolean>
) : DownloadListener2 {

    override fun onClose() {
        viewModel.isLoading = false
        continuation.resume(true)
    }

    override fun onFailed(e: Throwable) {
        LogHelper.logInfo(StringDecoder.decryptString(byteArrayOf(), 38), Base64Decryptor.decodeString(byteArrayOf(),203) + e.message + " ")
        // Status code -1 marks failure and carries the exception message.
        viewModel.durationLive.value = StatusResult(-1, e.message)
        viewModel.repository?.release()
    }

    override fun onSuccess(success: Boolean) {
        LogHelper.logInfo(Base64Decryptor.decodeString(byteArrayOf(),83), StringDecoder.decryptString(byteArrayOf(), 106))
        viewModel.repository?.release()
    }

    override fun update(total: Long, progress: Long, increment: Long) {
        val now = System.currentTimeMillis()
        val timeDiff = now - lastTimeRef.element
        // Samples closer than 250 ms are skipped and leave both markers unchanged, so the next
        // accepted sample spans the whole gap.
        if (timeDiff < 250L) return

        val bytesDiff = progress - lastBytesRef.element
        // Integer division happens before scaling: 150000 bytes over 300 ms gives 500 per ms, then
        // 500000 bytes per second.
        val speed = ((bytesDiff / timeDiff) * 1000f ).toLong()
        lastTimeRef.element = now
        lastBytesRef.element = progress
        LogHelper.logInfo(StringDecoder.decryptString(byteArrayOf(),203), StringDecoder.decryptString(byteArrayOf(), 17) + speed)
        // playbackPosition holds the highest speed seen so far.
        viewModel.playbackPosition = maxOf(speed, viewModel.playbackPosition)
        viewModel.durationLive.postValue(StatusResult(0,Base64Decryptor.decodeString(byteArrayOf(),121), speed))
    }
}
