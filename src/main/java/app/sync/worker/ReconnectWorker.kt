/*
 * Runs a background job that asks TimeSyncManager for a clock offset and, if the offset is not
 * positive, enqueues itself again five minutes later. scheduleRetry enqueues under one unique name
 * with REPLACE policy, so a new request supersedes any pending one.
 */
package app.sync.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.crypto.Base64Decryptor
import app.network.AppContextHolder
import app.sync.timing.TimeSyncManager
import com.strings.codec.runtime.StringDecoder
import java.util.concurrent.TimeUnit

public class ReconnectWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    
    companion object {
        @JvmField
        val tag = Base64Decryptor.decrypt(byteArrayOf(), 68)

        // Enqueues a single network-bound run of this worker, replacing any pending one.
        fun scheduleRetry(delay: Long = 0) {
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build().let { constraints ->
                    OneTimeWorkRequest.Builder(ReconnectWorker::class.java)
                        .setConstraints(constraints)
                        .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                        .setBackoffCriteria(
                            BackoffPolicy.EXPONENTIAL,
                            10000L, TimeUnit.SECONDS
                        ).build()
                }.let {
                    // The context comes from AppContextHolder, so callers need not pass a Context.
                    WorkManager.getInstance(AppContextHolder.context)
                        .enqueueUniqueWork(StringDecoder.decode(byteArrayOf(), 238), ExistingWorkPolicy.REPLACE, it)
                }
        }
    }

    public override suspend fun doWork(): Result {
        val offset = TimeSyncManager.instance.syncOffset()

        // Zero and negative offsets both count as failure, e.g. an offset of 0 takes the retry
        // branch.
        return if (offset > 0) {
            Result.success()
        } else {
            // 5 × 60 × 1000 = 300000 ms, i.e. five minutes.
            scheduleRetry(5 * 60 * 1000L)
            // Both branches return success, so the backoff criteria never take effect;
            // rescheduling carries the retry instead.
            Result.success()
        }
    }
}
