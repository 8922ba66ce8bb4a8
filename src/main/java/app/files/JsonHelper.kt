/*
 * Converts between JSON text and objects with Gson, printing any exception and returning null
 * instead; each call creates a fresh Gson.
 */
package app.files

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonHelper {
    fun <T> fromJson(s: String, c: Class<T>): T? {
        return try {
            Gson().fromJson(s, c)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Takes a reflect Type, so parameterised targets can be parsed; T is not checked against it.
     */
    fun <T> fromJsonByType(s: String, c: Type): T? {
        return try {
            Gson().fromJson<T>(s, c)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun toJson(o: Any): String? {
        return try {
            Gson().toJson(o)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
