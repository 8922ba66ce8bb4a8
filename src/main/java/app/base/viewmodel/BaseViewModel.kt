/*
 * Gives view models a shared UI-state LiveData, a lazily built LifecycleDisposable and typed
 * access to the application held by Session.
 */
package app.base.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.bindRxLifecycleTrigger
import app.lifecycle.state.LifecycleDisposable
import app.dialog.UiState
import app.startup.base.Session

abstract class BaseViewModel : ViewModel() {

    val uiState = MutableLiveData<UiState>()

    /**
     * Built on first access only; the AutoDisposer wrapping the new instance is handed to
     * bindRxLifecycleTrigger together with this view model.
     */
    val disposables: LifecycleDisposable by lazy {
        LifecycleDisposable().apply { bindRxLifecycleTrigger(this@BaseViewModel, AutoDisposer(this)) }
    }

    val application: Application
        get() = Session.application

    /**
     * T is reified, so the cast is checked and throws ClassCastException when the application is
     * not a T.
     */
    inline fun <reified T> getApplicationAs(): T = (application as T)
}
