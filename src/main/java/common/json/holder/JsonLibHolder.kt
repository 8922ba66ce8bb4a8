package common.json.holder

import com.google.gson.Gson

/**
 * The app's shared Gson instance, set when the application component creates it.
 */
object JsonLibHolder {
    @JvmStatic
    var instance: Gson? = null
}
