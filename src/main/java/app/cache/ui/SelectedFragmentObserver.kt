/*
 * Swaps the child fragment inside StorageFragment's container when the shared StorageOption
 * changes. Only a move into or out of TARGET causes a swap, so a change between two other options
 * does nothing. The view model's state is updated only when FragmentHelper returns a fragment, so
 * a failed creation leaves the old state and the old fragment in place.
 */
package app.cache.ui

import androidx.lifecycle.Observer
import app.fragment.FragmentHelper
import app.lifecycle2.FragmentNavigator
import app.speedtest.ui.ItemStateViewModel
import app.speedtest.ui.StorageOption
import app.ui.databinding4.FrameBinding
import com.strings.codec.runtime.StringDecoder

class SelectedFragmentObserver(val fragment: StorageFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val option = value as StorageOption?
        val initialState = StorageFragment.INITIAL_STATE
        // An option equal to the current state is ignored, so repeated emissions do not rebuild
        // the fragment.
        if ((fragment.viewModel as ItemStateViewModel).state != option) {
            // Entering TARGET creates its fragment and records TARGET before showing it.
            if (option == StorageOption.TARGET) {
                FragmentHelper.createFragment(
                    (fragment.binding as FrameBinding).root.context,
                    StringDecoder.decryptString(byteArrayOf(), 200)
                )?.let { fragment2 ->
                    (fragment.viewModel as ItemStateViewModel).state = StorageOption.TARGET
                    with(FragmentNavigator) {
                        fragment.childFragmentManager.showOrReplace(
                            fragment2,
                            (fragment.binding as FrameBinding).container.id
                        )
                    }
                }
            } else if ((fragment.viewModel as ItemStateViewModel).state == StorageOption.TARGET) {
                FragmentHelper.createFragment(
                    (fragment.binding as FrameBinding).root.context,
                    StringDecoder.decryptString(byteArrayOf(), 122)
                )
                    ?.let { fragment2 ->
                        (fragment.viewModel as ItemStateViewModel).state = option
                        with(FragmentNavigator) {
                            fragment.childFragmentManager.showOrReplace(
                                fragment2,
                                (fragment.binding as FrameBinding).container.id
                            )
                        }
                    }
            }
        }
    }
}
