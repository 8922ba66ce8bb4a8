/*
 * Reports the device's connection state through one stateless object built on Android's
 * connectivity, telephony and Wi-Fi services. Each service is looked up again on every access by a
 * getter that casts the result and throws NullPointerException when none comes back. The three
 * connection checks branch on SDK level between NetworkCapabilities transports and NetworkInfo,
 * and they turn any exception into false. getNetworkType chains isNetworkAvailable, then
 * isWifiConnected, then the telephony code. The Wi-Fi helpers chain wifiManager, wifiInfo,
 * wifiSsid and stripQuotes.
 */
package app.network

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder
import java.net.NetworkInterface
import java.util.Collections

object NetworkUtils {
    /**
     * Categories returned by getNetworkType. NET_NONE means no usable connection, and NET_UNKNOWN
     * means a cellular code outside the mapped lists.
     */
    const val NET_NONE = 1
    const val NET_2G = 2
    const val NET_3G = 3
    const val NET_4G = 4
    const val NET_5G = 5
    const val NET_WIFI = 6
    const val NET_UNKNOWN = 7

    /**
     * Nothing is cached. A null service raises NullPointerException, which the connection checks
     * catch but activeNetworkInfo and getNetworkType do not.
     */
    val connectivityManager: ConnectivityManager
        get() {
            val systemService =
                AppContextHolder.getApplication().getSystemService(StringDecoder.decryptString(byteArrayOf(), 51))
            if (systemService != null) {
                return systemService as ConnectivityManager
            } else {
                throw NullPointerException(Base64Decryptor.decodeString(byteArrayOf(), 101))
            }
        }

    @RequiresPermission("android.permission.READ_PHONE_STATE")
    fun getNetworkType(): Int {
        var type: Int
        // The order matters: no connection wins first, then Wi-Fi beats cellular, so a device with
        // both reports NET_WIFI.
        if (!this.isNetworkAvailable) {
            type = NET_NONE
        } else if (this.isWifiConnected) {
            type = NET_WIFI
        } else {
            // Reached only when a network is available but the Wi-Fi check fails, for example an
            // active network with transport 3 on SDK 29 and above.
            val systemService =
                AppContextHolder.getApplication().getSystemService(StringDecoder.decryptString(byteArrayOf(), 209))
            if (systemService != null) {
                val networkType = (systemService as TelephonyManager).getNetworkType()
                // Worked mapping: code 20 gives NET_5G, 13 gives NET_4G, 2 gives NET_2G, 3 gives
                // NET_3G, and 0 or any unlisted code gives NET_UNKNOWN.
                if (networkType != 20) {
                    when (networkType) {
                        1, 2, 4, 7, 11 -> type = NET_2G
                        3, 5, 6, 8, 9, 10, 12, 14, 15 -> type = NET_3G
                        13 -> type = NET_4G
                        else -> type = NET_UNKNOWN
                    }
                } else {
                    type = NET_5G
                }
            } else {
                // This exception is not caught here, so the caller receives it.
                throw NullPointerException(Base64Decryptor.decodeString(byteArrayOf(), 151))
            }
        }
        return type
    }

    /**
     * There is no try/catch, so a failing connectivityManager lookup propagates to the caller.
     */
    val activeNetworkInfo: NetworkInfo?
        get() {
            return this.connectivityManager.getActiveNetworkInfo()
        }

    val isNetworkAvailable: Boolean
        get() {
            var result: Boolean
            try {
                val connectivityManager = this.connectivityManager
                // From SDK 29 the capabilities of the active network decide; below it, the active
                // NetworkInfo does.
                if (Build.VERSION.SDK_INT >= 29) {
                    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())
                    if (capabilities == null) {
                        return false
                    }

                    // Transport 1 is the one isWifiConnected tests and 0 the one isMobileConnected
                    // tests. An active network with only other transports falls through to false.
                    if (capabilities.hasTransport(0) || capabilities.hasTransport(1) || capabilities.hasTransport(3)) {
                        return true
                    }
                } else {
                    val networkInfo = connectivityManager.getActiveNetworkInfo()
                    if (networkInfo == null) {
                        return false
                    }

                    if (networkInfo.isConnected()) {
                        return true
                    }
                }

                // Reached when the capabilities lack every listed transport, or when the legacy
                // info exists but is not connected.
                result = false
            } catch (e: Exception) {
                e.printStackTrace()
                result = false
            }

            return result
        }

    val isWifiConnected: Boolean
        get() {
            var result: Boolean
            try {
                val connectivityManager = this.connectivityManager
                if (Build.VERSION.SDK_INT >= 29) {
                    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())
                    if (capabilities == null) {
                        return false
                    }

                    // Only transport 1 counts, so a network with both cellular and other
                    // transports but not 1 gives false.
                    if (capabilities.hasTransport(1)) {
                        return true
                    }
                } else {
                    val networkInfo = connectivityManager.getActiveNetworkInfo()
                    if (networkInfo == null) {
                        return false
                    }

                    // On the legacy path, a connected network of another type returns false at
                    // once, and a disconnected one falls through to false.
                    if (networkInfo.isConnected()) {
                        if (networkInfo.getType() == 1) {
                            return true
                        }

                        return false
                    }
                }

                result = false
            } catch (e: Exception) {
                e.printStackTrace()
                result = false
            }

            return result
        }

    val isMobileConnected: Boolean
        get() {
            var result: Boolean
            try {
                val connectivityManager = this.connectivityManager
                if (Build.VERSION.SDK_INT >= 29) {
                    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())
                    if (capabilities == null) {
                        return false
                    }

                    // Same structure as isWifiConnected, but it tests transport 0 and legacy type
                    // 0.
                    if (capabilities.hasTransport(0)) {
                        return true
                    }
                } else {
                    val networkInfo = connectivityManager.getActiveNetworkInfo()
                    if (networkInfo == null) {
                        return false
                    }

                    if (networkInfo.isConnected()) {
                        if (networkInfo.getType() == 0) {
                            return true
                        }

                        return false
                    }
                }

                result = false
            } catch (e: Exception) {
                e.printStackTrace()
                result = false
            }

            return result
        }

    val isLocalInterfaceUp: Boolean
        get() {
            try {
                // A null enumeration is treated as no matching interface.
                val interfaces = NetworkInterface.getNetworkInterfaces()
                if (interfaces == null) {
                    return false
                }

                val iterator = Collections.list(interfaces).iterator()

                while (iterator.hasNext()) {
                    val networkInterface = iterator.next() as NetworkInterface
                    // A match needs all three conditions: the interface is up, it has at least one
                    // address, and its name equals one of the two decoded names. The first match
                    // ends the loop.
                    if (networkInterface.isUp() && networkInterface.getInterfaceAddresses().size != 0 && (Base64Decryptor.decodeString(byteArrayOf(), 182) == networkInterface.getName() || StringDecoder.decryptString(byteArrayOf(), 74) == networkInterface.getName())
                    ) {
                        return true
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            return false
        }

    /**
     * Never null: it gives an empty string when Wi-Fi info or its SSID is missing, otherwise the
     * SSID without surrounding quotes, so "\"Home\"" becomes Home.
     */
    val wifiSsid: String
        get() {
            val info = this.wifiInfo
            var ssid: String
            if (info == null) {
                ssid = ""
            } else {
                val rawSsid: String? = info.getSSID()
                if (rawSsid == null) {
                    ssid = ""
                } else {
                    ssid = this.stripQuotes(rawSsid)
                }
            }

            return ssid
        }

    val wifiInfo: WifiInfo?
        get() {
            var info: WifiInfo?
            try {
                // Exceptions from the wifiManager getter or from getConnectionInfo both become
                // null, so wifiSsid falls back to an empty string.
                info = this.wifiManager.getConnectionInfo()
            } catch (e: Exception) {
                e.printStackTrace()
                info = null
            }

            return info
        }

    /**
     * Bytes are read from the lowest first. For ip 16820416 (0x0100A8C0) the parts are 192, 168, 0
     * and 1, in that order, joined by the three decoded separators.
     */
    fun formatIpAddress(ip: Int): String {
        return (ip and 255).toString() + Base64Decryptor.decodeString(byteArrayOf(), 96) + (ip shr 8 and 255) + Base64Decryptor.decodeString(byteArrayOf(), 205) + (ip shr 16 and 255) + Base64Decryptor.decodeString(byteArrayOf(), 84) + (ip shr 24 and 255)
    }

    /**
     * It strips only when the value both starts and ends with a quote, so "\"Home" is returned
     * unchanged.
     */
    fun stripQuotes(value: String): String {
        var result = value
        if (value.startsWith("\"")) {
            result = value
            if (value.endsWith("\"")) {
                result = value.substring(1, value.length - 1)
            }
        }

        return result
    }

    val wifiManager: WifiManager
        get() {
            // It goes through getApplicationContext(), unlike the other service getters, which
            // call getSystemService on the application directly.
            val systemService =
                AppContextHolder.getApplication().getApplicationContext().getSystemService(StringDecoder.decryptString(byteArrayOf(), 76))
            if (systemService != null) {
                return systemService as WifiManager
            } else {
                throw NullPointerException(Base64Decryptor.decodeString(byteArrayOf(), 230))
            }
        }
}
