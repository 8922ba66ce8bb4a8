/*
 * On app creation with the enabled flag, it starts DRouter, loads one router group, runs every
 * EarlyInitService, records the application in AppHolder, runs every PostInitService, sets up MMKV
 * and attaches ActivityTracker. The steps run in sequence, so post-init services see AppHolder
 * filled, while early-init services run before it is set.
 */
package com.torvelia.app.init

import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.fragment.AppHolder
import app.base.context.service.post.PostInitService
import app.lifecycle2.ActivityTracker
import app.init.registry.ModuleLifecycle
import com.didi.drouter.annotation.Service
import app.crypto.Base64Decryptor
import app.route.Router
import com.didi.drouter.api.DRouter as GroupList
import com.didi.drouter.store.RouterStore
import app.service.early.EarlyInitService
import com.tencent.mmkv.MMKV

@Service(function = [ModuleLifecycle::class])
class AppInitializer : ModuleLifecycle {

    override fun getPriority():Int = 1

    override fun onAppCreatedWithFlag(application :Application, enabled :Boolean) {

        if(!enabled) {
            return
        } else {
            GroupList.init(application)
            // The group name is decoded at runtime and then loaded by RouterStore with the second
            // argument true.
            val groupName = Base64Decryptor.decodeString(byteArrayOf(), 182);
            RouterStore.checkAndLoad(groupName, true)
            // Each implementation found by the router gets onInit with the application, and an
            // exception from one stops the rest of this method.
            Router.getServices(
                EarlyInitService::class.java
            ).all.forEach { item  :EarlyInitService ->
                item.onInit(application)
            }
            AppHolder.initialized = true
            AppHolder.application = application
            Router.getServices(
                PostInitService::class.java
            ).all.forEach { item  :PostInitService ->
                item.onInit(application)
            }

            // Initialize MMKV unless a root directory is already set
            if (MMKV.getRootDir().isNullOrEmpty()) {
                MMKV.initialize(application)
            }


            // The same tracker receives per-activity callbacks and, through ProcessLifecycleOwner,
            // process-wide lifecycle events.
            val tracker = ActivityTracker
            application.registerActivityLifecycleCallbacks(tracker)


            val LifeCyclerTracker: LifecycleOwner = ProcessLifecycleOwner.get()
            LifeCyclerTracker.lifecycle.addObserver(tracker)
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
