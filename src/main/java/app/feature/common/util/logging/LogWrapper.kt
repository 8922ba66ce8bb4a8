package app.feature.common.util.logging

import app.logging2.Logger2
import com.strings.codec.runtime.StringDecoder

object LogWrapper {
    private val logger = Logger2.getLogger(StringDecoder.decryptString(byteArrayOf(), 255))

    fun debug(tag: String, message: String) {
        logger.verboseMessage(tag + " " + message)
    }

    fun info(tag: String, message: String) {
        logger.errorMessage(tag + " " + message)
    }

    fun warn(tag: String, message: String) {
        logger.wtfMessage(tag + " " + message)
    }

    fun error(tag: String, message: String) {
        logger.warnMessage(tag + " " + message)
    }

    fun resolve() = logger
}
