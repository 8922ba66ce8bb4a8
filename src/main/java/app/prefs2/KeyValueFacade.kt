/*
 * Exposes typed key-value reads and writes as static calls, forwarding each one unchanged to the
 * store returned by DefaultPreferenceStore.getInstance(). The object holds no state and fetches
 * that instance again on every call, so no call order is required here.
 */
package app.prefs2

import android.os.Parcelable
import java.io.Serializable

/**
 * 统一的键值存储的门户类
 *
 */
object KeyValueFacade {

    @JvmStatic
    fun getString(key: String, default: String): String =
        DefaultPreferenceStore.getInstance().getString(key, default)

    @JvmStatic
    fun getLong(key: String, default: Long): Long =
        DefaultPreferenceStore.getInstance().getLong(key, default)

    /**
     * The class argument is passed through so the store can return the value typed as T, and the
     * result is nullable because no default is taken.
     */
    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? =
        DefaultPreferenceStore.getInstance().getParcelable(key, clazz)

    @JvmStatic
    fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? =
        DefaultPreferenceStore.getInstance().getSerializable(key, clazz)

    /**
     * Unlike the primitive getters, there is no default parameter, so callers must handle a null
     * result.
     */
    @JvmStatic
    fun getBytes(key: String): ByteArray? = DefaultPreferenceStore.getInstance().getBytes(key)

    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean =
        DefaultPreferenceStore.getInstance().getBoolean(key, default)

    @JvmStatic
    fun getInt(key: String, default: Int): Int =
        DefaultPreferenceStore.getInstance().getInt(key, default)

    @JvmStatic
    fun putParcelable(key: String, value: Parcelable) {
        DefaultPreferenceStore.getInstance().putParcelable(key, value)
    }

    @JvmStatic
    fun putSerializable(key: String, value: Serializable) {
        DefaultPreferenceStore.getInstance().putSerializable(key, value)
    }

    @JvmStatic
    fun putBytes(key: String, value: ByteArray) {
        DefaultPreferenceStore.getInstance().putBytes(key, value)
    }

    @JvmStatic
    fun putString(key: String, value: String) {
        // String, Int, Long, Boolean and Float writes go to the store's methods ending in 2, while
        // Parcelable, Serializable, byte array and Double writes use the unsuffixed ones.
        DefaultPreferenceStore.getInstance().putString2(key, value)
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        DefaultPreferenceStore.getInstance().putInt2(key, value)
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        DefaultPreferenceStore.getInstance().putLong2(key, value)
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        DefaultPreferenceStore.getInstance().putBoolean2(key, value)
    }

    @JvmStatic
    fun putFloat(key: String, value: Float) {
        DefaultPreferenceStore.getInstance().putFloat2(key, value)
    }

    @JvmStatic
    fun getFloat(key: String, default: Float): Float =
        DefaultPreferenceStore.getInstance().getFloat(key, default)

    @JvmStatic
    fun getDouble(key: String, default: Double): Double =
        DefaultPreferenceStore.getInstance().getDouble(key, default)

    @JvmStatic
    fun putDouble(key: String, value: Double) {
        DefaultPreferenceStore.getInstance().putDouble(key, value)
    }

    @JvmStatic
    fun remove(key: String) {
        DefaultPreferenceStore.getInstance().remove(key)
    }

    @JvmStatic
    fun clear() {
        // Clearing likewise forwards to clear2 rather than an unsuffixed clear.
        DefaultPreferenceStore.getInstance().clear2()
    }
}
