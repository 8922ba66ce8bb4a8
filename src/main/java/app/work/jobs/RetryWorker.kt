/*
 * Runs a subclass's suspend doWork on the main thread and turns its Boolean into a WorkManager
 * success or failure future. Successful runs add one to a shared attempt count, keyed by a value
 * from the input data. After every run, whether it succeeded, failed or threw, a subclass that
 * reports isRetryNeeded has its own class enqueued again. The delay comes from
 * computeBackoffDelay, which reads the stored TimedResult found through runRecord.
 */
package app.work.jobs

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.crypto.Base64Decryptor
import app.logging.PrefixedLogger
import com.google.common.util.concurrent.ListenableFuture
import com.strings.codec.runtime.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

abstract class RetryWorker(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {
  companion object {
    /**
     * 240 minutes, or 14,400,000 ms. Subclasses can override maxBackoff instead of changing this.
     */
    val maxBackoffMillis = TimeUnit.MINUTES.toMillis(240)
    /**
     * 2 minutes, or 120,000 ms.
     */
    val minBackoffMillis = TimeUnit.MINUTES.toMillis(2)
    // Attempt counts keyed by an input data value, shared by all workers.
    private val attemptCounts = HashMap<String, Int>()
    @JvmField
    val workTag = StringDecoder.decryptString(byteArrayOf(), 200)
  }

  open val minBackoff get() = minBackoffMillis
  open val maxBackoff get() = maxBackoffMillis

  abstract suspend fun doWork(): Boolean

  override fun startWork(): ListenableFuture<Result> {
    return CallbackToFutureAdapter.getFuture { completer ->
      MainScope().launch {
        try {
          // The Boolean is recorded first and then mapped to a Result. The completer is set
          // exactly once, either here or in the catch block.
          doWork()
            .also { recordAttempt(it) }
            .let { if (it) Result.success() else Result.failure() }
            .also { completer.set(it) }
        } catch (e: Exception) {
          e.printStackTrace()
          PrefixedLogger.getInstance().createPrefixHolder(StringDecoder.decryptString(byteArrayOf(), 145)).error(Base64Decryptor.decodeString(byteArrayOf(), 230), Base64Decryptor.decodeString(byteArrayOf(), 82) + e.message)
          completer.setException(e)
        } finally {
          // The finally block also runs after an exception, so rescheduling does not depend on the
          // outcome. A delay of zero skips enqueuing.
          if (isRetryNeeded) {
            val attempt = getAttemptCount()
            val backoff = computeBackoffDelay(attempt, runRecord)
            if (backoff != 0L) {
              TaskScheduler.enqueue(this@RetryWorker.javaClass, backoff + 100)
            }
          }
        }
      }
    }
  }

  open fun recordAttempt(flag: Boolean) {
    if (flag) {
      inputData.getString(Base64Decryptor.decodeString(byteArrayOf(), 4))?.let {
        val attemptCount = getAttemptCount()
        attemptCounts[it] = attemptCount + 1
      }
    }
  }

  abstract val isRetryNeeded: Boolean
  open fun getAttemptCount(): Int {
    val attemptKey = inputData.getString(Base64Decryptor.decodeString(byteArrayOf(), 218))
    return attemptCounts[attemptKey] ?: 0
  }

  open val runRecord: TimedResult? get() = inputData.getString(Base64Decryptor.decodeString(byteArrayOf(), 7))?.let { TaskScheduler.loadStateByName(it) }

  // After a successful run, waits out the rest of the max interval; otherwise retries after the minimum delay.
  open fun computeBackoffDelay(attempt: Int, timedResult: TimedResult?): Long {
    if (timedResult == null) {
      return minBackoff
    }

    val backoffDelay = maxBackoff

    val lastDuration = timedResult.elapsedMillis()
    // For example, a successful run with 60 minutes elapsed gives 240 − 60 = 180 minutes. A
    // failure, or more than 240 minutes elapsed, gives 2 minutes.
    val nextDelay = if (timedResult.result && lastDuration <= backoffDelay) {
      backoffDelay - lastDuration
    } else {
      minBackoff
    }

    return nextDelay
  }
}
