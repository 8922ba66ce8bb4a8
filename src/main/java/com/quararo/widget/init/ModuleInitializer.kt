/*
 * Registered as a ModuleLifecycle service, it fills WidgetRouter with seven icon and context items
 * when app creation runs with the enabled flag, and otherwise does nothing. The remaining
 * lifecycle hooks are empty.
 */
package com.quararo.widget.init

import android.app.Application
import android.content.Context
import app.init.registry.ModuleLifecycle
import com.didi.drouter.annotation.Service
import app.widget.dispatch.WidgetRouter
import app.core.widget.dispatch.holder.AppContextHolder
import com.evvemex.variant.pbr.PbrIcon
import com.icons.classic.item.ClassicIcon
import com.icons.legacy.item.LegacyIcon
import com.fenlatra.variant.ov4.Ov4Icon
import com.iconpack.extra.items.SecondaryIconItem
import com.ralvavia.alias.tek.TekIcon

@Service(function = [ModuleLifecycle::class])
class ModuleInitializer : ModuleLifecycle {

    /**
     * Reports priority 1, the same value as the other initializers here.
     */
    override fun getPriority():Int = 1

    override fun onAppCreatedWithFlag(application :Application, enabled :Boolean) {

        if(!enabled) {
            return
        } else {

            // Each register call is chained on the previous call's result, so registration happens
            // in the listed order, ending with Ov4Icon.
            WidgetRouter
                .register(TekIcon())
                .register(ClassicIcon())
                .register(PbrIcon())
                .register(LegacyIcon())
                .register(SecondaryIconItem())
                .register(AppContextHolder())
                .register(Ov4Icon())

        }

    }
    override fun onAppCreated(application :Application) {
    }

    override fun onAppAttached(application :Application) {
    }

    override fun onAppAttachedWithContext(application :Application, context :Context, enabled :Boolean) {
    }

    override fun onAppLowMemory(application :Application, level :Int) {
    }
}
