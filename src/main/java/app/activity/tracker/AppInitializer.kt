/*
 * Registered as a DRouter ModuleLifecycle service, it hooks app startup: on attach it stores the
 * Application in AppContextHolder, and on create with the flag set it registers the activity
 * tracker and takes a wall-clock sample. The create step reads the Application back from
 * AppContextHolder, so it relies on the attach callback running first.
 */
package app.activity.tracker

import android.app.Application
import android.content.Context
import app.init.registry.ModuleLifecycle
import com.didi.drouter.annotation.Service
import app.init.registry.ModulePriority
import app.network.AppContextHolder
import app.sync.timing.TimeSyncManager

@Service(function = [ModuleLifecycle::class])
class AppInitializer : ModuleLifecycle {
    override fun getPriority(): Int {
            val p = ModulePriority.DEFAULT
            return p.value
        }

    override fun onAppAttachedWithContext(application: Application, context: Context, flag: Boolean) {
        AppContextHolder.init(application)
    }

    override fun onAppCreatedWithFlag(application: Application, flag: Boolean) {
        // A false flag skips both tracker registration and the wall sample.
        if (!flag) return

        val tracker = ActivityTracker.getInstance()
        tracker.register(AppContextHolder.getApplication())

        TimeSyncManager.instance.ensureWallSample()
    }

    override fun onAppAttached(application: Application) {
    }

    override fun onAppLowMemory(application: Application, level: Int) {
    }

    override fun onAppCreated(application: Application) {
    }
}
