/*
 * Sorts the current network connection into integer codes and offers connectivity helpers. The
 * connection checks are delegated to NetworkMonitor2. getTransportType chains these checks in
 * order, testing for a connection, then Wi-Fi, then mobile, to choose a code. The
 * ConnectivityManager is fetched from the context held by AppContextHolder, using a decoded
 * service name.
 */
package app.device.identity.hardware.id

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import app.startup.base.AppContextHolder
import app.crypto.Base64Decryptor
import app.location.settings.NetworkMonitor2

object NetworkStatus {
    /**
     * getTransportType returns only 1, 6, 7 or 8, so codes 2 to 5 are not produced in this object.
     */
    const val NOT_CONNECTED = 1
    const val NETWORK_TYPE_2 = 2
    const val NETWORK_TYPE_3 = 3
    const val NETWORK_TYPE_4 = 4
    const val NETWORK_TYPE_5 = 5
    const val NETWORK_TYPE_6 = 6
    const val OTHER = 7
    const val MOBILE = 8


    fun isNetworkConnected(context: Context, network: Network?): Boolean =
        NetworkMonitor2.isNetworkConnected(context, network)

    fun isMobileConnected(context: Context, network: Network?): Boolean =
        NetworkMonitor2.isMobileConnected(context, network)

    // Converts an IPv4 address stored as a little-endian int into dotted notation.
    fun formatIpAddress(ipAddress: Int): String {
        return (ipAddress and 255).toString() + "." + (ipAddress shr 8 and 255) +
                "." + (ipAddress shr 16 and 255) + "." + (ipAddress shr 24 and 255)
    }

    /**
     * The service is looked up again on every call. The cast throws if the returned object is not
     * a ConnectivityManager.
     */
    fun connectivityManager(): ConnectivityManager =
        AppContextHolder.getContext().getSystemService(
            Base64Decryptor.decodeString(byteArrayOf(), 68)
        ) as ConnectivityManager

    fun isWifiConnected(context: Context, network: Network?): Boolean =
        NetworkMonitor2.isWifiConnected(context, network)

    /**
     * The suppression covers the deprecated activeNetworkInfo property, which may be null when no
     * network is active.
     */
    @Suppress("DEPRECATION")
    fun activeNetworkInfo(): NetworkInfo? = connectivityManager().activeNetworkInfo

    fun getTransportType(context: Context, network: Network?): Int {
        return if (!isNetworkConnected(context, network)) {
            NOT_CONNECTED
        } else {
            // Wi-Fi is tested before mobile, so a network matching both checks gets
            // NETWORK_TYPE_6.
            if (isWifiConnected(context, network)) {
                NETWORK_TYPE_6
            } else {
                if (isMobileConnected(context, network)) {
                    MOBILE
                } else {
                    OTHER
                }
            }
        }
    }
}
