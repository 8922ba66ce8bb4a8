/*
 * Holds a launch screen back until a configurable maximum time since startTime has passed, then
 * waits for two slots in turn to finish preloading before reporting success. execute reads the cap
 * from AppConfigHolder, reports how long has already elapsed, sleeps for the remainder unless
 * skipDelay is set, and then chains two startWaiting calls. skipDelay also switches which pair of
 * slot ids is waited on. Each startWaiting runs its preload inside the activity's lifecycleScope,
 * so the waits are tied to that activity's lifecycle.
 */
package app.confirm.prompt

import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ad.manager.LogSink
import app.preload.impl.PreloadManager
import app.autosize.page.state.core.SlotRegistry
import app.page.state.holder.PageState
import app.setup.AppConfigHolder
import app.binding3.EventReporter
import app.binding3.AppLauncher
import app.logging2.Logger2
import app.logging2.TagLogger
import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder.StringBuilderHelper
import com.strings.codec.runtime.StringDecoder
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * startTime is the reference point for the elapsed-time calculation, so it should be set before
 * execute is called.
 */
class LaunchDelayTask(
    private val skipDelay: Boolean,
    var startTime: Long,
    activity: FragmentActivity
) : NotifyPermissionBase<FragmentActivity>(activity) {
    private val tracker: TagLogger
        get() = Logger2.getLogger(Base64Decryptor.decodeString(byteArrayOf(), 52))

    override fun getTag(): String {
        return Base64Decryptor.decodeString(byteArrayOf(), 71)
    }

    override suspend fun execute(): Result<Boolean> {
        val hostActivity = activity
        val intOrNull = AppConfigHolder
            .getInstance()
            .getProperty(Base64Decryptor.decodeString(byteArrayOf(), 102)).toIntOrNull()
        // The property is read as whole seconds; when it is missing or not an integer it falls
        // back to 10, so the cap becomes 10000 ms. For example, "3" gives 3000 ms.
        val autoSizeMaxDelay = (intOrNull ?: 10) * 1000L
        tracker.errorMessage(
            Base64Decryptor.decodeString(byteArrayOf(), 46) + startTime + "]"
        )
        val duration = System.currentTimeMillis() - startTime
        // This is the time still left under the cap. For example, with a 3000 ms cap and a
        // startTime 1000 ms ago, the offset is 2000. Once the cap is exceeded the offset goes
        // negative.
        val timeOffset = autoSizeMaxDelay - duration
        // Falls back to an empty string when the intent has no such extra, so the reported map
        // never holds null.
        val activitySourceTag = hostActivity
            .intent
            .getStringExtra(StringDecoder.decryptString(byteArrayOf(), 134)) ?: ""
        EventReporter.trackEvent(
            StringDecoder.decryptString(byteArrayOf(), 77),
            mapOf(
                Base64Decryptor.decodeString(byteArrayOf(), 29) to
                    StringDecoder.decryptString(byteArrayOf(), 196),
                Base64Decryptor.decodeString(byteArrayOf(), 156) to
                    activitySourceTag,
                StringDecoder.decryptString(byteArrayOf(), 84) to
                    java.lang.String.valueOf(duration),
                Base64Decryptor.decodeString(byteArrayOf(), 50) to
                    java.lang.String.valueOf(timeOffset)
            )
        )
        // There is no sleep when skipDelay is set or when the cap has already been used up; a zero
        // or negative offset is skipped rather than passed to delay.
        if (!skipDelay && timeOffset > 0L) {
            delay(timeOffset)
        }
        coroutineScope {
            // Resumes only after the first slot and then the second slot have been handled.
            suspendCancellableCoroutine<Unit> { stx ->
                val launchAdsId = if (AppLauncher.isEnabled())
                    Base64Decryptor.decodeString(byteArrayOf(), 37)
                else Base64Decryptor.decodeString(byteArrayOf(), 142)
                startWaiting(
                    if (skipDelay)
                        StringDecoder.decryptString(byteArrayOf(), 160)
                    else launchAdsId,
                    hostActivity
                ) {
                    startWaiting(
                        if (skipDelay) Base64Decryptor.decodeString(
                            byteArrayOf(),
                            207
                        ) else StringDecoder.decryptString(byteArrayOf(), 77),
                        hostActivity
                    ) {
                        // Both onAdLoaded and onAdRefreshed can invoke the callback, so it may
                        // fire more than once. This check keeps the continuation from being
                        // resumed a second time, and from being resumed after cancellation.
                        if (stx.isActive) {
                            stx.resume(Unit)
                        }
                    }
                }
            }
        }

        // Reaching this line always returns success with true; failures to load do not reach it,
        // because the coroutine simply stays suspended.
        return Result.success(java.lang.Boolean.TRUE)
    }

    private fun startWaiting(
        adsId: String,
        owner: LifecycleOwner,
        callback: Consumer<Boolean>
    ) {
        // The check on registered items only adds logging when the slot has none; the preload
        // below starts either way.
        if (!SlotRegistry.FACTORY.release().hasItems(adsId)) {
            val logger = tracker
            val builder = StringBuilder()
            StringBuilderHelper.appendDecoded(byteArrayOf(), 165, builder, adsId)
            logger.errorMessage(
                builder.append(Base64Decryptor.decodeString(byteArrayOf(), 75)).toString()
            )
            val logTag = StringDecoder.decryptString(byteArrayOf(), 218)
            val logText = StringBuilderHelper.buildDecoded(
                byteArrayOf(), 185,
                StringBuilder(), adsId
            )
            StringBuilderHelper.emitLog(
                byteArrayOf(),
                64,
                logText,
                logTag
            )
        }
        // The preload only starts once ChannelSetupHelper.awaitOnLifecycle lets it through for
        // this owner, and it stops with the owner's lifecycleScope.
        owner.lifecycleScope.launch {
            ChannelSetupHelper.awaitOnLifecycle(owner) {
                PreloadManager.getInstance()
                    .preload(
                        owner, adsId, object : LogSink() {
                            // Finishing the load counts as done for this slot and advances the
                            // chain in execute.
                            override fun onAdLoaded(page: PageState) {
                                callback.accept(true)
                            }

                            // Opening only writes a log entry and never calls the callback, so it
                            // does not advance the wait.
                            override fun onAdOpened(page: PageState) {
                                val logTag = Base64Decryptor.decodeString(byteArrayOf(), 136)
                                val logText = StringBuilder().append(Base64Decryptor.decodeString(byteArrayOf(), 135)).append(
                                    adsId
                                ).toString()
                                StringBuilderHelper.logWithTag(
                                    byteArrayOf(),
                                    242,
                                    logText,
                                    logTag
                                )
                            }

                            // A refresh is treated the same as a load and also completes the wait.
                            override fun onAdRefreshed(page: PageState) {
                                callback.accept(true)
                            }
                        }
                    )
            }
        }
    }
}
