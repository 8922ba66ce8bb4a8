/*
 * Hosts a frame whose child fragment follows the shared ItemStateViewModel through
 * SelectedFragmentObserver.
 */
package app.cache.ui

import androidx.lifecycle.ViewModelProvider
import app.core.ui.viewmodel.ViewModelBase
import app.speedtest.ui.ItemStateViewModel
import app.ui.base2.BindingFragment
import app.ui.databinding4.FrameBinding
import com.cxt.swwfksl.R

class StorageFragment : BindingFragment<FrameBinding, ViewModelBase>(
    layoutId = R.layout.mwm
) {

    /**
     * The view model is scoped to the activity, so other fragments in that activity share the same
     * state.
     */
    override fun createViewModel(): ViewModelBase = ViewModelProvider(requireActivity())
        .get(ItemStateViewModel::class.java)

    /**
     * Observation is bound to this fragment's lifecycle.
     */
    override fun initViews() {
        (viewModel as ItemStateViewModel).stateLive.observe(this, SelectedFragmentObserver(this))
    }
    companion object{
        const val INITIAL_STATE= 0
    }

}
