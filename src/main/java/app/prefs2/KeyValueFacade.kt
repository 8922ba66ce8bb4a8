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
        DefaultPreferenceStore.instance.getString(key, default)

    @JvmStatic
    fun getLong(key: String, default: Long): Long =
        DefaultPreferenceStore.instance.getLong(key, default)

    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? =
        DefaultPreferenceStore.instance.getParcelable(key, clazz)

    @JvmStatic
    fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? =
        DefaultPreferenceStore.instance.getSerializable(key, clazz)

    @JvmStatic
    fun getBytes(key: String): ByteArray? = DefaultPreferenceStore.instance.getBytes(key)

    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean =
        DefaultPreferenceStore.instance.getBoolean(key, default)

    @JvmStatic
    fun getInt(key: String, default: Int): Int =
        DefaultPreferenceStore.instance.getInt(key, default)

    @JvmStatic
    fun putParcelable(key: String, value: Parcelable) {
        DefaultPreferenceStore.instance.putParcelable(key, value)
    }

    @JvmStatic
    fun putSerializable(key: String, value: Serializable) {
        DefaultPreferenceStore.instance.putSerializable(key, value)
    }

    @JvmStatic
    fun putBytes(key: String, value: ByteArray) {
        DefaultPreferenceStore.instance.putBytes(key, value)
    }

    @JvmStatic
    fun putString(key: String, defaultValue: String) {
        DefaultPreferenceStore.instance.putString(key, defaultValue)
    }

    @JvmStatic
    fun putInt(key: String, defaultValue: Int) {
        DefaultPreferenceStore.instance.putInt(key, defaultValue)
    }

    @JvmStatic
    fun putLong(key: String, defaultValue: Long) {
        DefaultPreferenceStore.instance.putLong(key, defaultValue)
    }

    @JvmStatic
    fun putBoolean(key: String, defaultValue: Boolean) {
        DefaultPreferenceStore.instance.putBoolean(key, defaultValue)
    }

    @JvmStatic
    fun putFloat(key: String, defaultValue: Float) {
        DefaultPreferenceStore.instance.putFloat(key, defaultValue)
    }

    @JvmStatic
    fun getFloat(key: String, default: Float): Float =
        DefaultPreferenceStore.instance.getFloat(key, default)

    @JvmStatic
    fun getDouble(key: String, default: Double): Double =
        DefaultPreferenceStore.instance.getDouble(key, default)

    @JvmStatic
    fun putDouble(key: String, defaultValue: Double) {
        DefaultPreferenceStore.instance.putDouble(key, defaultValue)
    }

    @JvmStatic
    fun remove(key: String) {
        DefaultPreferenceStore.instance.remove(key)
    }

    @JvmStatic
    fun clear() {
        DefaultPreferenceStore.instance.clear()
    }
}
