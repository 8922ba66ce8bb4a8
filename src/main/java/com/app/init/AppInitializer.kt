package com.app.init

import android.app.Application
import android.content.Context
import app.guard.check.Marker
import app.init.registry.ModuleLifecycle
import app.launch.AppLauncher

class AppInitializer : ModuleLifecycle, Marker {
    override fun onAppCreatedWithFlag(application: Application, isMainProcess: Boolean) {
        if (!isMainProcess) return
        AppLauncher.getInstance().init(application)
    }

    override fun getPriority(): Int {
        return 1
    }

    override fun onAttachBaseContext(application: Application, context: Context, isMainProcess: Boolean) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onLowMemory(application: Application) {
    }
}
