package app.report.core

import app.logging2.Logger2

/**
 * Sends report events.
 */
class ReportSender private constructor() {

    /** Sends the event named [event]. */
    fun send(event: String) {
        Logger2.getLogger(TAG).info(event)
    }

    companion object {
        private const val TAG = "report"

        private val instance by lazy { ReportSender() }

        @JvmStatic
        fun get(): ReportSender = instance
    }
}
