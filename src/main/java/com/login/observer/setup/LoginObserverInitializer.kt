/*
 * Adds an app shortcut, in the main process only, the first time an observed status reports false.
 * The observer is registered with observeForever and is never removed.
 */
package com.login.observer.setup

import android.app.Application
import android.content.Context

import app.guard.check.Marker
import app.databinding.mapper2.ShortcutHelper
import app.init.registry.ModuleLifecycle
import app.monitor.state.StatusMonitor

class LoginObserverInitializer : ModuleLifecycle, Marker {

    /**
     * Kept in memory only, so the shortcut can be added again after the process restarts.
     */
    private var initialized = false

    override fun getPriority(): Int = 0

    override fun onAppCreated(application: Application) {}

    override fun onAppLowMemory(application: Application, level: Int) {}

    override fun onAppAttached(application: Application) {}

    override fun onAppAttachedWithContext(application: Application, baseContext: Context, isInMainProcess: Boolean) {}

    override fun onAppCreatedWithFlag(application: Application, isInMainProcess: Boolean) {
        // In any other process, no observer is registered at all.
        if (!isInMainProcess) return

        // The shortcut is added only once, the first time the status turns false
        StatusMonitor.statusData.observeForever { isLoggedIn ->
            if (!isLoggedIn) {
                if (initialized) return@observeForever
                ShortcutHelper.addAppShortcut(application)
                initialized = true
            }
        }
    }
}
