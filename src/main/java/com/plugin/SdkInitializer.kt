/*
 * Module lifecycle hook that acts only in the main process. In the with-context attach callback it
 * installs a DeviceIdProvider as the device info and attaches the app config container. In the
 * created callback it initializes that same container.
 */
package com.plugin

import android.app.Application
import android.content.Context
import app.crypto.Base64Decryptor
import app.setup.AppConfigHolder
import app.device.ids.DeviceIdProvider
import app.init.registry.ModuleLifecycle
import app.device.holder.DeviceInfoHolder

class SdkInitializer : ModuleLifecycle {
    companion object {
        @JvmField
        val TAG: String = Base64Decryptor.decodeString(byteArrayOf(), 195)
    }

    override fun getPriority(): Int = 1

    override fun onAppAttached(context: Application) {
    }

    override fun onAppCreated(context: Application) {
    }

    override fun onAppAttachedWithContext(context: Application, appContext: Context, isMain: Boolean) {
        // Non-main processes skip device info setup and the attach step.
        if (!isMain) return
        DeviceInfoHolder.getInstance().setDeviceInfo(DeviceIdProvider())
        AppConfigHolder.AppContainer.get().attach(context, appContext)
    }

    override fun onAppCreatedWithFlag(context: Application, isMain: Boolean) {
        // Non-main processes never initialize the container.
        if (!isMain) return
        AppConfigHolder.AppContainer.get().init(context)
    }

    override fun onAppLowMemory(context: Application, level: Int) {

    }
}
