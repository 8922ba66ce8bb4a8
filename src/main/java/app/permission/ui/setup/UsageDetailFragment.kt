/*
 * Shows received and transmitted byte counts plus a status line fed by a network monitor. On each
 * resume, unless UsageStateViewModel's flag says the stats were already read, it checks usage
 * access; if access is present, it reads the daily stats once through the view model, which sets
 * that flag, and binds them.
 */
package app.permission.ui.setup

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.ui.base2.BindingFragment
import app.data.usage.ByteFormatter
import app.data.usage.TrafficStats2 as TrafficStats
import app.feature.data.usage.databinding.UsageDetailBinding
import app.usage.state.UsageStateViewModel
import app.network.monitor.NetworkMonitor2 as NetworkMonitor
import com.cxt.swwfksl.R
import com.strings.codec.runtime.StringDecoder

class UsageDetailFragment : BindingFragment<UsageDetailBinding, UsageStateViewModel>(R.layout.fdd) {

    /**
     * Built on first use with viewLifecycleOwner, so it must first be touched while the fragment's
     * view exists; later uses reuse the same instance.
     */
    private val networkMonitor by lazy {
        NetworkMonitor(viewLifecycleOwner)
    }

    override fun createViewModel(): UsageStateViewModel {
        return ViewModelProvider(this).get(UsageStateViewModel::class.java)
    }

    private fun bindUsageState(stats: TrafficStats) {
        binding.usageText.text = ByteFormatter.format(stats.rxBytes)
        binding.totalText.text = ByteFormatter.format(stats.txBytes)
    }

    private fun setPackageListener(context: Context) {
        // Assignment replaces any earlier callback, so calling this from both initViews and
        // onResume leaves a single handler.
        getOwnerModel().onStatusChanged = { status ->
            binding.statusText.text = StringDecoder.decode(byteArrayOf(), 72) + status
        }
    }

    private fun getOwnerModel(): NetworkMonitor {
        return networkMonitor
    }

    override fun onResume() {
        super.onResume()

        // The usage stats were already read; don't read them again.
        if (viewModel.getUsageGranted()) return

        val context = binding.root.context

        // Without access nothing is read or flagged, so every later resume checks again.
        if (viewModel.hasUsageAccess(context)) {
            setPackageListener(context)
            val stats = viewModel.requestUsageAccess(context)
            bindUsageState(stats)
        }
    }

    override fun initViews() {
        val context = binding.root.context
        setPackageListener(context)

    }
}
