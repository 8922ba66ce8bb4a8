/*
 * Serializes any object to JSON with one Gson instance created lazily on first use.
 */
package app.lifecycle2

import com.google.gson.Gson

object JsonHelper {
    private val gson by lazy { Gson() }

    fun toJson4(value: Any): String = gson.toJson(value)
}
