package app.config

import android.os.Build

/**
 * Switches of the activity tracking.
 */
object FeatureFlags {

    /** Whether the activity tracking is on. */
    @JvmStatic
    fun readFlag(): Boolean = true

    /**
     * Whether to wait a moment after finishing activities, so that the system has closed them
     * before the next page starts: needed from Android 10 on.
     */
    @JvmStatic
    fun shouldWaitAfterFinish(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
