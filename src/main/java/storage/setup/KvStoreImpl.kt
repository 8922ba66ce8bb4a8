/*
 * Implements KeyValueStore on a single MMKV instance, mapping each typed get and put onto MMKV's
 * decode and encode calls. The instance is opened lazily on first access, so MMKV must be
 * initialized before then, as AppInitializer does before it installs this store. Serializable
 * values go through JsonUtils: they are written as a string and parsed back with the requested
 * class.
 */
package storage.setup

import android.os.Parcelable
import app.network.JsonUtils
import app.prefs2.KeyValueStore
import com.strings.codec.runtime.StringDecoder
import com.tencent.mmkv.MMKV
import java.io.Serializable

class KvStoreImpl : KeyValueStore {

    /**
     * The instance is opened by ID only on the first read or write, not when the store is
     * constructed.
     */
    private val mmkv: MMKV by lazy {
        MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), 233))
    }

    override fun getInt(k: String, d: Int): Int = mmkv.decodeInt(k, d)
    override fun putInt2(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    override fun putString2(k: String, v: String) {
        mmkv.encode(k, v)
    }

    override fun getDouble(k: String, d: Double): Double = mmkv.decodeDouble(k, d)

    override fun getFloat(k: String, d: Float): Float = mmkv.decodeFloat(k, d)

    override fun <T : Parcelable> getParcelable(k: String, clazz: Class<T>): T? = mmkv.decodeParcelable(k, clazz)

    override fun putDouble(key: String, value: Double) {
        mmkv.encode(key, value)
    }
    override fun getBoolean(k: String, d: Boolean): Boolean = mmkv.decodeBool(k, d)

    override fun getBytes(k: String): ByteArray? = mmkv.decodeBytes(k)

    override fun clear2() = mmkv.clearAll()
    override fun putParcelable(k: String, v: Parcelable) {
        mmkv.encode(k, v)
    }

    override fun putBoolean2(k: String, v: Boolean) {
        mmkv.encode(k, v)
    }

    // Serializable values are stored as the string form produced by JsonUtils
    override fun putSerializable(k: String, v: Serializable) {
        val json = JsonUtils.toJson2(v)
        // A null or empty conversion result writes nothing, so any earlier value under the key
        // stays in place.
        if (!json.isNullOrEmpty()) {
            putString2(k, json)
        }
    }

    /**
     * The elvis fallback also turns a null from MMKV into the caller's default.
     */
    override fun getString(k: String, d: String): String = mmkv.decodeString(k, d) ?: d

    /**
     * A missing key reads as an empty string, which is passed to fromJson3 as is. The result is
     * cast to T without a check.
     */
    override fun <T : Serializable> getSerializable(k: String, clazz: Class<T>): T =
        JsonUtils.fromJson3(getString(k, ""), clazz) as T

    override fun putBytes(k: String, v: ByteArray) {
        mmkv.encode(k, v)
    }

    override fun putFloat2(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    override fun putLong2(k: String, v: Long) {
        mmkv.encode(k, v)
    }

    override fun remove(k: String) {
        mmkv.remove(k)
    }

    override fun getLong(k: String, d: Long): Long = mmkv.decodeLong(k, d)
}
