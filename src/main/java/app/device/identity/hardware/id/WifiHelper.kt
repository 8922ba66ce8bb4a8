/*
 * Wraps the Android WifiManager, taken from the application context, to read Wi-Fi state, switch
 * the radio, add, enable and remove saved networks, and probe hosts on the local subnet. The state
 * readers and startScan2 catch any exception, print it and return a fallback such as null, false
 * or WIFI_STATE_UNKNOWN. The connect, forget and lookup methods let exceptions reach the caller.
 * connectToNetwork only starts an activity on API 29 and above. Below that it removes any saved
 * entry with the same SSID, builds a WifiConfiguration, adds and saves it, and then enableNetwork
 * selects it and calls reconnect.
 */
package app.device.identity.hardware.id

import android.annotation.SuppressLint
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import androidx.core.util.Consumer
import app.startup.base.AppContextHolder
import app.crypto.Base64Decryptor
import app.logging2.Logger2
import com.strings.codec.runtime.StringDecoder
import FormatPackage.ParamBuilder.StringBuilderHelper
import java.io.IOException
import java.net.InetAddress

object WifiHelper {

    val TAG = StringDecoder.decryptString(byteArrayOf(), 80)

    const val DEBUG_ENABLED = true

    // Supported security modes for manual connection
    const val SECURITY_OPEN = 1
    /**
     * These codes are the securityMode values that createWifiConfiguration branches on. Any other
     * number matches no branch, so the configuration keeps only the quoted SSID and empty allowed
     * sets.
     */
    const val SECURITY_WEP = 2
    const val SECURITY_WPA = 3
    const val SECURITY_WPA2 = 4

    /**
     * Looks the service up again on each call. A null lookup throws NullPointerException, and a
     * result that is not a WifiManager fails at the cast, so callers without their own try/catch
     * see these exceptions.
     */
    fun getWifiManager(): WifiManager {
        val ctx = AppContextHolder.getContext().applicationContext
        val service = ctx.getSystemService(StringDecoder.decryptString(byteArrayOf(), 102))
            ?: throw NullPointerException(StringDecoder.decryptString(byteArrayOf(), 106))
        return service as WifiManager
    }

    fun getWifiState2(): Int {
        // Any failure, including one inside getWifiManager, maps to WIFI_STATE_UNKNOWN, which
        // setWifiEnabled2 treats as neither enabled nor disabled.
        return try { getWifiManager().wifiState } catch (e: Exception) { e.printStackTrace(); WifiManager.WIFI_STATE_UNKNOWN }
    }

    fun getConnectionInfo2(): WifiInfo? {
        // Null here stands for failure, so callers such as isConnectedTo must handle a missing
        // WifiInfo.
        return try { getWifiManager().connectionInfo } catch (e: Exception) { e.printStackTrace(); null }
    }

    fun getScanResults2(): List<ScanResult>? {
        return try { getWifiManager().scanResults } catch (e: Exception) { e.printStackTrace(); null }
    }

    fun isWifiEnabledSafe(): Boolean {
        return try { getWifiManager().isWifiEnabled } catch (e: Exception) { e.printStackTrace(); false }
    }

    /**
     * Returns false both when the platform refuses the change and when it throws, so
     * setWifiEnabled2 cannot tell these two cases apart.
     */
    private fun setWifiEnabledSafely(enable: Boolean): Boolean {
        return try { getWifiManager().setWifiEnabled(enable) } catch (e: Exception) { e.printStackTrace(); false }
    }

    /**
     * Skips the platform call when the radio is already in, or moving toward, the requested state.
     * For example, enable=true with state WIFI_STATE_ENABLING returns true at once. Otherwise a
     * false result opens the Wi-Fi settings screen so the user can switch it there, and false is
     * still returned.
     */
    fun setWifiEnabled2(enable: Boolean): Boolean {
        return try {
            val state = getWifiState2()
            if (enable && (state == WifiManager.WIFI_STATE_ENABLED || state == WifiManager.WIFI_STATE_ENABLING)) return true
            if (!enable && (state == WifiManager.WIFI_STATE_DISABLED || state == WifiManager.WIFI_STATE_DISABLING)) return true
            val ok = setWifiEnabledSafely(enable)
            if (!ok) openWifiSettings()
            ok
        } catch (e: Exception) { e.printStackTrace(); false }
    }

    /**
     * Maps an RSSI in dBm onto five buckets, 0 through 4, with stronger signals giving higher
     * levels.
     */
    fun getSignalLevel(rssi: Int): Int = WifiManager.calculateSignalLevel(rssi, 5)

    /**
     * There is no try/catch here, so a failed service lookup propagates to the caller. The
     * frequency is in MHz.
     */
    fun getConnectedFrequency(): Int = getWifiManager().connectionInfo.frequency

    /**
     * Removes one pair of surrounding double quotes, so a quoted "Home" becomes Home, while an
     * unquoted name comes back unchanged.
     */
    fun stripQuotes(ssid: String): String =
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) ssid.substring(1, ssid.length - 1) else ssid

    /**
     * Saved configurations store SSIDs in this quoted form, and findConfiguredNetwork compares
     * against it.
     */
    fun quoteSsid(ssid: String): String = "\"$ssid\""

    /**
     * Compares case-sensitively after removing the quotes that WifiInfo puts around readable
     * SSIDs. The first check calls the manager directly, so a failed lookup throws instead of
     * returning false.
     */
    fun isConnectedTo(ssid: String): Boolean {
        if (!getWifiManager().isWifiEnabled) return false
        val info = getConnectionInfo2() ?: return false
        val current = stripQuotes(info.ssid)
        return current == ssid
    }

    /**
     * Reuses a saved configuration with the same quoted SSID when one exists. Otherwise, on API 31
     * and above it delegates to connectToNetwork, which starts an activity. Below that it logs a
     * warning and adds the keyless configuration built here.
     */
    fun connectOpenNetwork(ssid: String): Boolean {
        val existing = findConfiguredNetwork(ssid)
        if (existing != null) {
            return enableNetwork(existing.networkId)
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            return connectToNetwork(ssid, null, SECURITY_OPEN)
        }
        Logger2.logWarning(
            StringDecoder.decryptString(byteArrayOf(), 148),
            Base64Decryptor.decodeString(byteArrayOf(), 253) + ssid
        )
        val config = WifiConfiguration().apply {
            allowedAuthAlgorithms.clear()
            allowedGroupCiphers.clear()
            allowedKeyManagement.clear()
            allowedPairwiseCiphers.clear()
            allowedProtocols.clear()
            SSID = quoteSsid(ssid)
            wepKeys[0] = ""
            allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        }
        // The id from addNetwork goes straight to enableNetwork, whose result becomes the return
        // value.
        val netId = getWifiManager().addNetwork(config)
        return enableNetwork(netId)
    }

    fun connectWithSecurity(ssid: String, passphrase: String?, securityMode: Int): Boolean {
        return connectToNetwork(ssid, passphrase, securityMode)
    }

    fun disconnectWifi(): Boolean = getWifiManager().disconnect()

    /**
     * Persists the removal with saveConfiguration only when removeNetwork succeeds. A refusal is
     * logged and reported as false.
     */
    fun forgetNetwork(networkId: Int): Boolean {
        val mgr = getWifiManager()
        if (mgr.removeNetwork(networkId)) {
            mgr.saveConfiguration()
            return true
        }
        Logger2.logWarning(
            StringDecoder.decryptString(byteArrayOf(), 130),
            StringDecoder.decryptString(byteArrayOf(), 146)
        )
        return false
    }

    /**
     * When no saved entry matches, it logs and returns false. connectToNetwork ignores that
     * result, because it only uses this call to clear a stale entry before adding a new one.
     */
    fun removeNetworkBySsid(ssid: String): Boolean {
        val configured = findConfiguredNetwork(ssid)
        if (configured != null) {
            return forgetNetwork(configured.networkId)
        }
        Logger2.logWarning(
            Base64Decryptor.decodeString(byteArrayOf(), 191),
            StringDecoder.decryptString(byteArrayOf(), 23) + ssid
        )
        return false
    }

    @SuppressLint("MissingPermission")
    fun findConfiguredNetwork(ssid: String): WifiConfiguration? {
        val quoted = quoteSsid(ssid)
        val list = getWifiManager().configuredNetworks ?: return null
        for (cfg in list) {
            if (cfg.SSID == quoted) return cfg
        }
        return null
    }

    fun openWifiSettings() {
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than from an activity.
        val intent = Intent(StringDecoder.decryptString(byteArrayOf(), 179)).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        AppContextHolder.getContext().applicationContext.startActivity(intent)
    }

    fun startScan2(): Boolean {
        return try { getWifiManager().startScan() } catch (e: Exception) { e.printStackTrace(); false }
    }

    fun scanLocalNetwork(baseIp: String, onHostFound: (String) -> Unit) {
        for (i in 1..254) {
            val base = baseIp.substring(0, baseIp.lastIndexOf('.'))
            val host = "$base.$i"
            try {
                val address = InetAddress.getByName(host)
                // Waits at most 5 ms per host, so slow responders count as unreachable. Across 254
                // hosts the timeouts alone add up to about 1.27 s, before any reverse lookup done
                // by hostName.
                if (address.isReachable(5)) {
                    val hostName = address.hostName
                    onHostFound(hostName)
                    Logger2.logNoticeLegacy(
                        Base64Decryptor.decodeString(byteArrayOf(), 84),
                        StringDecoder.decryptString(byteArrayOf(), 154) + host + Base64Decryptor.decodeString(byteArrayOf(56, 114, 122, 102, 118, 57, 76, 87, 53, 65, 61, 61, 10), 185) + hostName
                    )
                }
            } catch (e: IOException) { e.printStackTrace() }
        }
    }

    /**
     * Logs the SSID, a masked marker in place of any passphrase, and the mode, then branches on
     * API level. On API 29 and above, true only means the activity was launched, not that a
     * connection happened.
     */
    fun connectToNetwork(
        ssid: String,
        passphrase: String?,
        securityMode: Int,
        callback: Consumer<Boolean>? = null
    ): Boolean {
        val logTag = StringDecoder.decryptString(byteArrayOf(), 13)
        val builder = StringBuilder()
        StringBuilderHelper.appendDecoded(byteArrayOf(), 112, builder, ssid)
        // The passphrase itself is never written to the log
        StringBuilderHelper.appendDecoded(byteArrayOf(), 241, builder, passphrase?.let { "***" })
        Logger2.logVerbose(
            logTag,
            builder.append(Base64Decryptor.decodeString(byteArrayOf(), 229)).append(securityMode).toString()
        )

        // From API 29 on an activity is started instead of adding the network here.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            val intent = Intent(StringDecoder.decryptString(byteArrayOf(), 146)).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            AppContextHolder.getContext().startActivity(intent)
            return true
        }

        val wm = getWifiManager()
        // Clears any earlier saved entry for this SSID so the new passphrase and mode do not sit
        // beside a stale configuration.
        removeNetworkBySsid(ssid)

        val config = createWifiConfiguration(ssid, passphrase, securityMode)
        val netId = wm.addNetwork(config)
        // addNetwork returns -1 on failure, so the configuration is saved and enabled only after a
        // valid id.
        if (netId == -1) {
            Logger2.logWarning(
                Base64Decryptor.decodeString(byteArrayOf(), 236),
                StringDecoder.decryptString(byteArrayOf(), 62)
            )
            return false
        }

        wm.saveConfiguration()
        return enableNetwork(netId)
    }

    /**
     * Passing true asks the platform to prefer this network over the other saved ones. reconnect
     * runs even when enabling failed, and the returned value reflects only the enable call.
     */
    fun enableNetwork(netId: Int): Boolean {
        val mgr = getWifiManager()
        val ok = mgr.enableNetwork(netId, true)
        mgr.reconnect()
        return ok
    }

    /**
     * Starts from cleared allowed sets and a quoted SSID, then fills fields per mode. Passphrases
     * are wrapped in quotes as ASCII keys, so a null passphrase becomes the quoted text null.
     */
    private fun createWifiConfiguration(ssid: String, passphrase: String?, securityMode: Int): WifiConfiguration {
        val config = WifiConfiguration().apply {
            allowedAuthAlgorithms.clear()
            allowedGroupCiphers.clear()
            allowedKeyManagement.clear()
            allowedPairwiseCiphers.clear()
            allowedProtocols.clear()
            SSID = "\"$ssid\""
        }
        when (securityMode) {
            SECURITY_OPEN -> {
                config.wepKeys[0] = ""
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                config.wepTxKeyIndex = 0
            }
            // WEP puts the key in slot 0, uses shared-key authentication and allows all four group
            // ciphers. Like both WPA modes, it marks the SSID as hidden.
            SECURITY_WEP -> {
                config.hiddenSSID = true
                config.wepKeys[0] = "\"$passphrase\""
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                config.wepTxKeyIndex = 0
            }
            SECURITY_WPA -> {
                config.preSharedKey = "\"$passphrase\""
                config.hiddenSSID = true
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                config.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
                config.status = WifiConfiguration.Status.ENABLED
            }
            // Sets the same fields as WPA except the protocol set, and additionally allows CCMP
            // for both group and pairwise ciphers.
            SECURITY_WPA2 -> {
                config.preSharedKey = "\"$passphrase\""
                config.hiddenSSID = true
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                config.status = WifiConfiguration.Status.ENABLED
            }
        }
        return config
    }
}
