package app.startup.base

import android.app.Application

/**
 * The running application, for code that has no context of its own (view models).
 */
object Session {

    @JvmStatic
    val application: Application
        get() = AppContextHolder.getApplication()
}
