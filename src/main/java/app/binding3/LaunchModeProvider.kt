package app.binding3

import java.util.concurrent.atomic.AtomicReference

/**
 * How the app starts its environment: enabled, it fetches the configuration while starting
 * ([AppLauncher.startWithConfig]); otherwise later, in the background.
 */
open class LaunchModeProvider {

    open fun isEnabled(): Boolean = false

    companion object {
        @JvmField
        val instance: AtomicReference<LaunchModeProvider> = AtomicReference(LaunchModeProvider())
    }
}
