/*
 * Reads typed settings from the map returned by ConfigStore.getConfigMap(), and every accessor
 * goes through getString and then parses the text. Numeric getters fall back to a caller-supplied
 * or built-in default when the key is missing or the text does not parse. Booleans are read
 * through getInt, and list getters deserialize JSON arrays with Gson through JsonUtils. The named
 * accessors get their key at call time from FeatureKeys or a decoder call rather than from a
 * literal.
 */
package app.config2

import app.crypto.Base64Decryptor
import app.feature.FeatureKeys
import app.network.JsonUtils
import com.strings.codec.runtime.StringDecoder
import com.google.gson.reflect.TypeToken

object ConfigReader {
    fun getString(key: String): String {
        // A null map and an absent key both give an empty string, which each typed getter below
        // cannot parse and so replaces with its default.
        return ConfigStore.getConfigMap()?.get(key) ?: ""
    }

    fun getLong(key: String, default: Long = 0L): Long {
        // Any text that is not a whole long, such as "12abc" or "", returns the default rather
        // than throwing.
        return getString(key).toLongOrNull() ?: default
    }

    fun getInt(key: String, default: Int = 0): Int {
        return getString(key).toIntOrNull() ?: default
    }

    fun getFloat(key: String, default: Float = 0f): Float {
        return getString(key).toFloatOrNull() ?: default
    }

    fun getDouble(key: String, default: Double = 0.0): Double {
        return getString(key).toDoubleOrNull() ?: default
    }

    // Booleans are stored as integers; any non-zero value counts as true.
    fun getBoolean(key: String, default: Boolean = false): Boolean {
        // The default is passed as 1 or 0 so that a missing key keeps it; text such as "true"
        // fails integer parsing and also yields the default.
        return getInt(key, if (default) 1 else 0) != 0
    }

    fun isEnabled(): Boolean {
        // Counts as on when the key is absent or its value is not an integer.
        return getBoolean(FeatureKeys.enabledKey(), default = true)
    }

    fun isFlagEnabled(): Boolean {
        return getBoolean(Base64Decryptor.decodeString(byteArrayOf(), 239), default = true)
    }

    fun getBooleanValue(): Boolean {
        return getBoolean(Base64Decryptor.decodeString(byteArrayOf(), 196))
    }

    fun getIntValue(): Int {
        // Falls back to 60 when the key is unset or non-numeric.
        return getInt(StringDecoder.decryptString(byteArrayOf(), 64), 60)
    }

    fun getIntOption(default: Int = 0): Int {
        return getInt(StringDecoder.decryptString(byteArrayOf(), 22), default)
    }

    fun getFloatValue(default: Float = 1.0f): Float {
        return getFloat(StringDecoder.decryptString(byteArrayOf(), 40), default)
    }

    fun getFloatSetting(default: Float = 0f): Float {
        return getFloat(Base64Decryptor.decodeString(byteArrayOf(), 83), default)
    }

    fun getLongValueDefault(): Long {
        // Falls back to 15000 when the key is unset or non-numeric.
        return getLong(StringDecoder.decryptString(byteArrayOf(), 245), 15000L)
    }

    fun getLongFallback(default: Long = 0L): Long {
        return getLong(StringDecoder.decryptString(byteArrayOf(), 142), default)
    }

    fun getLongSetting(default: Long = 0L): Long {
        return getLong(Base64Decryptor.decodeString(byteArrayOf(), 70), default)
    }

    fun getLongOption(default: Long = 0L): Long {
        return getLong(StringDecoder.decryptString(byteArrayOf(), 139), default)
    }

    fun getLongOption2(default: Long = 0L): Long {
        return getLong(Base64Decryptor.decodeString(byteArrayOf(), 121), default)
    }

    fun getLongValue(default: Long = 0L): Long {
        return getLong(Base64Decryptor.decodeString(byteArrayOf(), 225), default)
    }

    fun getStringList(): List<String>? {
        return parseStringList(Base64Decryptor.decodeString(byteArrayOf(), 11))
    }

    fun getStringListSetting(): List<String>? {
        return parseStringList(Base64Decryptor.decodeString(byteArrayOf(), 76))
    }

    // Reads the value stored under the key as a JSON string array; null when the value is empty.
    fun parseStringList(key: String): List<String>? {
        val raw = getString(key)
        if (raw.isEmpty()) return null
        return JsonUtils.fromJsonWithType(raw, StringListToken().type) as List<String>?
    }

    fun parseIntList(key: String): List<Int>? {
        // Each entry that is not an integer becomes 0 rather than being dropped, so ["5","x"]
        // gives [5, 0] and the list keeps the stored array's length.
        return parseStringList(key)
            ?.map { it.toIntOrNull() ?: 0 }
    }

    /**
     * Subclassing TypeToken captures the generic List<String> type, which a plain class literal
     * cannot carry because of type erasure.
     */
    private class StringListToken : TypeToken<List<String>>()
}
