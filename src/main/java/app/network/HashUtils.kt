/*
 * Turns strings into hex digests. Each hash method encodes its input as UTF-8, runs it through a
 * MessageDigest chosen by a decoded name, and formats the result with toHex. Any failure is
 * printed and gives an empty string.
 */
package app.network

import runtime.text.codec.core.impl.ByteStringDecoder
import com.strings.codec.runtime.StringDecoder
import java.security.MessageDigest

object HashUtils {

    fun toHex(bytes: ByteArray):String {
        val s = StringBuilder()
        for(byte in bytes) {
            // toUByte keeps each byte in 0..255, so byte -1 becomes ff rather than a sign-extended
            // ffffffff. Values 0..15 give one hex digit, which first gets the decoded prefix.
            val hex = Integer.toHexString(byte.toUByte().toInt())
            if(hex.length < 2) {
                s.append(ByteStringDecoder.decode(byteArrayOf(), 248))
            }
            s.append(hex)
        }
        return s.toString()
    }

    fun hashString(string: String): String {
        try {
            return toHex(MessageDigest.getInstance(StringDecoder.decryptString(byteArrayOf(), 13)).digest(string.toByteArray(Charsets.UTF_8)))
        } catch(e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun hashText(string: String): String {
        try {
            return toHex(MessageDigest.getInstance(ByteStringDecoder.decode(byteArrayOf(), 13)).digest(string.toByteArray(Charsets.UTF_8)))
        } catch(e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun hashValue(string: String): String {
        try {
            return toHex(MessageDigest.getInstance(ByteStringDecoder.decode(byteArrayOf(), 27)).digest(string.toByteArray(Charsets.UTF_8)))
        } catch(e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
