/*
 * Holds startup until a session appears or a delay runs out, then reports true through a stored
 * callback. start saves the callback, observes session user data and launches a fallback timer on
 * the activity's lifecycle scope. Both paths go through complete: the data path passes only when
 * sessionInfo is set, and the timer path always passes. A passing call records the time in
 * SettingsStore, invokes and clears the callback and cancels the timer.
 */
package app.permission.flow

import FormatPackage.ParamBuilder.StringBuilderHelper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.AdInfo2
import app.binding3.AppLauncher
import app.config.api.response.SessionRepository
import app.crypto.Base64Decryptor
import app.feedback.LogHelper
import app.logging2.Logger2
import app.model.Callback2
import app.prefs.SettingsStore
import app.startup.base.AppContextHolder
import com.strings.codec.runtime.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import proxy.web.scroll.state.ScrollProxy

class StartupGate private constructor() {

    companion object {
        private val LOG_TAG = Base64Decryptor.decodeString(byteArrayOf(), 1)

        /**
         * Created on first access, so every caller of start shares one callback and one timer.
         */
        val instance: StartupGate
            get() = lazyInstance.value

        private val lazyInstance = lazy { StartupGate() }
    }

    private var timerJob: Job? = null
    private var callback: Callback2<Boolean>? = null

    /**
     * Returns 0 ms when AdInfo2 reports disabled for the session registry, so the timer completes
     * at once; otherwise waits a fixed 3000 ms.
     */
    fun getDelayMillis(): Long {
        return if (!AdInfo2.isEnabled(AppContextHolder.SessionRegistry.instance)) {
            0L
        } else {
            val lastValue = SettingsStore.instanceLazy.getLongSecondary()
            lastValue.compareTo(1000L)
            3000L
        }
    }

    /**
     * A repeated start replaces the callback and the timer reference; the observer stays
     * registered, so later non-null user data reaches complete again, which then finds the
     * callback already null.
     */
    fun start(activity: FragmentActivity, onComplete: Callback2<Boolean>) {
        callback = onComplete

        ScrollProxy.instance.start()

        SessionRepository.instance.userData.observe(activity) { data ->
            if (data != null) complete(StringDecoder.decryptString(byteArrayOf(), 102))
        }

        // Fallback: complete after the delay even without session data
        timerJob =
            activity.lifecycleScope.launch {
                val delay = getDelayMillis()
                LogHelper.instance.logWarning(
                    Base64Decryptor.decodeString(byteArrayOf(), 37),
                    Base64Decryptor.decodeString(byteArrayOf(), 3) + delay,
                )

                delay(delay)
                complete(
                    Base64Decryptor.decodeString(byteArrayOf(), 210),
                    true,
                )
            }

        val startKey = Base64Decryptor.decodeString(byteArrayOf(), 243)
        val startTime = System.currentTimeMillis()

        AppLauncher.runPendingStart()

        // Elapsed milliseconds spent in runPendingStart, logged inside a bracketed message built
        // with the decoded start key.
        val elapsed = System.currentTimeMillis() - startTime
        val logTag = Base64Decryptor.decodeString(byteArrayOf(), 89)
        val builder = StringBuilder()
        builder.append('[')
        builder.append(startKey)
        StringBuilderHelper.appendDecodedLong(byteArrayOf(), 249, builder, elapsed)
        Logger2.logNoticeLegacy(
            logTag,
            builder.append(Base64Decryptor.decodeString(byteArrayOf(), 0)).toString(),
        )
    }

    // Finishes the gate once; without isTimeout a session must already exist
    private fun complete(reason: String, isTimeout: Boolean = false): Boolean {
        val logTag = Base64Decryptor.decodeString(byteArrayOf(), 186)
        val builder = StringBuilder()
        StringBuilderHelper.appendDecodedString(byteArrayOf(), 88, builder, reason)
        LogHelper.instance.logWarning(
            logTag,
            builder.append(StringDecoder.decryptString(byteArrayOf(), 134)).append(isTimeout).toString(),
        )

        // With no session, a data-driven call returns false without changing state, leaving the
        // timer to finish the gate.
        if (!isTimeout && !hasSession()) return false

        LogHelper.instance.logWarning(
            StringDecoder.decryptString(byteArrayOf(), 154),
            Base64Decryptor.decodeString(byteArrayOf(), 112),
        )
        SettingsStore.instanceLazy.storeLongPrimary(System.currentTimeMillis())

        callback?.accept(true)
        callback = null

        // Cancelling here stops a pending fallback once the data path has won; on the timer path
        // it cancels the job that is already finishing.
        timerJob?.cancel()
        timerJob = null

        return true
    }

    private fun hasSession(): Boolean {
        return if (SessionRepository.instance.sessionInfo == null) {
            LogHelper.instance.logWarning(
                StringDecoder.decryptString(byteArrayOf(), 183),
                Base64Decryptor.decodeString(byteArrayOf(), 4),
            )
            false
        } else {
            true
        }
    }
}
