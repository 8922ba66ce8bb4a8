/*
 * Shows a fragment fetched from the router as a child inside this screen's container view. It uses
 * a BatteryViewModel scoped to this fragment.
 */
package app.push.channel

import androidx.lifecycle.ViewModelProvider
import app.binding.mapper7.viewmodel.BatteryViewModel
import app.fragment.showFragment
import app.core.modules.channel.binding.LayoutBinding
import app.route.Router
import app.ui.base2.BindingFragment
import com.cxt.swwfksl.R
import com.strings.codec.runtime.StringDecoder

class ChannelFragment : BindingFragment<LayoutBinding, BatteryViewModel>(
    R.layout.k1t
) {

    override fun createViewModel(): BatteryViewModel {
        return ViewModelProvider(this)[BatteryViewModel::class.java]
    }

    override fun initViews() {
        val fragment =
            Router.createFragment(StringDecoder.decryptString(byteArrayOf(), 138))
        // If the router returns null for the key, the container stays empty and no error is
        // raised.
        fragment?.let {
            childFragmentManager.showFragment(binding.container.id, it)
        }
    }
}
