package app.data.core.model

import com.strings.codec.runtime.StringDecoder

/**
 * Singleton holding a shared boolean flag.
 */
class SharedFlags private constructor() {

    var flag: Boolean = false

    companion object {
        /**
         * Access the singleton instance of SharedFlags.
         */
        @JvmStatic
        val instance: SharedFlags by lazy { SharedFlags() }

        @JvmField
        val label: String = StringDecoder.decryptString(byteArrayOf(), 124)
    }
}
