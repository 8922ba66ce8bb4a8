package com.torvelia.app

import app.startup.base.AppInitializer
import app.startup.base.BaseApplication

/**
 * The application: its startup is [TorveliaStartup].
 */
class TorveliaApplication : BaseApplication() {
    override fun createComponent(): AppInitializer = TorveliaStartup(this)
}
