package app.prefs2

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import app.network.AppContextHolder
import app.network.JsonUtils
import app.network.TokenHolder
import app.text.common.base.codec.StringCodec
import app.strings.format.core.StringFormatter
import app.util.text.crypto.decode.TextDecoder
import java.io.Serializable

/**
 * Реализация KeyValueStore с внутренним SharedPreferences.
 */
class SharedPreferencesStore : KeyValueStore {

    companion object {
        @JvmField
        val TAG = StringCodec.decode(byteArrayOf(), 154)
        private val STORE_TAG = StringCodec.decode(byteArrayOf(), 57)
    }

    private val prefs: SharedPreferences by lazy(PrefsProvider)

    private val editor: SharedPreferences.Editor by lazy { prefs.edit() }

    /**
     * Читает булево значение (или возвращает значение по умолчанию).
     */
    override fun getBoolean(key: String, value: Boolean) = prefs.getBoolean(key, value)

    /**
     * Читает целое число (или возвращает значение по умолчанию).
     */
    override fun getInt(key: String, value: Int) = prefs.getInt(key, value)

    /**
     * Читает длинное число (или возвращает значение по умолчанию).
     */
    override fun getLong(key: String, value: Long) = prefs.getLong(key, value)

    /**
     * Читает вещественное число Float (или возвращает значение по умолчанию).
     */
    override fun getFloat(key: String, value: Float) = prefs.getFloat(key, value)

    /**
     * Читает строку (без декодирования) или возвращает значение по умолчанию.
     */
    override fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue

    /**
     * Читает вещественное число с преобразованием строки в Double.
     */
    override fun getDouble(key: String, defaultValue: Double): Double =
        getString(key, "").takeIf { it.isNotEmpty() }?.toDoubleOrNull() ?: defaultValue

    /**
     * Читает байтовый массив (или null, если значение отсутствует/пустое).
     */
    override fun getBytes(key: String) = getString(key, "").takeIf { it.isNotEmpty() }?.toByteArray()

    /**
     * Читает сериализуемый объект из сохранённой строки.
     */
    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>) =
        JsonUtils.fromJson3(getString(key, ""), clazz)

    /**
     * Читает Parcelable из сохранённой строки.
     */
    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>) =
        JsonUtils.fromJson3(getString(key, ""), clazz)

    /**
     * Сохраняет булево значение через apply.
     */
    override fun putBoolean2(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    /**
     * Сохраняет целое число через apply.
     */
    override fun putInt2(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    /**
     * Сохраняет длинное число через apply.
     */
    override fun putLong2(key: String, value: Long) {
        editor.putLong(key, value).apply()
    }

    /**
     * Сохраняет вещественное число через apply.
     */
    override fun putFloat2(key: String, value: Float) {
        editor.putFloat(key, value).apply()
    }

    /**
     * Сохраняет строку через apply.
     */
    override fun putString2(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    /**
     * Сохраняет Double как строку.
     */
    override fun putDouble(key: String, value: Double) = putString2(key, value.toString())

    /**
     * Сохраняет байтовые данные как строку.
     */
    override fun putBytes(key: String, value: ByteArray) = putString2(key, String(value, Charsets.UTF_8))

    /**
     * Сохраняет Parcelable, сериализуя его в строку; при неудаче пишет в лог.
     */
    override fun putParcelable(key: String, value: Parcelable) {
        JsonUtils.toJson2(value)?.let {
            putString2(key, it)
        } ?: TokenHolder.warn(
            TextDecoder.decode(byteArrayOf(), 165),
            StringFormatter.appendDecoded(
                byteArrayOf(), 137,
                StringBuilder().append(StringCodec.decode(byteArrayOf(), 185)).append(value)
            )
        )
    }

    /**
     * Сохраняет Serializable, сериализуя его в строку; при неудаче пишет в лог.
     */
    override fun putSerializable(key: String, value: Serializable) {
        JsonUtils.toJson2(value)?.let {
            putString2(key, it)
        } ?: TokenHolder.warn(
            StringCodec.decode(byteArrayOf(), 14),
            StringFormatter.appendDecoded(
                byteArrayOf(), 47,
                StringBuilder().append(TextDecoder.decode(byteArrayOf(), 228)).append(value)
            )
        )
    }

    /**
     * Удаляет значение по ключу.
     */
    override fun remove(key: String) {
        editor.remove(key).apply()
    }

    /**
     * Очищает все данные в SharedPreferences.
     */
    override fun clear2() {
        editor.clear().apply()
    }

    private object PrefsProvider : () -> SharedPreferences {
        override fun invoke(): SharedPreferences {
            val context = AppContextHolder.getApplication()
            return context.getSharedPreferences(TextDecoder.decode(byteArrayOf(), 24), Context.MODE_PRIVATE)
        }
    }
}
