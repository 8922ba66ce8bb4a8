/*
 * Encrypts and decrypts data with a symmetric cipher whose key and IV come from plain strings.
 * encrypt and decrypt handle text and delegate to encryptBytes and decryptBytes. Both of those
 * normalize the key and IV to BLOCK_SIZE characters, build a SecretKeySpec through createKeySpec,
 * and run a Cipher whose transformation comes from a decoded string. Every text conversion uses
 * CHARSET, so a round trip only works when both sides share it.
 */
package app.network

import android.util.Base64
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder
import FormatPackage.ParamBuilder.StringBuilderHelper
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    private val CHARSET = Charset.forName(StringDecoder.decryptString(byteArrayOf(), 108))
    val PUBLIC_TEXT = StringDecoder.decryptString(byteArrayOf(), 204)
    private val SPARE_TEXT = Base64Decryptor.decodeString(byteArrayOf(), 116)
    private val EXTRA_TEXT = StringDecoder.decryptString(byteArrayOf(), 183)
    private val STORED_TEXT = Base64Decryptor.decodeString(byteArrayOf(), 14)
    private const val BLOCK_SIZE = 16

    /**
     * Flag 2 is Base64.NO_WRAP. Malformed input throws IllegalArgumentException here, outside the
     * try in decryptBytes, so decrypt passes it to its caller.
     */
    private fun decodeBase64(input: String): ByteArray = Base64.decode(input, 2)

    // Truncates or pads the value to exactly BLOCK_SIZE characters.
    private fun normalizeKey(input: String): String {
        // Only the first 16 characters of a longer value are kept, so two keys that differ only
        // after character 16 encrypt identically.
        var result = if (input.length > BLOCK_SIZE) {
            input.substring(0, BLOCK_SIZE)
        } else input
        if (result.length < BLOCK_SIZE) {
            val sb = StringBuilder(result)
            // A shorter value gets the decoded padding piece appended repeatedly until its length
            // equals BLOCK_SIZE.
            while (sb.length != BLOCK_SIZE) {
                sb.append(Base64Decryptor.decodeString(byteArrayOf(), 194))
            }
            result = sb.toString()
        }
        return result
    }

    private fun encodeBase64(bytes: ByteArray): String = Base64.encodeToString(bytes, 2)

    private fun createKeySpec(input: String): SecretKeySpec {
        // normalizeKey has already made the input BLOCK_SIZE characters long, so padRight adds
        // nothing on this path. The key's byte length is whatever CHARSET produces for those
        // characters.
        val padded = padRight(input, BLOCK_SIZE, StringDecoder.decryptString(byteArrayOf(), 121))
        val algorithm = Base64Decryptor.decodeString(byteArrayOf(), 77)
        return SecretKeySpec(padded.toByteArray(CHARSET), algorithm)
    }

    private fun padRight(input: String, length: Int, padding: String): String {
        var k = input
        val j = k.length
        if (j < length) {
            val sb = StringBuilderHelper.createBuilder(k)
            // Appends one copy per missing character. For example, length 10 with a target of 16
            // adds 6 copies.
            repeat(length - j) {
                sb.append(padding)
            }
            k = sb.toString()
        }
        return k
    }

    fun encrypt(data: String, input: String, iv: String): String =
        encryptBytes(data.toByteArray(CHARSET), input, iv)

    // On failure an empty string is returned.
    fun encryptBytes(data: ByteArray, input: String, iv: String): String {
        var encrypted = ByteArray(0)
        try {
            val keySpec = createKeySpec(normalizeKey(input))
            val cipher = Cipher.getInstance(Base64Decryptor.decodeString(byteArrayOf(), 67))
            val ivSpec = IvParameterSpec(normalizeKey(iv).toByteArray(CHARSET))
            // Mode 1 is Cipher.ENCRYPT_MODE. The IV is truncated or padded the same way as the
            // key.
            cipher.init(1, keySpec, ivSpec)
            encrypted = cipher.doFinal(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return encodeBase64(encrypted)
    }

    // On failure an empty string is returned.
    fun decryptBytes(data: ByteArray, input: String, iv: String): String {
        var decrypted = ByteArray(0)
        try {
            val keySpec = createKeySpec(normalizeKey(input))
            val cipher = Cipher.getInstance(Base64Decryptor.decodeString(byteArrayOf(), 254))
            val ivSpec = IvParameterSpec(normalizeKey(iv).toByteArray(CHARSET))
            // Mode 2 is Cipher.DECRYPT_MODE. The key and IV must normalize to the values used for
            // encryption, or doFinal throws.
            cipher.init(2, keySpec, ivSpec)
            decrypted = cipher.doFinal(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return String(decrypted, CHARSET)
    }

    fun decrypt(data: String, input: String, iv: String): String {
        return decryptBytes(decodeBase64(data), input, iv)
    }
}
