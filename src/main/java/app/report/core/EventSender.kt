package app.report.core

/** Receives the status codes, events and messages that the ad reporting sends. */
interface EventSender {
    fun logDebugCode(statusCode: Int)
    fun logInfoCode(statusCode: Int)
    fun logEvent(eventName: String, eventData: Map<String, String>)
    fun logWarnCode(statusCode: Int)
    fun send(message: String)
}
