/*
 * Shows loading progress and a status message from a SettingsViewModel scoped to the host
 * activity. initViews starts the model with the fragment's lifecycle and context before
 * ProgressObserver and StatusTextObserver attach to its progress and status streams.
 */
package app.ui.status

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.mapper8.layout.ProgressView
import app.binding.mapper8.viewmodel.SettingsViewModel
import app.ui.base2.BindingFragment
import com.cxt.swwfksl.R

class LoadingFragment2 : BindingFragment<ProgressView, SettingsViewModel>(R.layout.r5i) {

    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    override fun createViewModel(): SettingsViewModel {
        return ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findViewCached(viewId: Int): View? {
        // Null results are not kept as hits, so a missing id is searched again on each call.
        return viewCache.getOrPut(viewId) { view?.findViewById(viewId) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun initViews() {
        viewModel.initialize(lifecycle, requireContext())
        viewModel.progress.observe(this, ProgressObserver(this))
        viewModel.status.observe(this, StatusTextObserver(this))
    }

}
