/*
 * Shows a child fragment, found by a decoded key, inside this fragment's container, and finishes
 * the activity when no fragment is found. It shares an activity-scoped view model with other
 * fragments: listener setup resets the state to INITIAL, and when the live state reaches FINISHED
 * it launches another screen and finishes the activity. On destroy it posts message 100010.
 */
package app.pag.fragment

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import com.strings.codec.runtime.StringDecoder
import com.cxt.swwfksl.R
import app.binding.layout.screen.findFragment
import app.binding.layout.screen.launchFragment
import ad.manager.LogSink
import app.databinding.shape.FragmentLayoutBinding
import app.network.FragmentHelper
import app.page.state.holder.PageState
import app.preload.impl.PreloadManager
import app.util.text.crypto.decode.TextDecoder
import app.speedtest.ui.ItemStateViewModel
import app.speedtest.ui.StorageOption
import app.ui.base.BaseFragment
import app.ui.util.MessageDispatcher

class HostFragment : BaseFragment<FragmentLayoutBinding>() {
    companion object {
        /**
         * Exposed to Java as a plain static field, decoded once when the companion initializes.
         */
        @JvmField
        val LOG_TAG: String = StringDecoder.decryptString(byteArrayOf(), 65)
    }

    // Runs the callback when either preload event is reported.
    private fun addCallback(callback: () -> Unit) {
        PreloadManager.getInstanceHolder().preload(
            this,
            StringDecoder.decryptString(byteArrayOf(), 213),
            object : LogSink() {
                // Each override calls super before the callback, and the callback runs once per
                // event received.
                override fun onAdLoaded(pageState: PageState) {
                    super.onAdLoaded(pageState)
                    callback()
                }

                override fun onAdRefreshed(pageState: PageState) {
                    super.onAdRefreshed(pageState)
                    callback()
                }
            }
        )
    }

    /**
     * Scoped to the activity, so the state outlives this fragment and is visible to sibling
     * fragments.
     */
    private val viewModel: ItemStateViewModel by activityViewModels()

    override fun inflateBinding() = FragmentLayoutBinding.inflate(layoutInflater)

    override fun setupViews() {
        val frag = findFragment(requireContext(), StringDecoder.decryptString(byteArrayOf(), 228))
        if (frag != null) {
            FragmentHelper.showFragment(
                childFragmentManager,
                frag,
                R.id.fragment_container
            )
        } else {
            // With no fragment to show, the host would be empty, so the activity closes.
            requireActivity().finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MessageDispatcher.sendEmpty(100010)
    }

    override fun setupListeners() {
        // Resetting before observing means the observer first receives INITIAL, so a FINISHED
        // value left in the shared model does not trigger an immediate launch.
        val initialState = StorageOption.INITIAL
        viewModel.state = initialState
        viewModel.stateLive.value = initialState
        val lifecycleOwner: LifecycleOwner = this
        // Once the shared state reaches FINISHED, open the next screen and close this one.
        viewModel.stateLive.observe(lifecycleOwner) { state: StorageOption ->
            if (state == StorageOption.FINISHED) {
                // The next screen starts before the activity finishes.
                launchFragment(requireActivity(), TextDecoder.decode(byteArrayOf(), 87))
                requireActivity().finish()
            }
        }
    }
}
