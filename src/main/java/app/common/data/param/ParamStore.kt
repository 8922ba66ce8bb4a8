package app.common.data.param

import android.content.Context
import app.crypto.Base64Decryptor
import app.startup.base.AppContextHolder

/**
 * Small string parameter store. The name of the preference file is hidden in ([data], [index]).
 */
object ParamStore {

    private fun preferences(data: ByteArray, index: Int) =
        AppContextHolder.getContext().getSharedPreferences(Base64Decryptor.decodeString(data, index), Context.MODE_PRIVATE)

    /** Stores [value] under [key], asynchronously. */
    @JvmStatic
    fun put(data: ByteArray, index: Int, key: String, value: String) {
        preferences(data, index).edit().putString(key, value).apply()
    }

    /** Stores [value] under [key] at once. */
    @JvmStatic
    fun update(data: ByteArray, index: Int, key: String, value: String) {
        preferences(data, index).edit().putString(key, value).commit()
    }
}
