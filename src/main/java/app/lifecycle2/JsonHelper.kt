package app.lifecycle2

import com.google.gson.Gson

object JsonHelper {
    private val gson by lazy { Gson() }

    fun Any.toJson4(): String = gson.toJson(this)
}
