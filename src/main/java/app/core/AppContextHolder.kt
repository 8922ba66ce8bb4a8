package app.core

import android.app.Application

/**
 * The application as the drawable builders hold it: null until set, then kept for every later build.
 */
object AppContextHolder {
    @JvmStatic
    var application: Application? = null
}
