/*
 * Keeps one process-wide Application so code without a Context can reach it. init must run before
 * context or getApplication is read, since reading the lateinit field before that throws.
 */
package app.network

import android.app.Application
import android.content.Context
import com.strings.codec.runtime.StringDecoder

object AppContextHolder {
    private lateinit var application: Application

    val context: Context
        get() = application

    fun getApplication(): Application {
        return application
    }

    /**
     * Returns the context itself if it is an Application, otherwise its applicationContext, cast
     * to Application; a null applicationContext throws with a decoded message.
     */
    fun toApplication(context: Context): Application {
        if(context is Application) {
            return context
        }
        val app = context.applicationContext
        when(app) {
            is Application -> return app
            null -> throw NullPointerException(StringDecoder.decryptString(byteArrayOf(), 93))
            else -> {
                return app as Application
            }
        }
    }

    fun init(context: Context) {
        application = toApplication(context)
    }
}
