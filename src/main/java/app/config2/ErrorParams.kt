/*
 * Turns an error outcome into a one-entry ArrayMap from a string key to a string value, for a
 * numeric code, a message or a throwable sorted by its type. Keys and fixed values are decoded
 * strings, built afresh on each call inside the methods. The constants are decoded once, when the
 * object is first used.
 */
package app.config2

import android.net.ParseException
import androidx.collection.arrayMapOf
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.jvm.JvmStatic
import network.ApiStatusException
import org.json.JSONException

/**
 * Builds single-entry parameter maps for a code, a message or a throwable.
 */
object ErrorParams {
    @JvmField val ERROR_KEY: String = Base64Decryptor.decrypt(byteArrayOf(), 39)
    @JvmField val ERROR_VALUE: String = Base64Decryptor.decrypt(byteArrayOf(), 114)
    @JvmField val ERROR_TYPE: String = StringDecoder.decode(byteArrayOf(), 199)
    @JvmField val ERROR_TEXT: String = StringDecoder.decode(byteArrayOf(), 162)
    private val ERROR_TAG: String = Base64Decryptor.decrypt(byteArrayOf(), 224)
    private val ERROR_LABEL: String = Base64Decryptor.decrypt(byteArrayOf(), 168)
    private val ERROR_MODE: String = Base64Decryptor.decrypt(byteArrayOf(), 127)

    @JvmStatic
    fun codeParams(code: Int): Map<String, String> {
        // The code is stored as decimal text, so 404 becomes "404".
        return arrayMapOf(Base64Decryptor.decrypt(byteArrayOf(), 253) to code.toString())
    }

    @JvmStatic
    fun messageParams(message: String): Map<String, String> {
        // The message is stored as given, with no trimming or checks.
        return arrayMapOf(Base64Decryptor.decrypt(byteArrayOf(), 165) to message)
    }

    @JvmStatic
    fun errorParams(t: Throwable): Map<String, String> {
        // Branches are tried from top to bottom, and the first type that matches wins. Only the
        // ApiStatusException and RemoteConfigException branches carry data from the throwable: the
        // status code, or a decoded prefix followed by t.detail. Every other listed type maps to a
        // fixed pair, and any other throwable falls to the final fallback pair.
        return when (t) {
            is ApiStatusException -> arrayMapOf(StringDecoder.decode(byteArrayOf(), 117) to t.code.toString())
            is JsonParseException -> arrayMapOf(Base64Decryptor.decrypt(byteArrayOf(), 191) to Base64Decryptor.decrypt(byteArrayOf(), 9))
            is JSONException -> arrayMapOf(Base64Decryptor.decrypt(byteArrayOf(), 239) to StringDecoder.decode(byteArrayOf(), 53))
            is ParseException -> arrayMapOf(Base64Decryptor.decrypt(byteArrayOf(), 158) to Base64Decryptor.decrypt(byteArrayOf(), 17))
            is ConnectException -> arrayMapOf(Base64Decryptor.decrypt(byteArrayOf(), 147) to Base64Decryptor.decrypt(byteArrayOf(), 19))
            is UnknownHostException -> arrayMapOf(Base64Decryptor.decrypt(byteArrayOf(), 246) to StringDecoder.decode(byteArrayOf(), 222))
            is RemoteConfigException -> arrayMapOf(
                StringDecoder.decode(byteArrayOf(), 93) to StringDecoder.decode(byteArrayOf(), 25) + t.detail
            )
            else -> arrayMapOf(
                StringDecoder.decode(byteArrayOf(), 177) to StringDecoder.decode(byteArrayOf(), 200)
            )
        }
    }
}
