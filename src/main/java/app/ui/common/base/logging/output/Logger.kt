package app.ui.common.base.logging.output

import android.util.Log
import app.logging2.Logger2

/**
 * Log output of the dialog helpers.
 */
object Logger {

    private const val TAG = "DialogResult"

    @JvmStatic
    fun logWarningMessage(message: String) {
        Logger2.logAtLevel(Log.WARN, TAG, message)
    }
}
