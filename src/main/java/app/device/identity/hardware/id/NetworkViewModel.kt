/*
 * Keeps a LiveData list of either one status item or marked, sorted Wi-Fi networks. applyFilter
 * marks each network as connected or already configured, sorts it and posts it through
 * postResults, which replaces the list with a status item when location permission, location,
 * Wi-Fi or results are missing. A lifecycle-bound WifiMonitor, set by bindLifecycle, calls
 * rebindNetwork on connectivity changes, passing its active network to the shared
 * NetworkStateViewModel and reloading networks.
 */
package app.device.identity.hardware.id

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.location.settings.LocationSettingsHelper
import app.wifi.scan.NetworkState
import app.device.identity.hardware.model.StatusItem
import app.wifi.scan.WifiNetwork
import com.strings.codec.runtime.StringDecoder
import kotlinx.coroutines.launch
import app.ui.dialog.DialogBuilder
import app.ui.dialog.DialogCallback

class NetworkViewModel : ViewModel() {

    /**
     * The repository instance is obtained only on the first read of repository.
     */
    private val repositoryLazy = lazy { WifiScanner2.getInstance() }
    val repository get() = repositoryLazy.value
    private val networkController = NetworkStateViewModel.getInstance()

    private val resultsLiveData = MutableLiveData<List<Any>>()
    val results get() = resultsLiveData

    private var connectivityMonitor: WifiMonitor? = null
    /**
     * Only connect, Wi-Fi-off and no-Wi-Fi events trigger a rebind; Wi-Fi-on and scan-finished
     * events are ignored.
     */
    private val connectivityCallback = object : WifiMonitor.Callback2 {
        override fun onConnected() = onConnectivityChanged(this@NetworkViewModel)
        override fun onWifiOn()    = Unit
        override fun onWifiOff()   = onConnectivityChanged(this@NetworkViewModel)
        override fun onScanFinished() = Unit
        override fun onNoWifi()    = onConnectivityChanged(this@NetworkViewModel)
    }

    fun refresh() {
        NetworkStateViewModel.getInstance().refresh()
        refreshNetworkState()
    }

    /**
     * If either argument is null, no marking or sorting happens and the list, possibly null, is
     * posted as it is, so postResults shows a status item instead.
     */
    fun applyFilter(state: NetworkState?, list: List<WifiNetwork>?) {
        viewModelScope.launch {
            postResults(this@NetworkViewModel,
                    if (state != null
                            && list != null
                    ) {
                        markAndSort(state, list)
                    } else list
            )
        }
    }

    private fun refreshNetworkState() {
        // Only query the repository when permission, location and Wi-Fi are all available
        if (LocationSettingsHelper.hasLocationPermission()
                && LocationSettingsHelper.fallbackText() &&
                WifiHelper.isWifiEnabledSafe()
        ) {
            // When any check fails, an empty result is posted so the UI shows the matching status
            // item rather than stale networks.
            viewModelScope.launch { repository.connectIfNeeded() }
        } else {
            postResults(this, null)
        }
    }

    fun bindLifecycle(owner: LifecycleOwner) {
        connectivityMonitor = WifiMonitor(owner)
        connectivityMonitor?.setCallback(connectivityCallback)
    }

    fun connectNetwork(net: WifiNetwork, password: String?) {
        viewModelScope.launch {
            repository.forgetNetwork(net, password)
        }
    }

    /**
     * The checks run in a fixed order, so only the first failing condition is reported; for
     * example, with permission granted but Wi-Fi off, the list holds just the WifiDisabled code
     * even if networks were passed.
     */
    private fun postResults(vm: NetworkViewModel, list: List<WifiNetwork>?) {
        val items = arrayListOf<Any>()

        if (!LocationSettingsHelper.hasLocationPermission()) {
            items.add(StatusItem.NoLocationPermission.code())
        } else if (!LocationSettingsHelper.fallbackText()) {
            items.add(StatusItem.LocationUnavailable.code())
        } else if (!WifiHelper.isWifiEnabledSafe()) {
            items.add(StatusItem.WifiDisabled.code())
        } else if (list.isNullOrEmpty()) {
            items.add(StatusItem.EmptyResults.code())
        } else {
            items.addAll(list)
        }

        vm.resultsLiveData.value = items
    }

    private fun rebindNetwork() {
        // The monitor is null until bindLifecycle runs, so a null active network is passed before
        // then.
        val active = connectivityMonitor?.getActiveNetwork()
        NetworkStateViewModel.getInstance().onNetworkAvailable(active)
        NetworkStateViewModel.getInstance().loadNetworks()
    }

    fun showDialog(context: Context, callback: DialogCallback) {
        val builder = DialogBuilder(context)
        builder.setTitle(StringDecoder.decode(byteArrayOf(), 3))
        builder.setCallback(callback)
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun markAndSort(
            state: NetworkState,
            list: List<WifiNetwork>
    ): List<WifiNetwork> {
        // This mutates the caller's items in place; only the ordering is applied to the returned
        // copy.
        list.forEach { net ->
            net.connected = net.ssid == state.getConnectedSsid()
            net.exists = WifiHelper.findConfiguredNetwork(net.ssid) != null
        }

        return list.sortedWith { a, b -> compareByPriority(a, b) }
    }

    companion object {
        /**
         * Connected networks come first, then configured ones by stronger signal; for example,
         * configured a at -40 and b at -70 give -70 compared to -40, which is -1, so a sorts
         * first.
         */
        private fun compareByPriority(a: WifiNetwork, b: WifiNetwork): Int {
            if (b.connected) return 1
            if (a.connected) return -1

            if (b.exists && a.exists)
                return b.level.compareTo(a.level)
            if (a.exists) return -1
            if (b.exists) return 1
            return 0
        }

        private fun onConnectivityChanged(vm: NetworkViewModel) {
            vm.rebindNetwork()
        }

        private fun postResults(vm: NetworkViewModel, list: List<WifiNetwork>?) {
            vm.postResults(vm, list = list)
        }
    }
}
