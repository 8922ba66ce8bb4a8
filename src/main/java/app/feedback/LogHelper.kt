/*
 * Prefixes each message with its tag and a space, then sends it to one shared Logger2 logger. The
 * levels map across, for example logError goes to warnMessage and logInfo goes to wtfMessage.
 */
package app.feedback

import app.logging2.Logger2
import com.strings.codec.runtime.StringDecoder

object LogHelper {
    private val logger = Logger2.getLogger(StringDecoder.decryptString(byteArrayOf(), 13))

    fun logDebug(tag: String, message: String) {
        logger.verboseMessage("$tag $message")
    }

    fun logError(tag: String, message: String) {
        logger.warnMessage("$tag $message")
    }

    fun logInfo(tag: String, message: String) {
        logger.wtfMessage("$tag $message")
    }

    fun logWarning(tag: String, message: String) {
        logger.errorMessage("$tag $message")
    }

    fun getLogger(): Logger2.TagLogger = logger
}
