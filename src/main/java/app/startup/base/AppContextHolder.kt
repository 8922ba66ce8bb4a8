package app.startup.base

import android.app.Application
import android.content.Context
import app.framework.core.runtime.startup.di.AppComponents

/**
 * Holds the application component registered at startup and gives access to the application context.
 */
object AppContextHolder {

    private lateinit var component: AppComponents

    @JvmStatic
    fun register(component: AppComponents) {
        this.component = component
    }

    @JvmStatic
    fun getContext(): Context = component.getContext()

    @JvmStatic
    fun getApplication(): Application = component.getApplication()
}
