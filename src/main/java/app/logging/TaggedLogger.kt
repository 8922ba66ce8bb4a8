/*
 * Routes levelled log calls through the shared PrefixedLogger under this logger's tag, prefixing
 * each message with a sub-tag and a comma. The formatting helpers for text, objects, lists and
 * maps all write at info level in the same shape: a begin marker, a header line with sizes, one
 * indented line per element, then an end marker. Objects are first serialized to JSON and then
 * follow the text path. That path pretty-prints with a four-space indent when the text parses as a
 * JSON object or array.
 */
package app.logging

import android.util.Log
import app.crypto.Base64Decryptor
import app.network.JsonUtils
import com.strings.codec.runtime.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class TaggedLogger {
    open var tag: String = Base64Decryptor.decodeString(byteArrayOf(), 179)

    private val beginMarker = Base64Decryptor.decodeString(byteArrayOf(), 40)
    private val endMarker = Base64Decryptor.decodeString(byteArrayOf(), 106)
    private val indent = StringDecoder.decryptString(byteArrayOf(), 207)
    /**
     * getProperty returns null when the property is absent, so the decoded default keeps line
     * splitting working.
     */
    private val lineSeparator = System.getProperty(
        StringDecoder.decryptString(byteArrayOf(), 64)
    ) ?: Base64Decryptor.decodeString(byteArrayOf(), 201)

    /**
     * The five level methods differ only in the priority they pass, and each one logs the string
     * "subTag,message".
     */
    open fun verbose(subTag: String, message: String, throwable: Throwable? = null) {
        PrefixedLogger.Companion.logger().log(Log.VERBOSE, tag, "$subTag,$message", throwable)
    }

    open fun debug(subTag: String, message: String, throwable: Throwable? = null) {
        PrefixedLogger.Companion.logger().log(Log.DEBUG, tag, "$subTag,$message", throwable)
    }

    open fun info(subTag: String, message: String, throwable: Throwable? = null) {
        PrefixedLogger.Companion.logger().log(Log.INFO, tag, "$subTag,$message", throwable)
    }

    open fun warn(subTag: String, message: String, throwable: Throwable? = null) {
        PrefixedLogger.Companion.logger().log(Log.WARN, tag, "$subTag,$message", throwable)
    }

    open fun error(subTag: String, message: String, throwable: Throwable? = null) {
        PrefixedLogger.Companion.logger().log(Log.ERROR, tag, "$subTag,$message", throwable)
    }

    open fun logObject(subTag: String, value: Any?) {
        // A null value is logged as empty text. That gives a header with length 0 and one blank
        // body line, because splitting an empty string yields one element.
        logFormatted(subTag, value?.let { JsonUtils.toJson2(it) } ?: "")
    }

    open fun logFormatted(subTag: String, text: String) {
        // Pretty-prints JSON objects and arrays; anything else is logged as is
        val pretty: String = try {
            when {
                text.startsWith(StringDecoder.decryptString(byteArrayOf(), 193)) -> JSONObject(text).toString(4)
                text.startsWith(Base64Decryptor.decodeString(byteArrayOf(), 78)) -> JSONArray(text).toString(4)
                else -> text
            }
        } catch (e: JSONException) {
            // Text that starts like JSON but fails to parse is logged unchanged instead of
            // throwing.
            text
        }
        val lines = pretty.split(lineSeparator)
        info(subTag, beginMarker)
        // The header gives the length of the original text but the line count of the
        // pretty-printed form, so the two can describe different strings.
        info(subTag, "$indent${Base64Decryptor.decodeString(byteArrayOf(), 36)}${text.length}" +
                "${Base64Decryptor.decodeString(byteArrayOf(), 46)}${lines.size}")
        lines.forEach { info(subTag, "$indent $it") }
        info(subTag, endMarker)
    }

    open fun logList(subTag: String, list: List<*>?) {
        info(subTag, beginMarker)
        // With a null list the size prints as "null" and no item lines follow. logMap handles a
        // null map the same way.
        info(subTag, "$indent${Base64Decryptor.decodeString(byteArrayOf(), 105)}${list?.size}")
        list?.let { for (item in it) info(subTag, "$indent $item") }
        info(subTag, endMarker)
    }

    open fun logMap(subTag: String, map: Map<*, *>?) {
        info(subTag, beginMarker)
        info(subTag, "$indent${StringDecoder.decryptString(byteArrayOf(), 64)}${map?.size}")
        map?.let {
            for ((k, v) in it) info(
                subTag, "$indent" + Base64Decryptor.decodeString(byteArrayOf(), 104) + "$k" +
                        Base64Decryptor.decodeString(byteArrayOf(), 181) + "$v"
            )
        }
        info(subTag, endMarker)
    }
}
