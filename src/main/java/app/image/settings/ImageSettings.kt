package app.image.settings

import app.logging.TaggedLogger
import com.codec.strings.util.StringDecoder

object ImageSettings : TaggedLogger() {

    override var tag: String = StringDecoder.decode(byteArrayOf(), 55)
}
