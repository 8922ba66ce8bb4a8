package app.framework.core.runtime.support.store

import android.app.Application
import android.content.Context
import android.os.Build
import app.network.ProcessNames

/**
 * Name of the current process, and whether a process is marked, that is, not one of this app's own processes.
 */
object StoreImpl {

    @JvmStatic
    fun currentName(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        return ProcessNames.getProcessName()
    }

    @JvmStatic
    fun isMarked(context: Context, name: String): Boolean {
        return !name.startsWith(context.packageName)
    }
}
