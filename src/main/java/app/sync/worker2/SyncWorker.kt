/*
 * Background work that flushes the AdDispatcher cache and always reports success.
 */
package app.sync.worker2

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.sdk.core.features.lifecycle.AdDispatcher
import com.strings.codec.runtime.StringDecoder

class SyncWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        AdDispatcher.getCache().flush()
        return Result.success()
    }

    companion object {
        /**
         * JvmField exposes TAG as a plain static field to Java callers; StringDecoder supplies its
         * value.
         */
        @JvmField
        val TAG: String = StringDecoder.decryptString(byteArrayOf(), 126)
    }
}
