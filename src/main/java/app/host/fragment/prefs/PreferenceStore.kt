/*
 * Logger used by FragmentProvider. Its tag is computed when the object first initialises, and it
 * is a var, so it can be reassigned later.
 */
package app.host.fragment.prefs

import app.logging.TaggedLogger
import app.util.text.crypto.decode.TextDecoder

object PreferenceStore : TaggedLogger() {
    
    override var tag: String = TextDecoder.decode(byteArrayOf(), 153)
}
