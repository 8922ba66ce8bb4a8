/*
 * When the enabled flag is set at app creation, the class registers itself for activity callbacks.
 * On each activity creation it then subscribes once to the status data from StatusMonitor and
 * initializes the pin widget manager with that activity. The initialized field is shared across
 * those callbacks, so the manager is set up a single time. Every other lifecycle hook is empty.
 */
package com.quararo.pin.init

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.guard.check.Marker
import app.init.registry.ModuleLifecycle
import app.widget.pin.PinWidgetManager
import app.data.binding.generated.observe.once.StatusObserver
import app.monitor.state.StatusMonitor

class FirstActivityInitializer : ModuleLifecycle, Marker, Application.ActivityLifecycleCallbacks {
    /**
     * Stays false until PinWidgetManager.init runs, so later activities skip the init even when
     * the status is false.
     */
    private var initialized = false

    override fun onAppCreatedWithFlag(application: Application, enabled: Boolean) {
        if(!enabled) {
            return
        } else{
            application.registerActivityLifecycleCallbacks(this)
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

    override fun getPriority(): Int {
        return 1
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

        // The pin widget manager is set up only once, on the first activity created while the status is false
        StatusObserver.observeOnce(StatusMonitor.getStatusData()) { isAnyStart: Boolean ->
            if(!isAnyStart && !initialized) {
                PinWidgetManager.getInstance().init(activity)
                initialized = true;
            };
            // The lambda hands back true when the status is false and false otherwise, whether or
            // not init ran.
            !isAnyStart
        };

    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }



}
