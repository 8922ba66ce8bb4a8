/*
 * Logging singleton whose reassignable tag is decoded once at first load.
 */
package app.image.settings

import app.logging.TaggedLogger
import com.strings.codec.runtime.StringDecoder

object ImageSettings : TaggedLogger() {

    override var tag: String = StringDecoder.decode(byteArrayOf(), 55)
}
