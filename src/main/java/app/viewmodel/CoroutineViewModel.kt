/*
 * Gives subclasses two helpers that start a block in viewModelScope, so the work is cancelled with
 * the ViewModel, and catch any Throwable it throws instead of letting it reach the scope.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class CoroutineViewModel: ViewModel() {

    /**
     * The block's result is discarded and errors are only printed. The returned Job lets the
     * caller cancel or join.
     */
    fun <T> launch(block: suspend() -> T?): Job = viewModelScope.launch {
        try {
            block()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun <T> launchCatching(block: suspend() -> T?, onError: (throwable: Throwable) -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (t: Throwable) {
            t.printStackTrace()
            // onError runs after the stack trace is printed, and gets the same throwable.
            onError(t)
        }
    }
}
