package com.torvelia.app

import android.app.Application
import app.device.impl.DeviceInfoImpl
import app.info.AppInfo
import app.session.bridge.AppConfig
import app.session.bridge.Dimension
import app.startup2.AppStartup
import com.torvelia.page.main.MainActivity
import java.util.concurrent.Callable

/**
 * Startup of the app: its launch configuration and its environment.
 */
class TorveliaStartup(application: Application) : AppStartup(application) {

    /** Not forced into debug mode; pages are laid out for a 360 x 640 design; the launcher page is [MainActivity]. */
    override fun createStorage(): AppConfig = AppConfig(
        source = Dimension(DESIGN_WIDTH, DESIGN_HEIGHT),
        classProvider = Callable<Class<*>> { MainActivity::class.java },
    )

    override fun createEnvironment(): AppInfo = DeviceInfoImpl()

    companion object {
        private const val DESIGN_WIDTH = 360
        private const val DESIGN_HEIGHT = 640
    }
}
