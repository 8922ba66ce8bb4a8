package app.permission.ui.setup

import androidx.lifecycle.ViewModelProvider
import app.ui.base2.BindingFragment
import app.base.ui.viewmodel.BatteryViewModel
import app.fragment.FragmentHelper
import app.feature.data.usage.databinding.UsageFragmentBinding
import com.cxt.swwfksl.R

class UsageHostFragment : BindingFragment<UsageFragmentBinding, BatteryViewModel>(R.layout.bev) {

    override fun createViewModel(): BatteryViewModel {
        return ViewModelProvider(this).get(BatteryViewModel::class.java)
    }

    override fun initViews() {
        FragmentHelper.showFragment(
            childFragmentManager,
            binding.topContainer.id,
            UsageDetailFragment()
        )
        FragmentHelper.showFragment(
            childFragmentManager,
            binding.bottomContainer.id,
            SetupFragment()
        )
    }
}
