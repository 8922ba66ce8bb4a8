/*
 * Wraps one MMKV key-value instance behind typed put and get calls. The instance is obtained at
 * first use, with MMKV initialized from the application context if needed, and setKv can replace
 * it. Every call goes through the nullable kv, so with no instance writes do nothing and reads
 * return their defaults.
 */
package app.ui.util

import android.os.Parcelable
import app.startup.base.AppContextHolder
import com.tencent.mmkv.MMKV
import java.util.Collections

object MmkvStore {
    private var kv: MMKV? = null

    init {
        // MMKV has to be initialized before the default instance can be obtained.
        try {
            kv = MMKV.defaultMMKV()
        } catch (badState: IllegalStateException) {
            MMKV.initialize(AppContextHolder.getContext())
            kv = MMKV.defaultMMKV()
        }
    }

    fun putValue(key: String, value: Any?) {
        // Values of any other type, including null, match no storing branch and are not written.
        when (value) {
            is String -> kv?.encode(key, value)
            is Float -> kv?.encode(key, value)
            is Boolean -> kv?.encode(key, value)
            is Int -> kv?.encode(key, value)
            is Long -> kv?.encode(key, value)
            is Double -> kv?.encode(key, value)
            is ByteArray -> kv?.encode(key, value)
            is Void -> {}
        }
    }

    fun putStringSet(key: String, value: Set<String?>?) {
        // A null value leaves any stored entry untouched; use remove to delete a key.
        if (value == null) return
        kv?.encode(key, value)
    }

    fun getStringSet(key: String): Set<String?>? {
        // A missing key yields an empty set; null comes back only when there is no instance.
        return kv?.decodeStringSet(key, Collections.emptySet())
    }

    fun remove(key: String) {
        kv?.removeValueForKey(key)
    }

    fun setKv(kv: MMKV?) {
        this.kv = kv
    }

    fun getKv(): MMKV? {
        return kv
    }

    fun getBytes(key: String): ByteArray {
        // An absent key or no instance gives an empty array rather than null.
        return kv?.decodeBytes(key) ?: ByteArray(0)
    }

    fun <T : Parcelable?> getParcelable(key: String, clazz: Class<T>): T? {
        return kv?.decodeParcelable(key, clazz)
    }

    fun getString(key: String, defaultValue: String = ""): String {
        return kv?.decodeString(key, defaultValue) ?: defaultValue
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return kv?.decodeLong(key, defaultValue) ?: defaultValue
    }

    fun getDouble(key: String, defaultValue: Double = 0.0): Double {
        return kv?.decodeDouble(key, defaultValue) ?: defaultValue
    }

    fun clearAll() {
        kv?.clearAll()
    }

    fun <T> getValue(key: String, defaultValue: T): T {
        // Picks the getter from the runtime type of the default, for example getValue(key, 5)
        // reads through getInt. A ByteArray default is ignored in favor of getBytes, and unhandled
        // types return the default without reading.
        return when (defaultValue) {
            is String -> getString(key, defaultValue)
            is Float -> getFloat(key, defaultValue)
            is Boolean -> getBoolean(key, defaultValue)
            is Int -> getInt(key, defaultValue)
            is Long -> getLong(key, defaultValue)
            is Double -> getDouble(key, defaultValue)
            is ByteArray -> getBytes(key)
            else -> defaultValue
        } as T
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return kv?.decodeInt(key, defaultValue) ?: defaultValue
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return kv?.decodeBool(key, defaultValue) ?: defaultValue
    }

    fun <T : Parcelable?> putParcelable(key: String, parcelable: T?) {
        // As with string sets, a null parcelable is skipped rather than clearing the key.
        if (parcelable == null) return
        kv?.encode(key, parcelable)
    }

    fun getFloat(key: String, defaultValue: Float = 0f): Float {
        return kv?.decodeFloat(key, defaultValue) ?: defaultValue
    }
}
