/*
 * Application base class that lazily creates an AppInitializer and forwards attach, create, memory
 * and terminate callbacks to it, always after the framework's super call.
 */
package app.startup.base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex

abstract class BaseApplication : Application() {
    /**
     * First read happens in attachBaseContext, so createComponent runs there.
     */
    val component by lazy { createComponent() }
    abstract fun createComponent(): AppInitializer

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installed before the component is touched, so classes in secondary dex files can load
        // during startup.
        MultiDex.install(this)
        component.attachContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        component.initApp()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        component.lowMemory()
    }

    override fun onTerminate() {
        super.onTerminate()
        component.terminate()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        component.trimMemory(level)
    }
}
