package app.network

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {

    /**
     * Convert a JSON string to a generic type.
     *
     * @param jsonString JSON string
     * @param type       Type
     * @param <T>        Generic
     * @return Instance of the generic type
     */

    fun <T> fromJsonWithType(jsonString: String, type: Type): T? {
        var t: T? = null
        try {
            t = Gson().fromJson(jsonString, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return t
    }

    /**
     * @param jsonString JSON string
     * @param clazz      Class type
     * @param <T>        Generic
     * @return Entity instance
     */

    fun <T> fromJson3(jsonString: String, clazz: Class<T>): T? {
        var t: T? = null
        try {
            t = Gson().fromJson(jsonString, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return t
    }

    /**
     * Converts to a JSON string.
     * @param obj Object
     * @return JSON string
     */

    fun toJson2(obj: Any): String? {
        var strJson: String? = null
        try {
            val gson = Gson()
            strJson = gson.toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return strJson
    }
}
