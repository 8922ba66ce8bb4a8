/*
 * Reads settings as strings from the params map of the current config response's data, and
 * converts them to comma-split arrays, ints, int arrays or booleans. When the map, key or value is
 * missing or cannot be parsed, it falls back to empty results or defaults. Every getter goes
 * through getConfigMap, which asks the provider again on each call.
 */
package app.config2

import app.binding3.AppLauncher
import app.config.api.response.SessionRepository

object ConfigStore {

    @JvmStatic
    var customProperty: String = AppLauncher.getCustomProperty()

    @Synchronized
    fun getConfigMap(): Map<String, String>? {
        val launcher = getActivityLauncher()
        return launcher?.params
    }

    fun getActivityLauncher(): RemoteConfig? {
        val response = SessionRepository.ConfigProvider.getInstance().getConfigResponse()
        return response?.data
    }

    fun getStringValue(key: String): String = getConfigMap()?.get(key) ?: ""

    // Comma-separated value of the key, each part trimmed
    fun splitValues(key: String): Array<String> {
        val value = getStringValue(key)
        // An empty value returns early because splitting "" would give one empty element.
        if (value.isEmpty()) return emptyArray()
        val parts = value.split(',')
        if (parts.isEmpty()) return emptyArray()
        return parts.map { it.trim() }.toTypedArray()
    }

    fun getIntValue(key: String, defaultValue: Int): Int {
        val raw = getConfigMap()?.get(key)
        return when {
            raw == null -> defaultValue
            raw.isEmpty() -> defaultValue
            else -> {
                try {
                    // For example, "12" gives 12, while "1.5" throws and yields defaultValue.
                    raw.toInt()
                } catch (ex: Exception) {
                    defaultValue
                }
            }
        }
    }

    /**
     * raw is looked up as a key, not parsed itself. A stored value "3, x,7" gives [3, 0, 7], since
     * unparsable parts become 0.
     */
    fun parseIntArray(raw: String): IntArray {
        val parts = splitValues(raw)
        if (parts.isEmpty()) return IntArray(0)

        return IntArray(parts.size) { index ->
            parts[index].toIntOrNull() ?: 0
        }
    }

    /**
     * The default maps to 1 or 0, and any non-zero int counts as true. For example, "2" gives true
     * and "abc" gives the default.
     */
    fun getBooleanValue(key: String, defaultValue: Boolean): Boolean =
        getIntValue(key, if (defaultValue) 1 else 0) != 0

    @JvmStatic
    fun preload() = Unit
}
