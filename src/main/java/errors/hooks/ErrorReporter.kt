package errors.hooks

/**
 * Where errors are reported: the app sets [callback] at startup.
 */
object ErrorReporter {
    @JvmStatic
    var callback: ErrorCallback? = null
}
