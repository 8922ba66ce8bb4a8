/*
 * Drives a PAG animation screen from the state of a ProgressViewModel shared with the hosting
 * activity. setupViews starts a play sequence for the mode read from the launching intent and
 * loads an initial composition. setupListeners then launches one coroutine per state field; each
 * maps and de-duplicates its field before updating views or the PAG player. Event actions in that
 * state play, pause or stop the player, and a finished action opens the next page and finishes the
 * activity. The nested classes turn flows of RenderOptions into Boolean flows, supply fixed
 * owners, and wrap a callback for LogSink events.
 */
package app.pag.fragment

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.crypto.Base64Decryptor
import app.ui.base.BaseFragment
import app.ui.common.core.navigation.openActivity
import app.fragment.AppHolder
import ad.manager.LogSink
import app.databinding.shape.PagBinding
import app.ui.render.options.RenderOptions
import app.ui.render.options.PlayMode
import app.ui.pag.play.progress.state.PlaySequenceAction
import app.databinding.layout.progress.ProgressViewModel
import app.ui.support.core.permission.PermissionHelper
import app.ui.util.MessageDispatcher
import app.page.state.holder.PageState
import com.strings.codec.runtime.StringDecoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.libpag.PAGFile

class PagAnimationFragment : BaseFragment<PagBinding>() {
    /**
     * The ViewModel is scoped to the activity through requireActivity(), so other fragments of the
     * same activity read and write this same state instance.
     */
    private val sharedViewModel by viewModels<ProgressViewModel>({ requireActivity() })

    // Play mode whose code was passed in the launching intent, Default when none matches.
    private val currentState: PlayMode by lazy {
        PlayMode.values().find {
            it.code == requireActivity().intent.getIntExtra(Base64Decryptor.decode(byteArrayOf(), 223), PlayMode.Default.code)
        } ?: PlayMode.Default
    }

    /**
     * Returns the same fragment on every call, which fits the () -> Fragment shape used for owner
     * producers.
     */
    class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }

    /**
     * The owner is cast on every call; an owner that is not a ViewModelStoreOwner throws
     * ClassCastException.
     */
    class ViewModelStoreProvider(private val owner: () -> Any) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = (owner() as ViewModelStoreOwner).viewModelStore
    }

    /**
     * Re-emits each upstream value's visible flag; every upstream value must be a RenderOptions,
     * or the cast in PlayingCollector throws.
     */
    class PlayingFlow(private val source: Flow<Any>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) =
            source.collect(PlayingCollector(collector))
    }

    class PlayingCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            collector.emit((value as RenderOptions).visible)
        }
    }

    /**
     * Same adapter as PlayingFlow but re-emits the selected flag, so both can be built from one
     * source flow.
     */
    class StateFlowMapper(private val source: Flow<Any>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) =
            source.collect(StateCollector(collector))
    }

    class StateCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            collector.emit((value as RenderOptions).selected)
        }
    }

    /**
     * Runs the action after the superclass handling, once for each loaded event and once for each
     * refreshed event.
     */
    class CallbackListener(private val action: () -> Unit) : LogSink() {
        override fun onAdLoaded(state: PageState) {
            super.onAdLoaded(state)
            action()
        }

        override fun onAdRefreshed(state: PageState) {
            super.onAdRefreshed(state)
            action()
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the loading view's layout space, so hiding it does not
     * shift neighbouring views.
     */
    private suspend fun toggle(visible: Boolean) {
        if (visible) {
            binding.loadingView.play()
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.stop()
            binding.loadingView.visibility = View.INVISIBLE
        }
    }

    /**
     * Does nothing when not activated. Otherwise it loads from the application's assets and uses
     * repeat count 0, which libpag treats as looping indefinitely.
     */
    private suspend fun runWith(activated: Boolean) {
        if (activated) {
            binding.pagHolder.pagView.apply {
                composition = PAGFile.Load(AppHolder.application.assets, StringDecoder.decryptString(ByteArray(0), 0x67))
                setRepeatCount(0)
                play()
            }
        }
    }

    override fun inflateBinding(): PagBinding = PagBinding.inflate(layoutInflater)

    override fun setupListeners() {
        // Every collector runs in lifecycleScope. distinctUntilChanged limits work to real changes
        // of its field, and collectLatest cancels an unfinished block when a newer value arrives.
        lifecycleScope.launch {
            sharedViewModel.state.map { it.showMessage }.distinctUntilChanged()
                .collectLatest {
                    // An empty message hides the text view; the text is still assigned, so it is
                    // cleared as well.
                    binding.tvMessage.isVisible = it.isNotEmpty()
                    binding.tvMessage.text = it
                }
        }

        lifecycleScope.launch {
            sharedViewModel.state.map { it.isPlaying }.distinctUntilChanged()
                .collectLatest {
                    // A null value leaves both views untouched; true shows the player and hides
                    // the result view, and false does the reverse.
                    it.takeIf { it != null }?.let { isPlaying ->
                        binding.pagView.isVisible = isPlaying
                        binding.pagResultView.isVisible = !isPlaying
                    }
                }
        }

        lifecycleScope.launch {
            sharedViewModel.state.map { it.playMode }.distinctUntilChanged()
                .collectLatest {
                    // This collector also sets pagResultView visibility, so the result view's
                    // visibility depends on whichever of the two collectors ran last.
                    binding.pagResultView.isVisible = it != null
                    binding.pagResultView.text = it?.toString() ?: ""
                }
        }

        lifecycleScope.launch {
            sharedViewModel.state.map { it.backgroundColor }.distinctUntilChanged()
                .collectLatest {
                    binding.flBackground.isVisible = it != null
                    // A null colour hides the background container and resets it to transparent.
                    binding.flBackground.setBackgroundColor(it ?: Color.TRANSPARENT)
                }
        }

        lifecycleScope.launch {
            sharedViewModel.state.map { it.pagPath }.distinctUntilChanged()
                .collectLatest {
                    // A null path keeps whatever composition is already loaded.
                    if (it != null) {
                        binding.pagView.composition = PAGFile.Load(requireContext().assets, it)
                    }
                }
        }

        lifecycleScope.launch {
            sharedViewModel.state.map { it.isPagLoaded }.distinctUntilChanged()
                .collectLatest {
                    // The check is against true because the field is nullable; play is only called
                    // when the player is not already running.
                    if (it == true) {
                        if (binding.pagView.isPlaying == false) {
                            binding.pagView.play()
                        }
                    }
                }
        }

        lifecycleScope.launch {
            sharedViewModel.state.map { it.playingMode }.distinctUntilChanged()
                .collectLatest {
                    // Whenever playingMode becomes null, the sequence is restarted with the mode
                    // from the intent.
                    if (it == null) {
                        sharedViewModel.playSequence(currentState)
                    }
                }
        }

        lifecycleScope.launch {
            sharedViewModel.state.map { it.eventAction?.peekContent() }.distinctUntilChanged()
                .collectLatest {
                    it?.let { action ->
                        action.invoke()
                        // An index picks a colour from action.color, for example index 2 takes the
                        // third entry; an index outside that range throws.
                        action.index.takeIf { it != null }?.let { index ->
                            binding.flBackground.setBackgroundColor(action.color[index])
                        }
                    }
                }
        }

        lifecycleScope.launch {
            // Keyed only on the action, so the same action arriving twice in a row is handled
            // once; the isPlaying guards make each command a no-op when the player is already in
            // that state.
            sharedViewModel.state.map { it.eventAction?.peekContent()?.action }.distinctUntilChanged()
                .collectLatest {
                    it?.let { action ->
                        when (action) {
                            PlaySequenceAction.ACTION_PLAY -> {
                                if (!binding.pagView.isPlaying) {
                                    binding.pagView.play()
                                }
                            }
                            PlaySequenceAction.ACTION_PAUSE -> {
                                if (binding.pagView.isPlaying) {
                                    binding.pagView.pause()
                                }
                            }
                            PlaySequenceAction.ACTION_STOP -> {
                                if (binding.pagView.isPlaying) {
                                    binding.pagView.stop()
                                }
                            }
                            PlaySequenceAction.ACTION_FINISHED -> {
                                // openNextPage also finishes the activity, so nothing on this
                                // screen runs after a finished action.
                                openNextPage()
                            }
                        }
                    }
                }
        }

        lifecycleScope.launch {
            sharedViewModel.state.map { it.progress }.distinctUntilChanged()
                .collectLatest {
                    // Progress is read as a percentage: 50 becomes 0.5, and 100 becomes 1.0, the
                    // end of the composition.
                    binding.pagView.progress = it / 100.0
                }
        }
    }

    override fun setupViews() {
        // The sequence starts before the composition below is loaded, so state collectors may
        // update the player while it still holds no composition.
        sharedViewModel.playSequence(currentState)
        val pagView = binding.pagView
        pagView.composition = PAGFile.Load(requireContext().assets, StringDecoder.decode(byteArrayOf(), 220))
        // Repeat count 1 plays the composition once, unlike the looping setup in runWith.
        pagView.setRepeatCount(1)
    }

    // Opens the page that follows the animation for the current mode and closes this screen.
    private fun openNextPage() {
        // SignalConfig also passes the mode's colour and black to openActivity; every other mode
        // passes only the target. Both branches put the current mode into the extras.
        when (currentState) {
            PlayMode.SignalConfig -> {
                requireContext().openActivity(Base64Decryptor.decode(byteArrayOf(), 191), currentState.color, Color.BLACK) {
                    it.extras.putSerializable(Base64Decryptor.decode(byteArrayOf(), 14), currentState)
                }
            }
            else -> {
                requireContext().openActivity(StringDecoder.decode(byteArrayOf(), 79)) {
                    it.extras.putSerializable(Base64Decryptor.decode(byteArrayOf(), 77), currentState)
                }
            }
        }
        // Finishing after starting the next page removes this screen from the back stack.
        requireActivity().finish()
    }

    private fun requestPermission(function: () -> Unit) {
        // The callback runs only when the helper invokes it, so function is skipped if the request
        // is never completed.
        PermissionHelper.instance.request(this, Base64Decryptor.decode(byteArrayOf(), 68)) {
            function()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends a fixed empty message after the base teardown each time the fragment is destroyed.
        MessageDispatcher.sendEmpty(100010)
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 234)
        @JvmField
        val EXTRA_KEY = Base64Decryptor.decode(byteArrayOf(), 66)
    }
}
