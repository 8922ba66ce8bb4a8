package app.init.registry

import android.app.Application
import android.content.Context
import app.framework.core.runtime.support.store.StoreImpl
import app.route.Router

/**
 * Dispatches the application lifecycle to the registered [ModuleLifecycle]s, highest priority first.
 * The modules are the router's [ModuleLifecycle] services (their @Service entries), registered when the manager is made.
 */
class ModuleManager private constructor() {

    private val modules = mutableListOf<ModuleLifecycle>()

    @Synchronized
    fun register(module: ModuleLifecycle) {
        modules.add(module)
        modules.sortByDescending { it.priority }
    }

    @Synchronized
    private fun snapshot(): List<ModuleLifecycle> = modules.toList()

    /** attachBaseContext: [processName] tells whether this is the main process. */
    fun dispatchAttach(application: Application, base: Context, processName: String) {
        val isMainProcess = processName == application.packageName
        snapshot().forEach { it.onAppAttachedWithContext(application, base, isMainProcess) }
    }

    /** onCreate. */
    fun dispatchStart(application: Application) {
        val isMainProcess = application.packageName == StoreImpl.currentName()
        snapshot().forEach { it.onAppCreatedWithFlag(application, isMainProcess) }
    }

    /** onTerminate. */
    fun dispatchCreate(application: Application) {
        snapshot().forEach { it.onAppCreated(application) }
    }

    /** onLowMemory. */
    fun dispatchStop(application: Application) {
        snapshot().forEach { it.onAppAttached(application) }
    }

    /** onTrimMemory. */
    fun dispatchTrimMemory(application: Application, level: Int) {
        snapshot().forEach { it.onAppLowMemory(application, level) }
    }

    companion object {
        private val shared by lazy {
            ModuleManager().apply { Router.getServices(ModuleLifecycle::class.java).all.forEach { register(it) } }
        }

        @JvmStatic
        fun getInstance(): ModuleManager = shared
    }
}
