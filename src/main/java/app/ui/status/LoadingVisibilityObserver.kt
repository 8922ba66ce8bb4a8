/*
 * Reacts to a loading flag: false shows the overlay, and true marks loading and starts loadStatus.
 */
package app.ui.status

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoadingVisibilityObserver(private val fragment: LoadingFragment) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (!value) {
            fragment.binding.overlay.visibility = View.VISIBLE
        } else {
            val viewModel = fragment.viewModel

            viewModel.loading.postValue(true)

            // Runs in viewModelScope, so the load continues across view recreation until the
            // ViewModel is cleared.
            viewModel.viewModelScope.launch {
                viewModel.loadStatus()
            }
        }
    }

}
