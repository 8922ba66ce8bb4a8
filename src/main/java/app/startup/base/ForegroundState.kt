package app.startup.base

/**
 * Whether the app is in the foreground and whether any of its activities are alive.
 */
interface ForegroundState {
    fun isForeground(): Boolean

    fun hasActivities(): Boolean
}
