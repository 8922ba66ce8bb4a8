/*
 * Shows a status screen whose view model comes from the hosting activity's ViewModelProvider, so
 * that instance is shared with others in the activity. initViews first passes this fragment's
 * lifecycle and context to the view model, then observes its state LiveData through a
 * DetailObserver.
 */
package app.battery.fragment

import androidx.lifecycle.ViewModelProvider
import app.battery.databinding.StatusBinding
import ooO0OoO.oOoo0O00.ooO0OoO.oOoo0O00.ooO0Oo0O.lifecycle.LifecycleLiveDataBinder
import app.ui.base2.BindingFragment
import app.core.ui.viewmodel.ViewModelBase
import com.cxt.swwfksl.R

class StatusFragment : BindingFragment<StatusBinding, ViewModelBase>(R.layout.v0r) {

    override fun createViewModel(): ViewModelBase {
        return ViewModelProvider(requireActivity())[LifecycleLiveDataBinder::class.java]
    }

    override fun initViews() {
        (viewModel as LifecycleLiveDataBinder).bindLifecycle(lifecycle, binding.root.context)
        (viewModel as LifecycleLiveDataBinder).stateLiveData.observe(this, DetailObserver(this))
    }

    companion object {
        @JvmField
        val INITIAL_STATE = 0
    }
}
