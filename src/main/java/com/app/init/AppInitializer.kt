/*
 * Registered through the DRouter @Service annotation as a ModuleLifecycle, it starts AppLauncher
 * when the application is created in the main process. Every other lifecycle callback is a no-op.
 */
package com.app.init

import android.app.Application
import android.content.Context
import app.guard.check.Marker
import app.init.registry.ModuleLifecycle
import com.didi.drouter.annotation.Service
import app.launch.AppLauncher

@Service(function = [ModuleLifecycle::class])
class AppInitializer : ModuleLifecycle, Marker {
    override fun onAppCreatedWithFlag(application: Application, isMainProcess: Boolean) {
        // Other processes return early, so the launcher is initialised only in the main process.
        if (!isMainProcess) return
        AppLauncher.getInstance().init(application)
    }

    override fun getPriority(): Int {
        // Priority handed to the lifecycle registry.
        return 1
    }

    override fun onAppAttachedWithContext(application: Application, context: Context, isMainProcess: Boolean) {
    }

    override fun onAppCreated(application: Application) {
    }

    override fun onAppLowMemory(application: Application, level: Int) {
    }

    override fun onAppAttached(application: Application) {
    }
}
