package app.activity.tracker

import android.app.Application
import android.content.Context
import app.init.registry.ModuleLifecycle
import app.init.registry.Priority
import app.network.AppContextHolder
import app.sync.timing.TimeSyncManager

class AppInitializer : ModuleLifecycle {
    override val priority: Int
        get() {
            val p = Priority.Default
            return p.value
        }

    override fun onAppAttachedWithContext(application: Application, context: Context, flag: Boolean) {
        AppContextHolder.instance.init(application)
    }

    override fun onAppCreatedWithFlag(application: Application, flag: Boolean) {
        if (!flag) return

        val tracker = ActivityTracker.accessor.instanceHolder
        tracker.register(AppContextHolder.instance.application)

        TimeSyncManager.accessor.instance.ensureWallSample()
    }

    override fun onAppAttached(application: Application) {
    }

    override fun onAppLowMemory(application: Application, level: Int) {
    }

    override fun onAppCreated(application: Application) {
    }
}
