/*
 * Module lifecycle hook exposed as a DRouter service for ModuleLifecycle. On app creation in the
 * main process, it registers six widget handlers with WidgetRouter through one chained call. Every
 * other lifecycle callback does nothing.
 */
package app.init.sdk

import android.app.Application
import android.content.Context
import app.init.registry.ModuleLifecycle
import com.didi.drouter.annotation.Service
import app.widget.dispatch.WidgetRouter
import com.app.ui.TertiaryIconItem
import com.extension.widget.ExtensionWidgetHandler
import com.ixdedor.ui.AlertIconInfo
import com.icons.IconWidgetHandler
import com.plugin.PluginWidgetHandler
import com.widget.DefaultWidgetHandler

@Service(function = [ModuleLifecycle::class])
class SdkInitializer : ModuleLifecycle {

    /**
     * A fixed priority is handed to whatever runs the ModuleLifecycle services.
     */
    override fun getPriority(): Int = 1

    override fun onAppAttached(application: Application) {}

    override fun onAppAttachedWithContext(application: Application, base: Context, isMainProcess: Boolean) {}

    override fun onAppCreated(application: Application) {}

    override fun onAppCreatedWithFlag(application: Application, isMainProcess: Boolean) {
        // Handlers are registered only in the main process
        if (!isMainProcess) {
            return
        }
        // Each register call is made on the result of the previous one, so the handlers are
        // registered in exactly this order.
        WidgetRouter.register(DefaultWidgetHandler())
            .register(AlertIconInfo())
            .register(IconWidgetHandler())
            .register(TertiaryIconItem())
            .register(PluginWidgetHandler())
            .register(ExtensionWidgetHandler())
    }

    /**
     * The memory level is ignored, and nothing is released here.
     */
    override fun onAppLowMemory(application: Application, level: Int) {}
}
