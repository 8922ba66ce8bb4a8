/*
 * View model that exposes battery updates as LiveData. `bindLifecycle` creates a
 * `BatteryInfoObserver`, attaches it to the given lifecycle, and forwards each value it reports
 * into `stateLiveData`.
 */
package ooO0OoO.oOoo0O00.ooO0OoO.oOoo0O00.ooO0Oo0O.lifecycle

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import app.battery2.BatteryInfoObserver
import app.core.ui.viewmodel.ViewModelBase
import app.request.options.RequestOptions

class LifecycleLiveDataBinder : ViewModelBase() {
    @JvmField
    val stateLiveData: MutableLiveData<RequestOptions> = MutableLiveData()

    @JvmField
    var started = false

    fun bindLifecycle(
        lifecycle: Lifecycle,
        context: Context,
    ) {
        // The observer is registered only once per instance
        if (started) {
            return
        }

        // The flag is never cleared, so once this instance has been bound, a later lifecycle
        // passed to it is ignored.
        started = true

        val batteryInfoObserver =
            BatteryInfoObserver(
                context,
                listener = {
                    stateLiveData.postValue(it)
                },
            )

        lifecycle.addObserver(batteryInfoObserver)
    }
}
