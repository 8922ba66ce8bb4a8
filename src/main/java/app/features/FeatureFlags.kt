package app.features

import android.os.Build

/**
 * Features of the device that a session reports: [value] is the device maker's name.
 */
class FeatureFlags private constructor() {

    val value: String = Build.MANUFACTURER.orEmpty()

    companion object {
        private val instance by lazy { FeatureFlags() }

        @JvmStatic
        fun instance(): FeatureFlags = instance
    }
}
