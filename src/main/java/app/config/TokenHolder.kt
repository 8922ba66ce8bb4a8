/*
 * Holds one logger instance whose tag comes from a decoded value.
 */
package app.config

import app.crypto.Base64Decryptor
import app.logging.TaggedLogger

object TokenHolder : TaggedLogger() {
    override var tag: String = Base64Decryptor.decodeString(byteArrayOf(), 12)
}
