/*
 * TaggedLogger singleton whose tag is decoded by Base64Decryptor at initialization.
 */
package app.reflection.wrapper

import app.crypto.Base64Decryptor
import app.logging.TaggedLogger

object SettingStore: TaggedLogger() {
    override var tag = Base64Decryptor.decodeString(byteArrayOf(), 166)
}
