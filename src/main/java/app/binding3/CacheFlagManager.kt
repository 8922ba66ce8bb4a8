package app.binding3

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * The debug switch: on when forced by the launch configuration, or when the app is a debuggable build.
 */
class CacheFlagManager private constructor() {

    private var contextProvider: (() -> Context)? = null

    @Volatile
    private var forceEnabled = false

    fun setContextProvider(provider: () -> Context) {
        contextProvider = provider
    }

    fun setForceEnabled(enabled: Boolean) {
        forceEnabled = enabled
    }

    fun isCached(): Boolean {
        if (forceEnabled) return true
        val context = contextProvider?.invoke() ?: return false
        return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    companion object {
        @JvmStatic
        val instance: CacheFlagManager by lazy { CacheFlagManager() }
    }
}
