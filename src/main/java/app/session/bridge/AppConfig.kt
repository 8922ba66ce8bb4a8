/*
 * Holds settings as an immutable data class: an active switch, a source dimension, cache and
 * keep-alive switches, and providers for a class, a logger and a title. Because the providers are
 * Callables, their values are produced only when a caller invokes them, not when the config is
 * built. toString concatenates the properties in declaration order, each preceded by a string from
 * a decoder call, and closes with ")".
 */
package app.session.bridge

import app.crypto.Base64Decryptor
import app.logging2.Logger2
import com.strings.codec.runtime.StringDecoder
import java.util.concurrent.Callable

data class AppConfig (
    val isActive: Boolean = false,
    val source: Dimension,
    val classProvider: Callable<Class<*>>,
    val flagsProvider: Callable<Logger2.TagLogger> = Callable<Logger2.TagLogger> {
        Logger2.getDelegate()
    },
    val skipCache: Boolean = false,
    val keepAlive: Boolean = false,
    val titleProvider: Callable<String> = Callable<String> {
        StringDecoder.decryptString(
            byteArrayOf(),
            114
        )
    }
) {

    // Nothing to release.
    fun release() {
    }

    // Providers appear here through their own object toString, not through the values they would
    // return.
    override fun toString(): String {
        return Base64Decryptor.decodeString(byteArrayOf(), 88) + this.isActive +
            Base64Decryptor.decodeString(byteArrayOf(), 27) + this.source +
            StringDecoder.decryptString(byteArrayOf(), 20) + this.classProvider +
            Base64Decryptor.decodeString(byteArrayOf(), 127) + this.flagsProvider +
            Base64Decryptor.decodeString(byteArrayOf(), 66) + this.skipCache +
            StringDecoder.decryptString(byteArrayOf(), 239) + this.keepAlive +
            Base64Decryptor.decodeString(byteArrayOf(), 167) + this.titleProvider + ")"
    }
}
