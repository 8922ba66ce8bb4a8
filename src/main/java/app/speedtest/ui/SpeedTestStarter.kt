/*
 * Runs a timed download speed test. It restarts a ten-second countdown, starts a download whose
 * listener reports speed, and suspends until that listener resumes it, then calls onResult on the
 * main thread. The downloader is kept as the view model's repository, which the countdown, the
 * listener and the next start release.
 */
package app.speedtest.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.crypto.Base64Decryptor
import app.download.callback.LifecycleDownloader
import app.download.callback.ProgressTracker
import app.fragment.LogHelper
import com.strings.codec.runtime.StringDecoder
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpeedTestStarter(
    private val viewModel: PlaybackViewModel,
    private val owner: LifecycleOwner,
    private val onResult: (Boolean) -> Unit
) {

    suspend fun start() {
        val url = Base64Decryptor.decodeString(byteArrayOf(),99)
        LogHelper.logInfo(StringDecoder.decryptString(byteArrayOf(), 37), StringDecoder.decryptString(byteArrayOf(), 38))

        // Restart countdown coroutine
        viewModel.loadJob?.cancel()
        // Posts 10 down to 1 at one-second steps, then releases the current repository, ending the
        // download after about ten seconds if it is still running.
        viewModel.loadJob = viewModel.viewModelScope.launch {
            for (i in 10 downTo 1) {
                viewModel.countLive.postValue(i)
                delay(1000)
            }
            LogHelper.logInfo(Base64Decryptor.decodeString(byteArrayOf(),93), StringDecoder.decryptString(byteArrayOf(), 69))
            viewModel.repository?.release()
        }

        // Start download with progress tracking
        suspendCoroutine<Boolean> { continuation ->
            LogHelper.logInfo(StringDecoder.decryptString(byteArrayOf(), 183), StringDecoder.decryptString(byteArrayOf(), 92) + url)
            // Releases a downloader left from an earlier run before it is replaced.
            viewModel.repository?.release()
            // The time marker starts at now and the byte marker at zero, so the first speed sample
            // covers all bytes since the start.
            val lastTimeRef = Ref.LongRef().apply { element = System.currentTimeMillis() }
            val lastBytesRef = Ref.LongRef()
            val downloadManager = LifecycleDownloader(owner)
                .apply {
                    listener = SpeedTestListener(lastTimeRef, lastBytesRef, viewModel, continuation)
                    shouldResubscribe.set(true)
                }
            downloadManager.startDownload(url, ProgressTracker(
                bytesRead = Ref.LongRef(),
                contentLength = Ref.LongRef(),
                downloadManager
            ))

            viewModel.repository = downloadManager
        }

        // Reached once the listener resumes the continuation; onResult is passed true whatever
        // value was resumed.
        withContext(Dispatchers.Main) {
            onResult.invoke(true)
        }
    }
}
