package app.binding.mapper8.viewmodel

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStarted
import app.core.ui.viewmodel.ViewModelBase
import com.cxt.swwfksl.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * State of the loading page: a progress that runs from 0 to 100 while the page is shown, and its status text.
 */
class SettingsViewModel : ViewModelBase() {

    val progress = MutableLiveData(0)

    val status = MutableLiveData<String>()

    private var job: Job? = null

    /** Starts the progress, or hands it on to the [lifecycle] of a page made again; it only advances while [lifecycle] is started. */
    fun initialize(lifecycle: Lifecycle, context: Context) {
        job?.cancel()
        val resources = context.applicationContext.resources
        job = viewModelScope.launch {
            lifecycle.whenStarted {
                var value = progress.value ?: 0
                while (value <= MAX_PROGRESS) {
                    progress.value = value
                    status.value = resources.getString(R.string.loading_progress, value)
                    delay(STEP_MILLIS)
                    value++
                }
            }
        }
    }

    companion object {
        private const val MAX_PROGRESS = 100
        private const val STEP_MILLIS = 20L
    }
}
