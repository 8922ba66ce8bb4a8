/*
 * Host screen that splits its layout between the usage detail view and the setup view, placing
 * each as a child fragment in its own container.
 */
package app.permission.ui.setup

import androidx.lifecycle.ViewModelProvider
import app.ui.base2.BindingFragment
import app.binding.mapper7.viewmodel.BatteryViewModel
import app.fragment.showFragment
import app.feature.data.usage.databinding.UsageFragmentBinding
import com.cxt.swwfksl.R

class UsageHostFragment : BindingFragment<UsageFragmentBinding, BatteryViewModel>(R.layout.bev) {

    override fun createViewModel(): BatteryViewModel {
        return ViewModelProvider(this).get(BatteryViewModel::class.java)
    }

    override fun initViews() {
        // A new UsageDetailFragment instance is created on every initViews call.
        childFragmentManager.showFragment(
            binding.topContainer.id,
            UsageDetailFragment()
        )
        childFragmentManager.showFragment(
            binding.bottomContainer.id,
            SetupFragment()
        )
    }
}
