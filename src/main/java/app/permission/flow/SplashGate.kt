/*
 * Holds the start screen until an API response arrives or a delay ends. start stores the callback,
 * observes response events for the activity's lifecycle, and launches a timer coroutine. Whichever
 * comes first calls complete. complete logs, records the current time, passes true to the
 * callback, and then clears the callback and the timer job. Later calls find no callback, so each
 * start reports at most once, but they still log and store the time.
 */
package app.permission.flow

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.config.api.event.ResponseEvents
import app.model.message.ApiResponse
import app.crypto.Base64Decryptor
import app.crypto.text.builder.DecodedTextAppender
import app.feedback.AppLog2
import app.files.AdInfo2
import app.model.Callback2
import app.prefs.SettingsStore
import app.startup.base.SessionKeys
import com.strings.codec.runtime.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the start screen until a response arrives or the delay runs out,
 * then reports to the pending callback once.
 */
class SplashGate private constructor() {

    private var pendingCallback: Callback2<Boolean>? = null

    private var launchedJob: Job? = null

    /**
     * The getter runs again on every read. It gives 5000 ms when AdInfo2.isEnabled returns true
     * for the current session keys, and 0 otherwise.
     */
    val delayMillis: Long
        get() {
            val isAdShown = AdInfo2.isEnabled(
                SessionKeys.current(),
            )
            return if (isAdShown) 5000L else 0L
        }

    fun start(
        activity: FragmentActivity,
        callback: Callback2<Boolean>,
    ) {
        pendingCallback = callback

        ResponseEvents.instance()
            .responses()
            .observe(activity) { handleEvent(it) }

        launchedJob = activity.lifecycleScope.launch {
            // The delay is read once, when the coroutine starts, so later changes to the ad state
            // do not stretch or shorten a timer already running.
            val currentDelay = delayMillis
            AppLog2.instance.logWarning(
                StringDecoder.decode(byteArrayOf(), 224),
                StringDecoder.decode(byteArrayOf(), 135) + currentDelay,
            )
            // With a delay of 0, delay returns almost at once, so the timeout path completes
            // nearly right away.
            delay(currentDelay)
            // Only the timer path passes isTimeout as true. The callback still receives true
            // either way.
            complete(StringDecoder.decode(byteArrayOf(), 96), true)
        }
    }

    private fun handleEvent(response: ApiResponse) {
        AppLog2.instance.logWarning(
            Base64Decryptor.decode(byteArrayOf(), 174),
            StringDecoder.decode(byteArrayOf(), 122) + response.data,
        )
        // The event path leaves isTimeout false, so the log shows that a response, not the timer,
        // ended the wait.
        complete(Base64Decryptor.decode(byteArrayOf(), 120))
    }

    private fun complete(
        paramName: String,
        isTimeout: Boolean = false,
    ): Boolean {
        val tag = Base64Decryptor.decode(byteArrayOf(), 24)
        val builder = StringBuilder()
        DecodedTextAppender.appendDecoded(byteArrayOf(), 167, builder, paramName)
        AppLog2.instance.logWarning(
            tag,
            builder.append(Base64Decryptor.decode(byteArrayOf(), 141)).append(isTimeout).toString(),
        )
        // The time is stored on every call, including repeat events that arrive after the callback
        // has been cleared.
        SettingsStore.instance.storeLongPrimary(System.currentTimeMillis())
        pendingCallback?.accept(true)
        pendingCallback = null
        // When an event wins, cancelling the job stops the timer from calling complete a second
        // time.
        launchedJob?.cancel()
        launchedJob = null
        return true
    }

    companion object {
        private val TAG = Base64Decryptor.decode(byteArrayOf(), 150)

        // 单例定义
        val instance: SplashGate by lazy { SplashGate() }
    }
}
