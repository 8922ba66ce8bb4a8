/*
 * Schedules, cancels and records the outcome of one-time WorkManager jobs for RetryWorker
 * subclasses, always keyed by the worker's fully qualified class name. enqueue builds constraints,
 * logs, passes the class name as input data and enqueues unique work under that name, so cancel
 * with the same class reaches that job. storeState saves a TimedResult under the same name in the
 * default preference store, where loadState and loadStateByName read it back.
 */
package app.work.jobs

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.crypto.Base64Decryptor
import app.logging.PrefixedLogger
import app.network.AppContextHolder
import app.network.JsonUtils
import app.prefs2.DefaultPreferenceStore
import app.text.DecodedMessageBuilder
import com.strings.codec.runtime.StringDecoder
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

object TaskScheduler {

    @JvmField
    val defaultTag = StringDecoder.decryptString(byteArrayOf(), 123)
    private val cacheKey = Base64Decryptor.decodeString(byteArrayOf(), 159)
    private val gsonDelegate = lazy {
        Gson()
    }

    private val gson: Gson by gsonDelegate

    fun enqueue(
        clazz: Class<out RetryWorker>,
        delayMs: Long = 0,
        policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
        constraintsBlock: (Constraints.Builder.() -> Unit)? = null
    ) {
        val constraints = Constraints.Builder().apply {
            // The optional block configures the builder before build; when it is null the request
            // carries default constraints.
            constraintsBlock?.invoke(this)
        }.build()

        // The class name serves as unique work name, input value and preference key, so renaming a
        // worker class detaches it from its queued job and stored state.
        val safeTag = clazz.name
        val logger = PrefixedLogger.getInstance().createPrefixHolder(StringDecoder.decryptString(byteArrayOf(), 86))
        val logTag = StringDecoder.decryptString(byteArrayOf(), 178)
        val messageBuilder = StringBuilder()
        DecodedMessageBuilder.appendDecoded(byteArrayOf(), 34, messageBuilder, safeTag)
        logger.debug(
            logTag,
            DecodedMessageBuilder.buildWithLong(byteArrayOf(), 125, messageBuilder, delayMs)
        )

        val inputData = Data.Builder()
            .putString(StringDecoder.decryptString(byteArrayOf(), 38), safeTag)
            .build()

        val workRequest = OneTimeWorkRequest.Builder(clazz)
            .setConstraints(constraints)
            .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
            .setInputData(inputData)
            .build()

        // With the default REPLACE policy, enqueuing the same class again replaces its pending
        // job.
        WorkManager.getInstance(AppContextHolder.context)
            .enqueueUniqueWork(safeTag, policy, workRequest)
    }

    fun storeState(clazz: Class<out RetryWorker>, success: Boolean) {
        // Overwrites any earlier record for this class with the current time in milliseconds.
        val record = TimedResult(System.currentTimeMillis(), success)
        DefaultPreferenceStore.getInstance().putSerializable(clazz.name, record)
    }

    fun cancel(clazz: Class<out RetryWorker>) {
        val name = clazz.name
        val logger = PrefixedLogger.getInstance().createPrefixHolder(StringDecoder.decryptString(byteArrayOf(), 231))
        val logTag = StringDecoder.decryptString(byteArrayOf(), 120)
        val messageBuilder = StringBuilder()
        logger.debug(
            logTag,
            DecodedMessageBuilder.buildWithString(byteArrayOf(), 76, messageBuilder, name)
        )
        WorkManager.getInstance(AppContextHolder.context)
            .cancelUniqueWork(name)
    }

    fun loadState(clazz: Class<out RetryWorker>): TimedResult? =
        try {
            // Any exception while reading or parsing is caught and turned into null.
            JsonUtils.fromJson3(
                DefaultPreferenceStore.getInstance().getString(clazz.name, ""),
                TimedResult::class.java
            )
        } catch (e: Exception) {
            null
        }

    fun loadStateByName(tag: String): TimedResult? =
        try {
            // Same lookup as loadState with the key given directly, so passing clazz.name matches
            // loadState(clazz).
            JsonUtils.fromJson3(
                DefaultPreferenceStore.getInstance().getString(tag, ""),
                TimedResult::class.java
            )
        } catch (e: Exception) {
            null
        }
}
