/*
 * Plugs into app startup as a module with default priority. Only the attach-with-context callback
 * acts, and only when its flag is true: it installs a BitmapImageLoader on the shared
 * ImageRequestBuilder. All other lifecycle callbacks are empty.
 */
package app.startup

import android.app.Application
import android.content.Context
import app.image.loader.ImageRequestBuilder
import app.init.registry.ModuleLifecycle
import app.init.registry.ModulePriority

class StartupInitializer : ModuleLifecycle {

    override fun onAppCreated(application: Application) {}

    override fun onAppAttached(application: Application) {}

    override fun onAppLowMemory(application: Application, event: Int) {}

    override fun onAppAttachedWithContext(application: Application, context: Context, flag: Boolean) {
        // With a false flag, whatever loader the builder already has stays in place.
        if (!flag) return
        val loader = ImageRequestBuilder.instance
        loader.setImageLoader(BitmapImageLoader())
    }

    override fun getPriority(): Int = ModulePriority.DEFAULT.value

    override fun onAppCreatedWithFlag(application: Application, flag: Boolean) {}
}
