/*
 * Turns a string into a hex digest. Each digest method obtains a MessageDigest by a decoded
 * algorithm name, hashes the string's bytes in the platform default charset and hands the hash to
 * toHex. If any step throws, the stack trace is printed and an empty string is returned instead.
 */
package app.security.crypto

import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder
import java.security.MessageDigest

object HashUtil {

    fun toHex(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (b in bytes) {
            // Masking with 0xFF keeps negative bytes in range, so -1 becomes "ff" rather than
            // "ffffffff".
            val s = Integer.toHexString(b.toInt() and 0xFF)
            // Single-digit values such as 0x0A ("a") get a decoded string appended ahead of them.
            if (s.length < 2) sb.append(Base64Decryptor.decodeString(byteArrayOf(), 156))
            sb.append(s)
        }
        val result = sb.toString()
        return result
    }

    fun digestHex(input: String): String {
        try {
            val dg = MessageDigest.getInstance(Base64Decryptor.decodeString(byteArrayOf(), 131))
            val hash = dg.digest(input.toByteArray())
            return toHex(hash)
        } catch (e: Exception) { e.printStackTrace() }
        return ""
    }

    fun digestHexSecondary(input: String): String {
        try {
            val dg = MessageDigest.getInstance(StringDecoder.decryptString(byteArrayOf(), 210))
            val hash = dg.digest(input.toByteArray())
            return toHex(hash)
        } catch (e: Exception) { e.printStackTrace() }
        return ""
    }

    fun digestHexTertiary(input: String): String {
        try {
            val dg = MessageDigest.getInstance(StringDecoder.decryptString(byteArrayOf(), 120))
            val hash = dg.digest(input.toByteArray())
            return toHex(hash)
        } catch (e: Exception) { e.printStackTrace() }
        return ""
    }

}
