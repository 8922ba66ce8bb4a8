/*
 * Defines four on/off switches and two fixed sets of them. One set reports every switch as true
 * and the other reports every switch as false. Callers choose a whole set through the companion's
 * shared instances instead of setting switches one at a time.
 */
package app.intent.dispatch

interface FeatureFlags {
    val isTracking: Boolean

    val isLogging: Boolean

    val isCaching: Boolean

    val isVerbose: Boolean

    class EnabledFlags : FeatureFlags {

        override val isTracking: Boolean
            get() = true

        override val isLogging: Boolean
            get() = true

        override val isCaching: Boolean
            get() = true

        override val isVerbose: Boolean
            get() = true
    }

    class DisabledFlags : FeatureFlags {

        override val isTracking: Boolean
            get() = false

        override val isLogging: Boolean
            get() = false

        override val isCaching: Boolean
            get() = false

        override val isVerbose: Boolean
            get() = false
    }

    // Shared instances, created on first use.
    companion object FeatureFlagsHolder {

        /**
         * The first read builds the instance, and every later read returns that same object.
         */
        val enabledFlags: FeatureFlags
            get() = enabledFlagsLazy.value

        val disabledFlags: FeatureFlags
            get() = disabledFlagsLazy.value

        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first reads still build only
         * one instance.
         */
        private val enabledFlagsLazy = lazy {
            EnabledFlags()
        }

        private val disabledFlagsLazy = lazy {
            DisabledFlags()
        }
    }
}
