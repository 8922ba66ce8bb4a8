package app.launch

import android.app.Application
import android.content.Context
import com.app.foreground.ForegroundService

/** Starts the app's long-running parts once the app is up. */
class AppLauncher private constructor() {

    private var application: Application? = null

    /** Keeps the application the launcher was started with, once (the module initialiser calls it at app start). */
    fun init(application: Application) {
        if (this.application == null) this.application = application
    }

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
