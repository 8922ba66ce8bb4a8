/*
 * Thin wrappers over android.util.Log: w and logError write under the fixed tag EventLogger, and
 * the other three use the caller's tag.
 */
package app.databinding.generated

import android.util.Log

/** Logs the pages' events. */
object EventLogger {

    private const val TAG = "EventLogger"

    @JvmStatic
    fun w(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun logVerbose(tag: String, message: String) {
        Log.v(tag, message)
    }

    @JvmStatic
    fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun logError(throwable: Throwable, message: String) {
        // Log.e receives the throwable, so its stack trace is written after the message.
        Log.e(TAG, message, throwable)
    }

    @JvmStatic
    fun logErrorMessage(tag: String, message: String) {
        Log.e(tag, message)
    }
}
