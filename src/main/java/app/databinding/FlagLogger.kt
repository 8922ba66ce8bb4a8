package app.databinding

import app.cache2.CacheEntry
import app.crypto.Base64Decryptor
import app.logging2.Logger2
import app.state.FlagHolder

/**
 * Callback that logs the captured flag and hands it to [FlagHolder] when invoked.
 */
class FlagLogger(private val flag: Boolean) : Function1<CacheEntry, Unit> {
    override fun invoke(route: CacheEntry) {
        onRouteEvent(route)
    }

    fun onRouteEvent(route: CacheEntry) {
        // Log the flag, then pass it on
        val logMsg = Base64Decryptor.decodeString(byteArrayOf(), 135) + flag
        Logger2.logDebugMessage(logMsg)
        FlagHolder.applyFlag(flag)
    }
}
