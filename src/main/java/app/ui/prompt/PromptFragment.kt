/*
 * Shows a prompt that loads content into its container and reports the outcome to the caller as an
 * Int dialog button code through an observable. showIn attaches the fragment over
 * android.R.id.content and returns that stream. onActivityCreated starts a five-second countdown,
 * then observes provider data. Any provider result cancels the countdown: on success the load
 * starts and its states map to button codes, and otherwise BUTTON_NEUTRAL is emitted and the
 * fragment is removed.
 */
package app.ui.prompt

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding3.EventReporter
import app.dialog.rx.IntDialogResultObservable
import app.logging2.Logger2
import app.common.core.kit.widget.fragment.AgreementItem
import app.common.core.kit.widget.timer.CountdownTimer
import app.common.core.kit.widget.view.removeFromParent
import app.crypto.Base64Decryptor
import app.open.core.databinding.PromptBinding
import ads.loader.session.AdLoader
import ads.loader.session.SdkConfig
import app.ui.layout.card.TaggedValue
import com.strings.codec.runtime.StringDecoder
import io.reactivex.rxjava3.core.Observable
import kotlin.time.Duration.Companion.seconds

class PromptFragment : AgreementItem<PromptBinding>() {

    /**
     * Lazy, so the result wrapper is built on first use by showIn or by a result emission.
     */
    private val navigator by lazy { IntDialogResultObservable(this) }

    /**
     * Null until onActivityCreated; kept so that a provider result can cancel the timeout.
     */
    private var countdown: CountdownTimer.Handle? = null

    private fun closeFragment() {
        // Reading parentFragmentManager throws when the fragment has no manager, so the catch
        // turns removal into a no-op; commitAllowingStateLoss avoids a throw after state is saved.
        val manager = try {
            parentFragmentManager
        } catch (e: Exception) {
            null
        }
        manager?.beginTransaction()?.apply { remove(this@PromptFragment) }?.commitAllowingStateLoss()
    }

    private fun showPrompt() {

        // The load is tied to viewLifecycleOwner, and each state it reports goes to handleState.
        AdLoader.create().loadIntoView(
            StringDecoder.decryptString(byteArrayOf(), 42),
            binding.container, viewLifecycleOwner
        ) { state -> handleState(state) }
    }

    private fun handleState(state: TaggedValue) {
        Logger2.logWarningMessage(Base64Decryptor.decodeString(byteArrayOf(), 99) + state.type)

        // Branches are keyed by the position of the state in its declaration order
        when (state.type.ordinal) {
            // Restyles the view without emitting anything or closing.
            3 -> {
                binding.container.background = ColorDrawable(Color.WHITE)
                binding.icon.removeFromParent()
            }

            7 -> {
                Logger2.logInfoMessage(Base64Decryptor.decodeString(byteArrayOf(), 18).toString())
                navigator.emitResult(DialogInterface.BUTTON_NEGATIVE)
                closeFragment()
            }

            // Emits BUTTON_POSITIVE but leaves the fragment attached.
            4 -> {
                navigator.emitResult(DialogInterface.BUTTON_POSITIVE)
            }

            6 -> {
                navigator.emitResult(DialogInterface.BUTTON_NEUTRAL)
                closeFragment()
            }

            else -> Unit
        }
    }

    private fun observeResult() {
        SdkConfig.getInstance().providerData.observe(viewLifecycleOwner) { result ->
            countdown?.cancel()
            // takeIf yields null for a failed result, which runs the fallback; on success also
            // returns the non-null result, so the fallback is skipped.
            result.takeIf { it.isSuccess }?.also { showPrompt() } ?: run {
                navigator.emitResult(DialogInterface.BUTTON_NEUTRAL)
                closeFragment()
            }
        }
    }

    fun showIn(fm: FragmentManager): Observable<Int> = navigator.showInContainer(fm, android.R.id.content, StringDecoder.decryptString(byteArrayOf(), 36), this)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = PromptBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventReporter.instance.sendMessage(StringDecoder.decryptString(byteArrayOf(), 244))
        // 5.seconds converts to 5000 ms; if it fires first, BUTTON_NEUTRAL is emitted without
        // removing the fragment.
        countdown = CountdownTimer(hostContext()).start(5.seconds.inWholeMilliseconds) {
            Logger2.logWarningMessage(StringDecoder.decryptString(byteArrayOf(), 3).toString())
            navigator.emitResult(DialogInterface.BUTTON_NEUTRAL)
        }
        observeResult()
    }

    companion object {

        @JvmStatic
        fun newInstance(): PromptFragment {
            // Sets an empty arguments bundle on the new instance.
            val args = Bundle()
            val fragment = PromptFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
