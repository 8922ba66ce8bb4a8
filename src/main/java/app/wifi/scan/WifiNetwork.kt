/*
 * Holds one scanned Wi-Fi access point whose properties map to fixed Gson JSON keys, and derives
 * display values from its raw capability string and dBm level. Each derived value is recomputed on
 * every call and nothing is cached. isSecured builds on getSecurityType, and getSignalLabel builds
 * on getSignalLevel, so changing a threshold or marker order there also changes them.
 */
package app.wifi.scan

import com.strings.codec.runtime.StringDecoder
import app.crypto.Base64Decryptor
import com.google.gson.annotations.SerializedName as FieldKey

/**
 * The FieldKey annotations bind each property to its JSON key, so "isConnect" fills connected;
 * only connected and exists are mutable.
 */
data class WifiNetwork(
    @FieldKey(value = "ssid") val ssid: String,
    @FieldKey(value = "bssid") val bssid: String,
    @FieldKey(value = "level") val level: Int,
    @FieldKey(value = "isConnect") var connected: Boolean = false,
    @FieldKey(value = "isExists") var exists: Boolean = false,
    @FieldKey(value = "capabilities") val capabilities: String,
    @FieldKey(value = "frequency") val frequency: Int
) {
    // Security type constants
    companion object {
        const val SECURITY_OPEN = 1
        const val SECURITY_WPA2 = 4
        const val SECURITY_WPA3 = 5
        const val SECURITY_WEP = 2
        const val SECURITY_WPA = 3
    }

    // Classify the raw capability string by the first matching marker
    fun getSecurityType(): Int {
        // Branches are tested in order and the first marker found wins, so a string containing
        // several markers takes the earliest branch.
        return when {
            Base64Decryptor.decrypt(byteArrayOf(), 21) in capabilities -> SECURITY_WEP
            StringDecoder.decode(byteArrayOf(), 13) in capabilities -> SECURITY_WPA2
            Base64Decryptor.decrypt(byteArrayOf(), 191) in capabilities -> SECURITY_WPA
            else -> SECURITY_OPEN
        }
    }

    fun isSecured(): Boolean = getSecurityType() != SECURITY_OPEN

    // Map raw dBm level to a 1–5 signal tier, 1 being the strongest
    fun getSignalLevel(): Int = when {
        // Thresholds are strict: -70 fails the first test and gives 2, while -100 falls through to
        // 5.
        level > -70 -> 1
        level > -80 -> 2
        level > -90 -> 3
        level > -100 -> 4
        else -> 5
    }

    /**
     * The label follows the tier from getSignalLevel, so it uses the same thresholds.
     */
    fun getSignalLabel(): String = when (getSignalLevel()) {
        1 -> Base64Decryptor.decrypt(byteArrayOf(), 245)
        2 -> StringDecoder.decode(byteArrayOf(), 185)
        3 -> StringDecoder.decode(byteArrayOf(), 115)
        4 -> StringDecoder.decode(byteArrayOf(), 122)
        else -> Base64Decryptor.decrypt(byteArrayOf(), 127)
    }

    /**
     * Appends one decoded segment for each marker found in capabilities, returning an empty string
     * when none match.
     */
    fun buildCapabilitiesSummary(): String {
        val builder = StringBuilder()
        if (Base64Decryptor.decrypt(byteArrayOf(), 99) in capabilities) {
            builder.append(Base64Decryptor.decrypt(byteArrayOf(), 110))
        }
        if (StringDecoder.decode(byteArrayOf(), 116) in capabilities) {
            // The separator goes in only when text already precedes it, so the result never starts
            // with one; if only the second and third markers match, the result is second segment,
            // separator, third segment.
            if (builder.isNotEmpty()) {
                builder.append(Base64Decryptor.decrypt(byteArrayOf(), 139))
            }
            builder.append(Base64Decryptor.decrypt(byteArrayOf(), 176))
        }
        if (Base64Decryptor.decrypt(byteArrayOf(), 42) in capabilities) {
            if (builder.isNotEmpty()) {
                builder.append(StringDecoder.decode(byteArrayOf(), 57))
            }
            builder.append(StringDecoder.decode(byteArrayOf(), 92))
        }
        return builder.toString()
    }
}
