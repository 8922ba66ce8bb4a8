package app.security.crypto

import app.logging.android.core.output.impl.LogPrinter
import app.data.core.model.AppConfig

object Logger2 {
    fun logVerbose(tag: String, message: String, throwable: Throwable? = null) {
        if (AppConfig.flag.isEnabled()) {
            LogPrinter.logVerboseWithThrowable(tag, message, throwable)
        }
    }

    fun logDebug(tag: String, message: String, throwable: Throwable? = null) {
        if (AppConfig.flag.isEnabled()) {
            LogPrinter.logWarningWithCause(tag, message, throwable)
        }
    }

    fun logInfo(tag: String, message: String, throwable: Throwable? = null) {
        if (AppConfig.flag.isEnabled()) {
            LogPrinter.logError(tag, message, throwable)
        }
    }

    fun logWarning(tag: String, message: String, throwable: Throwable? = null) {
        if (AppConfig.flag.isEnabled()) {
            LogPrinter.logErrorWithStack(tag, message, throwable)
        }
    }

    fun logError(tag: String, message: String, throwable: Throwable? = null) {
        if (AppConfig.flag.isEnabled()) {
            LogPrinter.logException(tag, message, throwable)
        }
    }
}
