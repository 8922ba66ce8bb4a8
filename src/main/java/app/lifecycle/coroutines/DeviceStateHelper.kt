package app.lifecycle.coroutines

import android.app.WallpaperManager
import android.content.Context

/** Device and package questions the app's entry points ask. */
object DeviceStateHelper {

    val instance: DeviceStateHelper
        get() = this

    /** The activity the launcher starts for this package, or null when the package has none. */
    @JvmStatic
    fun findLauncherActivity(context: Context): Class<*>? {
        val className = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.component?.className ?: return null
        return runCatching { Class.forName(className) }.getOrNull()
    }

    /** Whether the live wallpaper in use is this app's. */
    @JvmStatic
    fun isLiveWallpaperActive(context: Context): Boolean {
        val wallpaperManager = WallpaperManager.getInstance(context.applicationContext)
        return wallpaperManager.wallpaperInfo?.packageName == context.packageName
    }
}
