/*
 * Holds an AppModule and hands out the application and its context from it; an instance is made
 * only through factory(), then bindModule, then build.
 */
package app.framework.core.runtime.startup.di

import android.app.Application
import android.content.Context
import app.core.context.AppModule

/**
 * Application-level component: exposes the dependencies that its [AppModule] provides.
 *
 * Created with `AppComponents.factory().bindModule(module).build()`.
 */
class AppComponents private constructor(private val module: AppModule) {

    fun getContext(): Context = module.getContext()

    fun getApplication(): Application = module.getApplication()

    class Factory {
        private var module: AppModule? = null

        // Each call replaces the module bound before and returns the same factory for chaining.
        fun bindModule(module: AppModule): Factory {
            this.module = module
            return this
        }

        fun build(): AppComponents {
            // Calling build before bindModule throws IllegalStateException naming AppModule.
            val module = checkNotNull(this.module) { AppModule::class.java.name + " must be set" }
            return AppComponents(module)
        }
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
