/*
 * Runs AppLauncher.runPendingStart as background work and reports success. The companion enqueues
 * this worker by class after a given delay, or cancels it, through TaskScheduler.
 */
package app.sync.scheduler

import android.content.Context
import androidx.work.WorkerParameters
import app.work.jobs.RetryWorker
import app.work.jobs.TaskScheduler
import app.binding3.AppLauncher

/**
 * Worker that runs [AppLauncher.runPendingStart].
 */
class CacheCleanupWorker(
    context: Context,
    parameters: WorkerParameters
) : RetryWorker(context, parameters) {

    /**
     * Returns true as soon as runPendingStart returns, and any exception from it leaves doWork.
     */
    override suspend fun doWork(): Boolean {
        AppLauncher.runPendingStart()
        return true
    }

    override val isRetryNeeded: Boolean get() = false

    companion object {
        fun schedule(delayMillis: Long) {
            TaskScheduler.enqueue(CacheCleanupWorker::class.java, delayMillis)
        }

        fun cancel() {
            TaskScheduler.cancel(CacheCleanupWorker::class.java)
        }
    }
}
