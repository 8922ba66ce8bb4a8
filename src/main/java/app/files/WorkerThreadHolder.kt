package app.files

import android.os.HandlerThread
import com.strings.codec.runtime.StringDecoder

object WorkerThreadHolder {
    // Shared background thread, created and started on first access.
    private val threadLazy = lazy {
        HandlerThread(StringDecoder.decryptString(byteArrayOf(), 95)).apply { start() }
    }

    private val lazyThread: HandlerThread get() = threadLazy.value
    val thread: HandlerThread get() = lazyThread
}
