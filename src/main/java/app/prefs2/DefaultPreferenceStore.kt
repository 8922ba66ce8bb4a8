/*
 * Puts one KeyValueStore behind a shared instance that getInstance hands out. Every read and write
 * goes to the store that getOrCreate, inherited from SafeLazy, supplies. The override of create is
 * what makes that store a SharedPreferencesStore. Typed getters return the inner store's answer
 * unchanged, default included.
 */
package app.prefs2

import android.os.Parcelable
import app.autosize.config.lazy.SafeLazy
import app.crypto.Base64Decryptor
import java.io.Serializable

// Process-wide store that forwards every call to a lazily created SharedPreferencesStore.
class DefaultPreferenceStore : SafeLazy<KeyValueStore>(), KeyValueStore {
    /**
     * This is the one place the concrete backend is chosen, since every forwarding method goes
     * through getOrCreate. Changing the storage means changing this line alone.
     */
    override fun create(): KeyValueStore = SharedPreferencesStore()

    override fun getString(key: String, defaultValue: String): String = getOrCreate().getString(key, defaultValue)
    override fun putString2(key: String, value: String) = getOrCreate().putString2(key, value)
    override fun getInt(key: String, defaultValue: Int): Int = getOrCreate().getInt(key, defaultValue)
    override fun putInt2(key: String, value: Int) = getOrCreate().putInt2(key, value)
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = getOrCreate().getBoolean(key, defaultValue)
    override fun putBoolean2(key: String, value: Boolean) = getOrCreate().putBoolean2(key, value)
    override fun getDouble(key: String, defaultValue: Double): Double = getOrCreate().getDouble(key, defaultValue)
    override fun putDouble(key: String, value: Double) = getOrCreate().putDouble(key, value)
    override fun getFloat(key: String, defaultValue: Float): Float = getOrCreate().getFloat(key, defaultValue)
    override fun putFloat2(key: String, value: Float) = getOrCreate().putFloat2(key, value)
    override fun getLong(key: String, defaultValue: Long): Long = getOrCreate().getLong(key, defaultValue)
    override fun putLong2(key: String, value: Long) = getOrCreate().putLong2(key, value)
    /**
     * Unlike the typed getters, the bytes, Parcelable and Serializable reads take no default and
     * return whatever nullable result the inner store gives.
     */
    override fun getBytes(key: String): ByteArray? = getOrCreate().getBytes(key)
    override fun putBytes(key: String, value: ByteArray) = getOrCreate().putBytes(key, value)
    override fun remove(key: String) = getOrCreate().remove(key)
    override fun clear2() = getOrCreate().clear2()

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? = getOrCreate().getParcelable(key, clazz)
    override fun putParcelable(key: String, value: Parcelable) = getOrCreate().putParcelable(key, value)

    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? = getOrCreate().getSerializable(key, clazz)
    override fun putSerializable(key: String, value: Serializable) = getOrCreate().putSerializable(key, value)

    companion object {
        @JvmStatic
        fun getInstance(): DefaultPreferenceStore = instanceLazy.value
        @JvmField
        val storeName: String = Base64Decryptor.decodeString(byteArrayOf(), 111)
        // Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance all
        // receive the same DefaultPreferenceStore.
        private val instanceLazy = lazy { DefaultPreferenceStore() }
    }
}
