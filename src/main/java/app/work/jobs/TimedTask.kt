/*
 * A schedulable job with its tag, enable flag, per-attempt delay and a suspending run.
 */
package app.work.jobs

interface TimedTask {
  fun getTag(): String

  fun isEnabled(): Boolean

  fun setEnabled(enabled: Boolean)

  fun getDelayMillis(attempt: Int): Long

  fun getRetryCount(flag: Boolean): Int

  suspend fun runSuspended(): Boolean
}
