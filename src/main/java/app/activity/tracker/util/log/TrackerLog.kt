package app.activity.tracker.util.log

import app.logging.PrefixedLogger

/**
 * Logs one of the activity tracker's events at [level] (a [app.logging.Printer.LogLevel] value) through the app's logger.
 */
fun logEvent(level: Int, tag: String, message: String) {
    PrefixedLogger.getInstance().log(level, tag, message, null)
}
