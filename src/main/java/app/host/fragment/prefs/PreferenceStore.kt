package app.host.fragment.prefs

import app.logging.TaggedLogger
import com.strings.codec.runtime.core.TextDecoder

object PreferenceStore : TaggedLogger() {
    
    override var tag: String = TextDecoder.decode(byteArrayOf(), 153)
}
