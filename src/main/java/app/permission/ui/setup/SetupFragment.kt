package app.permission.ui.setup

import android.content.Intent
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.crypto.Base64Decryptor
import app.data.usage.TrafficStats2
import app.usage.adapter.UsageAdapter
import app.permission.usage.stats.binding.SetupBinding
import app.usage.state.UsageStateViewModel
import app.ui.base2.BindingFragment
import app.ui.helpers.setClickAction
import com.cxt.swwfksl.R

class SetupFragment : BindingFragment<SetupBinding, UsageStateViewModel>(R.layout.s0d) {

    private val adapter by lazy { UsageAdapter() }

    override fun createViewModel() = ViewModelProvider(this).get(UsageStateViewModel::class.java)

    override fun onResume() {
        super.onResume()
        if (viewModel.getUsageGranted()) return
        val context = binding.root.context
        with(viewModel) {
            val hasAccess = hasUsageAccess(context)
            updateVisibility(hasAccess)
            if (hasAccess) showSortedItems(requestUsageAccess(context))
        }
    }

    override fun initViews() = with(binding) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        settingsView.setClickAction { view ->
            view.context.startActivity(Intent(Base64Decryptor.decode(byteArrayOf(), 206)))
        }
    }

    // Newest entries first
    private fun showSortedItems(item: TrafficStats2) {
        adapter.setList(item.samples.sortedByDescending { it.timestamp })
    }

    private fun updateVisibility(hasPermission: Boolean) = with(binding) {
        settingsView.isGone = hasPermission
        statusView.isVisible = !hasPermission
    }
}
