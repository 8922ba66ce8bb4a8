/*
 * Encrypts and decrypts text with a javax.crypto Cipher, taking the key and IV as strings and
 * carrying ciphertext as Base64 without line wrapping. encryptString turns text into bytes with
 * the shared charset and hands them to encryptBytes, while decryptString Base64-decodes and hands
 * the bytes to decryptBytes. Both byte methods create a new Cipher on each call and build the key
 * through buildKey and padKey. They catch any cipher failure, so callers get an empty string
 * instead of an exception from that stage.
 */
package app.security.crypto

import android.util.Base64
import FormatPackage.ParamBuilder.StringBuilderHelper
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCrypto {

    /**
     * Target key length in characters, not bytes, which padKey extends shorter keys to reach.
     */
    private const val keySize = 16

    /**
     * Used for every string-to-byte conversion here: plain text, key, IV and decrypted output.
     */
    private val charset: Charset = Charset.forName(StringDecoder.decryptString(byteArrayOf(), 35))

    @JvmField
    val sharedText: String = Base64Decryptor.decodeString(byteArrayOf(), 57)

    private val storedText: String = StringDecoder.decryptString(byteArrayOf(), 239)
    private val spareText: String = Base64Decryptor.decodeString(byteArrayOf(), 111)
    private val extraText: String = StringDecoder.decryptString(byteArrayOf(), 125)

    /**
     * Only keys shorter than keySize are padded, so a 20-character key passes through unchanged
     * and the key byte length follows the input and the charset.
     */
    private fun buildKey(key: String): SecretKeySpec {
        val paddedKey = padKey(key, keySize, Base64Decryptor.decodeString(byteArrayOf(), 191))
        val keyBytes = paddedKey.toByteArray(charset)
        return SecretKeySpec(keyBytes, Base64Decryptor.decodeString(byteArrayOf(), 248))
    }

    // Appends padding once per missing character until value is size characters long.
    private fun padKey(value: String, size: Int, padding: String): String {
        // Example: key "abc" gives missingCount 13, so padding is appended 13 times, while a key
        // of 16 or more characters is returned as is.
        if (value.length >= size) return value
        val stringBuilder = StringBuilderHelper.createBuilder(value)
        val missingCount = size - value.length
        for (i in 0 until missingCount) {
            stringBuilder.append(padding)
        }
        return stringBuilder.toString()
    }

    fun encryptString(plain: String, key: String, iv: String): String {
        val plainBytes = plain.toByteArray(charset)
        return encryptBytes(plainBytes, key, iv)
    }

    // On failure an empty string is returned.
    fun encryptBytes(data: ByteArray, key: String, iv: String): String {
        val encrypted = try {
            val cipher = Cipher.getInstance(StringDecoder.decryptString(byteArrayOf(), 225))
            val keySpec = buildKey(key)
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(iv.toByteArray(charset)))
            cipher.doFinal(data)
        } catch (e: Exception) {
            e.printStackTrace()
            ByteArray(0)
        }
        // After a failure the empty array encodes to an empty string, which is how the failure
        // reaches the caller.
        return encodeBase64(encrypted)
    }

    private fun encodeBase64(data: ByteArray): String {
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    private fun decodeBase64(input: String): ByteArray {
        return Base64.decode(input, Base64.NO_WRAP)
    }

    fun decryptString(cipherText: String, key: String, iv: String): String {
        // Malformed Base64 fails here, outside the try in decryptBytes, so it is not turned into
        // an empty string.
        val cipherBytes = decodeBase64(cipherText)
        return decryptBytes(cipherBytes, key, iv)
    }

    // On failure an empty string is returned.
    fun decryptBytes(cipherBytes: ByteArray, key: String, iv: String): String {
        val decrypted = try {
            val cipher = Cipher.getInstance(Base64Decryptor.decodeString(byteArrayOf(), 12))
            val keySpec = buildKey(key)
            cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(iv.toByteArray(charset)))
            cipher.doFinal(cipherBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ByteArray(0)
        }
        // The round trip gives back the original text only with the same charset used for
        // encryption, and a failure yields an empty array and so an empty string.
        return String(decrypted, charset)
    }
}
