/*
 * Sends status codes, named events and plain messages to ImageSettings.log. Each method uses its
 * own decoded tag and builds its text on a new StringBuilder through StringBuilderHelper. The
 * methods keep no shared state, so they can be called in any order.
 */
package app.report.core

import app.crypto.Base64Decryptor
import app.image.settings.ImageSettings
import app.logging.log
import com.strings.codec.runtime.StringDecoder
import FormatPackage.ParamBuilder.StringBuilderHelper

class AdEventLogger : EventSender {
    override fun logDebugCode(statusCode: Int) {
        val tag = StringDecoder.decryptString(byteArrayOf(), 88)
        // The builder is local to the call, so concurrent calls never write into the same buffer.
        val builder = StringBuilder()
        ImageSettings.log(tag,
            StringBuilderHelper.appendIntAndBuild(byteArrayOf(), 30, builder, statusCode))
    }

    override fun logInfoCode(statusCode: Int) {
        val tag = StringDecoder.decryptString(byteArrayOf(), 118)
        val builder = StringBuilder()
        ImageSettings.log(tag,
            StringBuilderHelper.appendNumberAndBuild(byteArrayOf(), 181, builder, statusCode))
    }

    override fun logEvent(eventName: String, eventData: Map<String, String>) {
        val tag = StringDecoder.decryptString(byteArrayOf(), 138)
        val builder = StringBuilder()
        // The event name goes in first, then a decoded separator, then eventData rendered by the
        // map's own toString.
        StringBuilderHelper.appendString(byteArrayOf(), 96, builder, eventName)
        ImageSettings.log(tag,
            builder.append(Base64Decryptor.decodeString(byteArrayOf(), 114)).append(eventData).toString())
    }

    override fun logWarnCode(statusCode: Int) {
        val tag = StringDecoder.decryptString(byteArrayOf(), 50)
        val builder = StringBuilder()
        ImageSettings.log(tag,
            StringBuilderHelper.appendNumberAndBuild(byteArrayOf(), 2, builder, statusCode))
    }

    override fun send(message: String) {
        val tag = StringDecoder.decryptString(byteArrayOf(), 225)
        val builder = StringBuilder()
        ImageSettings.log(tag,
            StringBuilderHelper.appendStringAndBuild(byteArrayOf(), 68, builder, message))
    }

    companion object {
        @JvmField
        val LOG_TAG: String = Base64Decryptor.decodeString(byteArrayOf(), 188)
    }
}
