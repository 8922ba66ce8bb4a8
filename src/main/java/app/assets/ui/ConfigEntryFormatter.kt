/*
 * Builds display text for an AppConfig.ConfigEntry from its k1Text, l1Text and closeText, and adds
 * its joined paths when there are any.
 */
package app.assets.ui

import app.config.model.AppConfig
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder

/** Formats config entries into string representations. */
class ConfigEntryFormatter : (AppConfig.ConfigEntry) -> CharSequence {
    override fun invoke(entry: AppConfig.ConfigEntry): CharSequence {
        // Null and empty paths both give the short form, which ends with "]".
        return if (entry.paths.isNullOrEmpty()) {
            "${entry.k1Text}:${entry.l1Text}${Base64Decryptor.decodeString(byteArrayOf(), 1)}${entry.closeText}]"
        } else {
            // Each path passes through StringIdentity unchanged, and the result ends with ")".
            val separator = Base64Decryptor.decodeString(byteArrayOf(), 238)
            "${entry.k1Text}:${entry.l1Text}${Base64Decryptor.decodeString(byteArrayOf(), 66)}${entry.closeText}${StringDecoder.decryptString(byteArrayOf(), 22)}${entry.paths!!.joinToString(separator = separator, transform = StringIdentity())})"
        }
    }
}
