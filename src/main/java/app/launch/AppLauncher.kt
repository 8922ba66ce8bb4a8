package app.launch

import android.content.Context
import com.app.foreground.ForegroundService

/** Starts the app's long-running parts once the app is up. */
class AppLauncher private constructor() {

    /** Starts the foreground service that keeps the app's ongoing notification. */
    fun startService(context: Context) {
        ForegroundService.startService(context)
    }

    companion object {
        private val instance = AppLauncher()

        @JvmStatic
        fun getInstance(): AppLauncher = instance
    }
}
