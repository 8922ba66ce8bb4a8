/*
 * Wraps another logger so that each level forwards its tag, message and optional throwable
 * unchanged, but only while the shared flag is on.
 */
package app.security.crypto

import app.logging2.Logger2 as LogPrinter
import app.data.core.model.SharedFlags

object Logger2 {
    fun logVerbose(tag: String, message: String, throwable: Throwable? = null) {
        // The flag is read on every call, so toggling it affects the next message, and while it is
        // off the call does nothing.
        if (SharedFlags.instance.flag) {
            LogPrinter.logVerboseWithThrowable(tag, message, throwable)
        }
    }

    fun logDebug(tag: String, message: String, throwable: Throwable? = null) {
        if (SharedFlags.instance.flag) {
            LogPrinter.logWarningWithCause(tag, message, throwable)
        }
    }

    fun logInfo(tag: String, message: String, throwable: Throwable? = null) {
        if (SharedFlags.instance.flag) {
            LogPrinter.logError(tag, message, throwable)
        }
    }

    fun logWarning(tag: String, message: String, throwable: Throwable? = null) {
        if (SharedFlags.instance.flag) {
            LogPrinter.logErrorWithStack(tag, message, throwable)
        }
    }

    fun logError(tag: String, message: String, throwable: Throwable? = null) {
        if (SharedFlags.instance.flag) {
            LogPrinter.logException(tag, message, throwable)
        }
    }
}
