/*
 * Turns activity results, rule-set states, ad-load progress and errors into one boolean answer for
 * a `Callback2<Boolean>`. Result handlers pass `RESULT_OK` on as `true`; on other results, two of
 * them hand the same callback to `PermissionAdFlowManager.launch`, so the answer comes from that
 * flow. `ConnectionListener` schedules an ad load when the rule set is idle and answers only once,
 * guarded by an `AtomicBoolean` it receives. `TimeoutTask` polls a priority under a time limit,
 * while `SuccessCallback` and `ErrorHandler` write a boolean to `KvPrefs` before answering.
 */
package app.permission.flow

import ads.loader.session.AdLoader
import android.app.Activity.RESULT_OK
import androidx.fragment.app.FragmentActivity
import app.cache2.KvPrefs
import app.crypto.Base64Decryptor
import app.model.Callback2
import app.model.Resource
import app.page.state.holder.RuleSet
import app.ui.layout.card.TaggedValue
import com.strings.codec.runtime.StringDecoder
import FormatPackage.ParamBuilder.StringBuilderHelper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout

 /**
  * Only `RESULT_OK` gives `true`; a null result or any other code gives `false`.
  */
 class ExitResultCallback(
    private val callback: Callback2<Boolean>,
) : (Int?) -> Unit {
    override fun invoke(result: Int?) {
        when (result) {
            RESULT_OK -> callback.accept(true)
            else      -> callback.accept(false)
        }
    }
}

class RequestResultHandler(
    private val callback: Callback2<Boolean>,
    private val activity: FragmentActivity,
) : (Int?) -> Unit {
    override fun invoke(result: Int?) {
        // A null or non-OK result does not answer `false` here; the callback is passed on to the
        // shared manager's launch.
        when (result) {
            RESULT_OK -> callback.accept(true)
            else      -> PermissionAdFlowManager.launch(PermissionAdFlowManager.instance, activity, callback)
        }
    }
}

class RetryResultHandler(
    private val callback: Callback2<Boolean>,
    private val activity: FragmentActivity,
) : (Int?) -> Unit {
    override fun invoke(result: Int?) {
        // Same branching as `RequestResultHandler`: `RESULT_OK` answers at once and anything else
        // starts the manager's flow with this callback.
        when (result) {
            RESULT_OK -> callback.accept(true)
            else      -> PermissionAdFlowManager.launch(PermissionAdFlowManager.instance, activity, callback)
        }
    }
}

class ConnectionListener(
    private val timeoutMs: Long,
    private val callback: Callback2<Boolean>,
    private val adStateProcessed: AtomicBoolean,
) : (Resource<RuleSet>) -> Boolean
{
    override fun invoke(state: Resource<RuleSet>): Boolean {
        // An idle rule set schedules an ad load and defers the answer to `handleState`; any other
        // state answers `true` at once.
        if (state.isIdle()) {
            val message = StringDecoder.decryptString(byteArrayOf(), 161)
            val tag = Base64Decryptor.decryptStringKey(byteArrayOf(), 173)
            StringBuilderHelper.logMessage(byteArrayOf(), 64, tag, message)
            AdLoader.FACTORY.release().scheduleLoad(
                Base64Decryptor.decryptStringKey(byteArrayOf(), 213),
                timeoutMs,
            ) { handleState(adStateProcessed, callback, it) }
        } else {
            callback.accept(true)
        }
        // Returns `true` in both branches, whether or not the answer has been given yet.
        return true
    }

    private fun handleState(
        adStateProcessed: AtomicBoolean,
        callback: Callback2<Boolean>,
        state: TaggedValue,
    ) {
        PermissionAdFlowManager.instance.logger().errorMessage(StringDecoder.decryptString(byteArrayOf(), 65) + state)
        // Only two of the reported states finish the wait, and only once.
        val ordinal = state.owner.ordinal
        // Example: ordinal 2 arrives with the flag false, so the flag is set and `true` is sent; a
        // later ordinal 7 finds it true and sends nothing. Other ordinals never answer.
        if ((ordinal == 2 || ordinal == 7) && adStateProcessed.compareAndSet(false, true)) {
            callback.accept(true)
        }
    }
}

class SuccessCallback(
    private val callback: Callback2<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        val message = Base64Decryptor.decryptStringKey(byteArrayOf(), 139)
        val tag = Base64Decryptor.decryptStringKey(byteArrayOf(), 100)
        StringBuilderHelper.logInfo(byteArrayOf(), 249, tag, message)
        // The success path stores `true` under its key before forwarding `success`.
        KvPrefs.instance.putBoolean(StringDecoder.decryptString(byteArrayOf(), 178), true)
        callback.accept(success)
    }
}

class ResultCallback(
    private val callback: Callback2<Boolean>,
) : (Int?) -> Unit {
    /**
     * Same mapping as `ExitResultCallback`.
     */
    override fun invoke(result: Int?) {
        when (result) {
            RESULT_OK -> callback.accept(true)
            else      -> callback.accept(false)
        }
    }
}

class TimeoutTask(
    private val callback: Callback2<Boolean>,
    private val timeoutMs: Long,
) {
    // Polls until a positive priority is reported; timed-out or failed waits still accept `true`.
    suspend fun execute() {
        val result = runCatching {
            withTimeout(timeoutMs) {
                var ec = 0
                while (ec <= 0 && isActive) {
                    // A thrown error from `getPriority` counts as 0, so polling continues instead
                    // of ending the wait.
                    ec = runCatching {
                        AdLoader.FACTORY.release().getPriority(
                            Base64Decryptor.decryptStringKey(byteArrayOf(), 32)
                        )
                    }.getOrElse { 0 }
                    // With `timeoutMs` 2000 and three zero replies, the delays add up to 2400 ms,
                    // so `withTimeout` ends the loop first.
                    if (ec <= 0) delay(800L)
                }
                ec
            }
        }
        // A timeout leaves `result` as a failure, so the log shows `false` and 0.
        val ec = result.getOrElse { 0 }
        PermissionAdFlowManager.instance.logger().errorMessage(
            "${Base64Decryptor.decryptStringKey(byteArrayOf(), 128)}${result.isSuccess}${Base64Decryptor.decryptStringKey(byteArrayOf(), 171)}$ec]"
        )
        callback.accept(true)
    }
}

class ErrorHandler(
    private val callback: Callback2<Boolean>,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val message = StringDecoder.decryptString(byteArrayOf(), 197)
        val tag = StringDecoder.decryptString(byteArrayOf(), 200)
        StringBuilderHelper.logMessage(byteArrayOf(), 200, tag, message)
        // The error path stores `false` under its own key and answers `false`, whatever the
        // throwable is.
        KvPrefs.instance.putBoolean(StringDecoder.decryptString(byteArrayOf(), 113), false)
        callback.accept(false)
    }
}
