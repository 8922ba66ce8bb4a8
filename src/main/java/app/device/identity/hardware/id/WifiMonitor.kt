/*
 * Listens for Wi-Fi switch, scan-finished and connectivity broadcasts while its owner's lifecycle
 * is between created and destroyed, and turns each broadcast into one call on the Callback2 set
 * through setCallback. The constructor subscribes to the owner's lifecycle. onCreate then
 * registers the receiver on the application context, and onDestroy unregisters it and drops the
 * callback. Broadcasts that arrive while no callback is set are ignored.
 */
package app.device.identity.hardware.id

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.wifi.WifiManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.network.AppContextHolder

/** Follows Wi-Fi switch, scan and connectivity broadcasts while [owner] is alive. */
class WifiMonitor(owner: LifecycleOwner) : DefaultLifecycleObserver {

    interface Callback2 {
        fun onConnected()
        fun onWifiOn()
        fun onWifiOff()
        fun onScanFinished()
        fun onNoWifi()
    }

    private var callback: Callback2? = null
    private val context: Context = AppContextHolder.context
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context, intent: Intent) {
            val cb = callback ?: return
            when (intent.action) {
                WifiManager.WIFI_STATE_CHANGED_ACTION ->
                    when (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)) {
                        WifiManager.WIFI_STATE_ENABLED -> cb.onWifiOn()
                        WifiManager.WIFI_STATE_DISABLED -> cb.onWifiOff()
                    }
                WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> cb.onScanFinished()
                ConnectivityManager.CONNECTIVITY_ACTION ->
                    if (getActiveNetwork() != null) cb.onConnected() else cb.onNoWifi()
            }
        }
    }

    init {
        // If the owner is already created, the lifecycle replays onCreate at once, so the receiver
        // is registered either way.
        owner.lifecycle.addObserver(this)
    }

    fun setCallback(callback: Callback2?) {
        this.callback = callback
    }

    fun getActiveNetwork(): Network? = connectivityManager?.activeNetwork

    override fun onCreate(owner: LifecycleOwner) {
        val filter = IntentFilter().apply {
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        // The receiver is registered on the application context, so it outlives the owner unless
        // onDestroy unregisters it.
        context.registerReceiver(receiver, filter)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        context.unregisterReceiver(receiver)
        // Dropping the callback lets a finished screen be collected even though this monitor may
        // still be referenced.
        callback = null
    }
}
