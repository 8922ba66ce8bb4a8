/*
 * Keeps one process-wide copy of the current network's snapshot and the scanned Wi-Fi list as
 * LiveData, reached through getInstance. refresh reads the active network, passes it to
 * onNetworkAvailable, then calls loadNetworks. Each of those launches a coroutine that asks
 * WifiScanner2 for data and stores the result in its LiveData.
 */
package app.device.identity.hardware.id

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.AppContextHolder
import app.wifi.scan.NetworkState
import app.wifi.scan.WifiNetwork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** App-wide holder of the current network's state and the scanned Wi-Fi list. */
class NetworkStateViewModel private constructor() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * build a single instance.
         */
        private val lazyInstance = lazy { NetworkStateViewModel() }

        @JvmStatic
        fun getInstance(): NetworkStateViewModel = lazyInstance.value
    }

    /**
     * The main dispatcher lets the coroutines assign LiveData.value directly. SupervisorJob keeps
     * one failed launch from cancelling the scope for later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val networkState = MutableLiveData<NetworkState>()
    private val networkList = MutableLiveData<List<WifiNetwork>>()

    fun getNetworkState(): LiveData<NetworkState> = networkState

    fun getNetworkList(): LiveData<List<WifiNetwork>> = networkList

    /** Probes the active network again and rescans the Wi-Fi list. */
    fun refresh() {
        val cm = AppContextHolder.context.getSystemService(ConnectivityManager::class.java)
        // If the service or the active network is null, onNetworkAvailable returns early and the
        // previous state value stays as it was.
        onNetworkAvailable(cm?.activeNetwork)
        loadNetworks()
    }

    fun onNetworkAvailable(network: Network?) {
        if (network == null) return
        scope.launch {
            networkState.value = WifiScanner2.getInstance().getWifiSnapshot(network)
        }
    }

    fun loadNetworks() {
        scope.launch {
            val results = WifiScanner2.getInstance().scanResults()
            // Results with a null or empty SSID are dropped, and null BSSID or capabilities become
            // "". For example, three results where one has SSID "" yield a list of two.
            networkList.value = results
                .filter { !it.SSID.isNullOrEmpty() }
                .map {
                    WifiNetwork(
                        ssid = it.SSID,
                        bssid = it.BSSID ?: "",
                        level = it.level,
                        capabilities = it.capabilities ?: "",
                        frequency = it.frequency
                    )
                }
        }
    }
}
