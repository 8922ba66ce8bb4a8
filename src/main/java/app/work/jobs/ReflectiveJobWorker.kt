package app.work.jobs

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.network.AppContextHolder
import java.util.concurrent.TimeUnit

/**
 * Runs the [TimedTask] whose class its input data names. A task that stays enabled after its run is
 * scheduled again after its [TimedTask.getDelayMillis].
 */
class ReflectiveJobWorker(context: Context, parameters: WorkerParameters) : RetryWorker(context, parameters) {

    private val taskClassName: String? get() = inputData.getString(KEY_TASK_CLASS)

    override suspend fun doWork(): Boolean {
        val name = taskClassName ?: return false
        val task = Class.forName(name).getDeclaredConstructor().newInstance() as TimedTask
        val result = task.runSuspended()
        if (task.isEnabled()) {
            // After a successful run, queue the next run behind this one so it is not cancelled.
            val policy = if (result) ExistingWorkPolicy.APPEND_OR_REPLACE else ExistingWorkPolicy.REPLACE
            enqueue(name, task.getDelayMillis(getAttemptCount()), policy)
        }
        return result
    }

    override val isRetryNeeded: Boolean get() = false

    companion object {
        private const val KEY_TASK_CLASS = "task_class"

        /** Runs [clazz] once after [delayMillis], replacing a pending run of the same task. */
        @JvmStatic
        fun scheduleRetry(clazz: Class<out TimedTask>, delayMillis: Long) {
            enqueue(clazz.name, delayMillis)
        }

        private fun enqueue(taskClassName: String, delayMillis: Long) {
            enqueue(taskClassName, delayMillis, ExistingWorkPolicy.REPLACE)
        }

        private fun enqueue(taskClassName: String, delayMillis: Long, policy: ExistingWorkPolicy) {
            val request = OneTimeWorkRequest.Builder(ReflectiveJobWorker::class.java)
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .setInputData(Data.Builder().putString(KEY_TASK_CLASS, taskClassName).build())
                .build()
            WorkManager.getInstance(AppContextHolder.context)
                .enqueueUniqueWork(taskClassName, policy, request)
        }
    }
}
