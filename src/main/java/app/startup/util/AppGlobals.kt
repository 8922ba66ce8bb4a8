package app.startup.util

import android.content.Context
import app.startup.base.AppContextHolder

/** The application's context, reachable from anywhere. */
object AppGlobals {

    @JvmStatic
    fun instance(): Context = AppContextHolder.getContext()
}
