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

    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? =
        DefaultPreferenceStore.getInstance().getParcelable(key, clazz)

    @JvmStatic
    fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? =
        DefaultPreferenceStore.getInstance().getSerializable(key, clazz)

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
    fun putString(key: String, defaultValue: String) {
        DefaultPreferenceStore.getInstance().putString2(key, defaultValue)
    }

    @JvmStatic
    fun putInt(key: String, defaultValue: Int) {
        DefaultPreferenceStore.getInstance().putInt2(key, defaultValue)
    }

    @JvmStatic
    fun putLong(key: String, defaultValue: Long) {
        DefaultPreferenceStore.getInstance().putLong2(key, defaultValue)
    }

    @JvmStatic
    fun putBoolean(key: String, defaultValue: Boolean) {
        DefaultPreferenceStore.getInstance().putBoolean2(key, defaultValue)
    }

    @JvmStatic
    fun putFloat(key: String, defaultValue: Float) {
        DefaultPreferenceStore.getInstance().putFloat2(key, defaultValue)
    }

    @JvmStatic
    fun getFloat(key: String, default: Float): Float =
        DefaultPreferenceStore.getInstance().getFloat(key, default)

    @JvmStatic
    fun getDouble(key: String, default: Double): Double =
        DefaultPreferenceStore.getInstance().getDouble(key, default)

    @JvmStatic
    fun putDouble(key: String, defaultValue: Double) {
        DefaultPreferenceStore.getInstance().putDouble(key, defaultValue)
    }

    @JvmStatic
    fun remove(key: String) {
        DefaultPreferenceStore.getInstance().remove(key)
    }

    @JvmStatic
    fun clear() {
        DefaultPreferenceStore.getInstance().clear2()
    }
}
