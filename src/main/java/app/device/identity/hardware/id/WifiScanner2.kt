/*
 * Wraps WifiHelper calls in suspend functions that each log a verbose message, then run the helper
 * on the IO dispatcher and return its result. A single shared instance comes from getInstance and
 * is created on first use. getWifiSnapshot reads the transport type of a given Network and builds
 * a NetworkState from the current connection info. It starts every field from a default, so any
 * branch, or a thrown exception, still yields a complete object. The class keeps no fields, so any
 * order between scanning, connecting and disconnecting is left to the callers.
 */
package app.device.identity.hardware.id

import android.annotation.SuppressLint
import android.net.Network
import android.net.wifi.ScanResult
import android.text.TextUtils
import app.startup.base.AppContextHolder
import app.wifi.scan.NetworkState
import app.wifi.scan.WifiNetwork
import app.device.identity.hardware.signal.WifiSignal
import app.logging2.Logger2
import app.util.text.crypto.decode.TextDecoder
import com.strings.codec.runtime.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WifiScanner2 {
    companion object {

        @JvmField
        val tag: String = TextDecoder.decode(byteArrayOf(), 99)

        /**
         * Kotlin's lazy uses synchronized mode by default, so concurrent first calls to
         * getInstance still build only one WifiScanner2.
         */
        private val lazyInstance: Lazy<WifiScanner2> = lazy {
            WifiScanner2()
        }
        fun getInstance(): WifiScanner2 = lazyInstance.value
    }

    suspend fun connectIfNeeded(): Boolean {
        Logger2.logVerbose(TextDecoder.decode(byteArrayOf(), 80), StringDecoder.decode(byteArrayOf(), 135))

        return withContext(Dispatchers.IO) {

            // Only starts a scan and passes on the boolean from startScan2.
            return@withContext WifiHelper.startScan2()
        }
    }

    suspend fun checkConnection(wifiNetwork: WifiNetwork): Boolean {
        Logger2.logVerbose(TextDecoder.decode(byteArrayOf(), 39), TextDecoder.decode(byteArrayOf(), 134))
        return withContext(Dispatchers.IO) {
            // The disconnect's own result is discarded; the returned boolean comes only from
            // removing the network whose SSID matches.
            WifiHelper.disconnectWifi()
            return@withContext WifiHelper.removeNetworkBySsid(wifiNetwork.ssid)
        }
    }

    suspend fun isWifiEnabled(): Boolean {
        Logger2.logVerbose(TextDecoder.decode(byteArrayOf(), 109), TextDecoder.decode(byteArrayOf(), 213))
        return withContext(Dispatchers.IO) {
            // The result is whatever disconnectWifi returns.
            return@withContext WifiHelper.disconnectWifi()
        }
    }

    suspend fun forgetNetwork(wifiNetwork: WifiNetwork, password: String?): Boolean {
        Logger2.logVerbose(TextDecoder.decode(byteArrayOf(), 143), TextDecoder.decode(byteArrayOf(), 136))
        return withContext(Dispatchers.IO) {

            // TextUtils.isEmpty is true for both null and an empty string, so either one takes the
            // open-network path.
            if (TextUtils.isEmpty(password)) {
                WifiHelper.connectOpenNetwork(wifiNetwork.ssid)
                // Reports true whatever connectOpenNetwork did, because its result is not used.
                return@withContext true
            } else {
                // The password is non-empty here, and the security type is taken from the
                // WifiNetwork itself.
                return@withContext WifiHelper.connectWithSecurity(wifiNetwork.ssid, password, wifiNetwork.getSecurityType())
            }
        }
    }
    suspend fun scanResults(): List<ScanResult> {
        Logger2.logVerbose(StringDecoder.decode(byteArrayOf(), 184), StringDecoder.decode(byteArrayOf(), 58))

        return withContext(Dispatchers.IO) {
            // A null from getScanResults2 becomes an empty list, so callers never receive null.
            return@withContext WifiHelper.getScanResults2() ?: emptyList()
        }
    }
    @SuppressLint("HardwareIds")
    suspend fun getWifiSnapshot(network: Network): NetworkState {
        Logger2.logVerbose(StringDecoder.decode(byteArrayOf(), 67), StringDecoder.decode(byteArrayOf(), 197))
        return withContext(Dispatchers.IO) {
            // A field keeps its default unless a branch sets it. For example, ipAddress stays
            // empty for every transport type except 6 with connection info present.
            var status = NetworkState.ProbeState.NO_NETWORK
            var ssidName = ""
            var rssi = 0
            var signalStrength = 0
            var signalPercentage = WifiSignal.Level2.UNKNOWN
            var ipAddress = ""
            var linkSpeed = ""
            var macAddress = ""
            try {
                // Branches on the integer transport type from NetworkStatus. Only type 6 reads
                // signal and address details; the other types set just the SSID label and the
                // status.
                when (NetworkStatus.getTransportType(AppContextHolder.getContext(), network)) {
                    1 -> {
                        ssidName = StringDecoder.decode(byteArrayOf(), 137)
                        status = NetworkState.ProbeState.NO_NETWORK
                    }

                    8 -> {
                        ssidName = TextDecoder.decode(byteArrayOf(), 42)
                        status = NetworkState.ProbeState.DISCONNECTED
                    }

                    6 -> {
                        val wifiInfo = WifiHelper.getConnectionInfo2()
                        if (wifiInfo != null) {
                            ssidName = WifiHelper.stripQuotes(wifiInfo.ssid ?: "")
                            // One specific SSID value, checked after quote stripping, is replaced
                            // by a different fixed label.
                            if (ssidName == StringDecoder.decode(byteArrayOf(), 97)) {
                                ssidName = StringDecoder.decode(byteArrayOf(), 203)
                            }
                            rssi = wifiInfo.rssi
                            signalStrength = WifiHelper.getSignalLevel(wifiInfo.rssi)
                            // RSSI bands: 0 to -50 gives EXCELLENT, -51 to -70 GOOD, -71 to -80
                            // FAIR, and -81 to -100 POOR. Anything above 0 or below -100 gives
                            // NONE, so -65 is GOOD and -105 is NONE.
                            signalPercentage = if (wifiInfo.rssi <= 0 && wifiInfo.rssi >= -50) {
                                WifiSignal.Level2.EXCELLENT
                            } else if (wifiInfo.rssi < -50 && wifiInfo.rssi >= -70) {
                                WifiSignal.Level2.GOOD
                            } else if (wifiInfo.rssi < -70 && wifiInfo.rssi >= -80) {
                                WifiSignal.Level2.FAIR
                            } else if (wifiInfo.rssi < -80 && wifiInfo.rssi >= -100) {
                                WifiSignal.Level2.POOR
                            } else {
                                WifiSignal.Level2.NONE
                            }
                            ipAddress = NetworkStatus.formatIpAddress(wifiInfo.ipAddress)
                            // The integer link speed is turned into text with a fixed suffix
                            // appended.
                            linkSpeed = wifiInfo.linkSpeed.toString() + TextDecoder.decode(byteArrayOf(), 61)
                            // Uses the id from DeviceIdProvider and falls back to the connection's
                            // reported MAC only when that id is null.
                            macAddress = DeviceIdProvider.getDeviceId() ?: wifiInfo.macAddress
                        }
                        // Set to CONNECTED for type 6 even when getConnectionInfo2 returned null;
                        // the other fields then keep their defaults.
                        status = NetworkState.ProbeState.CONNECTED
                    }

                    else -> {
                        val wifiInfo = WifiHelper.getConnectionInfo2()
                        // When there is no connection info, a fixed decoded label is used as the
                        // SSID before quote stripping.
                        ssidName = WifiHelper.stripQuotes(wifiInfo?.ssid ?: TextDecoder.decode(byteArrayOf(), 74))
                        status = NetworkState.ProbeState.OTHER
                    }
                }
            } catch (e: Exception) {
                // a failed probe returns the values gathered so far
            }
            // The constructor order differs from the declaration order above: status, SSID, IP,
            // link speed and MAC come first, then rssi, level and band.
            return@withContext NetworkState(status, ssidName, ipAddress, linkSpeed, macAddress, rssi, signalStrength, signalPercentage)
        }
    }
}
