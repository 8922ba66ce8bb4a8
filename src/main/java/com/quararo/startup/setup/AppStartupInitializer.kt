/*
 * During app creation, sets up the shared application context and gives the preload manager a new
 * request launcher.
 */
package com.quararo.startup.setup

import android.app.Application
import android.content.Context

import app.init.registry.ModuleLifecycle
import core.framework.net.client.context.AppContextHolder
import dispatch.RequestLauncher
import app.preload.impl.PreloadManager

class AppStartupInitializer : ModuleLifecycle {

    /**
     * Priority 1, while the login observer initializer uses 0.
     */
    override fun getPriority(): Int = 1

    override fun onAppCreated(application: Application) {}

    override fun onAppLowMemory(application: Application, level: Int) {}

    override fun onAppAttached(application: Application) {}

    override fun onAppAttachedWithContext(application: Application, baseContext: Context, isInMainProcess: Boolean) {}

    override fun onAppCreatedWithFlag(application: Application, isInMainProcess: Boolean) {
        // Runs in every process, because isInMainProcess is not checked; the context holder is set
        // up before the preload manager gets its launcher.
        AppContextHolder.init(application)
        PreloadManager.getInstance().setManager(RequestLauncher())
    }
}
