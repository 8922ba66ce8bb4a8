package app.wifi.scan

import app.device.identity.hardware.signal.WifiSignal

/** What one probe of the current network found: its state, the Wi-Fi it is on and the link's figures. */
data class NetworkState(
    val state: ProbeState,
    val ssid: String,
    val ipAddress: String,
    val linkSpeed: String,
    val macAddress: String,
    val rssi: Int,
    val signalLevel: Int,
    val signal: WifiSignal.Level2
) {
    enum class ProbeState { NO_NETWORK, DISCONNECTED, CONNECTED, OTHER }

    fun isConnected(): Boolean = state == ProbeState.CONNECTED

    fun getConnectedSsid(): String? = if (isConnected()) ssid else null
}
