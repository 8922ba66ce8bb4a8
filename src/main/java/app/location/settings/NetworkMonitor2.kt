/*
 * Each check looks up the capabilities of the given network, or the active one, and answers false
 * when the connectivity service, the active network or its capabilities are missing.
 */
package app.location.settings

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/** Asks the connectivity service what a network (the active one when none is given) is connected through. */
object NetworkMonitor2 {

    private fun capabilities(context: Context, network: Network?): NetworkCapabilities? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        val target = network ?: manager.activeNetwork ?: return null
        return manager.getNetworkCapabilities(target)
    }

    /**
     * True when the network reports internet capability, which does not mean it has been
     * validated.
     */
    fun isNetworkConnected(context: Context, network: Network?): Boolean =
        capabilities(context, network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    fun isMobileConnected(context: Context, network: Network?): Boolean =
        capabilities(context, network)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true

    /**
     * Transports are tested one by one, so a Wi-Fi network answers true here and false in
     * isMobileConnected.
     */
    fun isWifiConnected(context: Context, network: Network?): Boolean =
        capabilities(context, network)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
}
