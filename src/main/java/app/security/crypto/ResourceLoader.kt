/*
 * Loads an asset stored under a name derived from a digest and decrypts its contents, returning
 * the outcome as a TaggedValue. load logs the requested name with the key masked, then builds the
 * asset name with prefixedHash. It reads the asset through AssetReader and decrypts the text with
 * AesCrypto. At each stage, an empty or failed result produces a TaggedValue from create with its
 * own label in place of the decrypted text.
 */
package app.security.crypto

import android.content.Context
import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder.StringBuilderHelper
import app.data.core.model.TaggedValue
import com.strings.codec.runtime.StringDecoder

object ResourceLoader {
    private val cacheKey = Base64Decryptor.decodeString(byteArrayOf(), 193)

    private fun computeHash(input: String): String {
        val result = HashUtil.digestHex(input)
        return result
    }

    private fun prefixedHash(input: String): String {
        val hash = computeHash(input)
        return StringDecoder.decryptString(byteArrayOf(), 196) + hash
    }

    // Reads the asset stored under the hashed name and decrypts it with the given key.
    fun load(context: Context, name: String, key: String): TaggedValue<String>? {
        val tag = Base64Decryptor.decodeString(byteArrayOf(), 215)
        val builder = StringBuilder()
        StringBuilderHelper.appendParam(byteArrayOf(), 47, builder, name)
        // The key itself is masked in the log output.
        Logger2.logDebug(tag, StringBuilderHelper.buildParam(byteArrayOf(), 160, builder, "***"))

        // The lookup name is a decoded prefix followed by HashUtil's hex digest of name, so the
        // raw name never reaches the asset reader.
        val hashedName = prefixedHash(name)

        val result = if (hashedName.isEmpty()) {
            TaggedValue.create(label = StringDecoder.decryptString(byteArrayOf(), 225) + hashedName + "]")
        } else {
            val content = AssetReader.readAsset(context, hashedName)
            // Null and empty content share one label, and for null the label contains the text
            // "null".
            if (content == null || content.isEmpty()) {
                TaggedValue.create(label = StringDecoder.decryptString(byteArrayOf(), 217) + content + "]")
            } else {
                // The same key string is passed as both decryption arguments.
                val decrypted = AesCrypto.decryptString(content, key, key)
                if (decrypted.isEmpty()) {
                    TaggedValue.create(label = StringDecoder.decryptString(byteArrayOf(), 228) + decrypted + "]")
                } else {
                    TaggedValue.wrap(decrypted)
                }
            }
        }

        // Falls back to a fixed label if the chosen branch produced null.
        return result ?: TaggedValue.create(label = StringDecoder.decryptString(byteArrayOf(), 126))
    }
}
