/*
 * Provides a single TaggedLogger instance whose only override is a decoded tag.
 */
package app.network

import app.logging.TaggedLogger
import com.strings.codec.runtime.StringDecoder

object TokenHolder: TaggedLogger() {
    override var tag: String = StringDecoder.decryptString(byteArrayOf(), 119)
}
