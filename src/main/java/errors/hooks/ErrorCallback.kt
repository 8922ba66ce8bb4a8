package errors.hooks

/**
 * Receives the errors reported through [ErrorReporter].
 */
interface ErrorCallback {
    fun e(message: String?, exception: Exception?)
}
