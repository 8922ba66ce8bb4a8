package app.base.common.framework.tools.log

import app.logging2.Logger2

/**
 * Debug log of the web pages' view models.
 */
object Logger {

    private const val TAG = "WebPage"

    @JvmStatic
    fun log(message: String) {
        Logger2.logDebug(TAG, message)
    }
}
