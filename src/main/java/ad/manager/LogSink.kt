/*
 * Implements AdListener so that each of its fourteen callbacks writes one verbose log entry
 * through Logger2. No callback reads its PageState argument or keeps state, so a callback's entry
 * does not change between calls, and calls may come in any order. Each entry's two arguments are
 * decoded from byte arrays at call time, by either Base64Decryptor or StringDecoder. Being open,
 * the class can be subclassed to change single callbacks while the rest keep logging.
 */
package ad.manager

import app.crypto.Base64Decryptor
import app.ads.preload.manager.AdListener
import app.page.state.holder.PageState
import app.logging2.Logger2
import com.strings.codec.runtime.StringDecoder

/**
 * An ad event listener that logs every event it receives.
 */
open class LogSink : AdListener {

    /**
     * The PageState argument is ignored, and both logVerbose arguments are decoded again on every
     * click, so repeated events repeat the decoding work.
     */
    override fun onAdClicked(id: PageState) {
        Logger2.logVerbose(
            Base64Decryptor.decode(byteArrayOf(), 39),
            Base64Decryptor.decode(byteArrayOf(), 161)
        )
    }

    override fun onAdLoaded(id: PageState) {
        Logger2.logVerbose(
            Base64Decryptor.decode(byteArrayOf(), 238),
            Base64Decryptor.decode(byteArrayOf(), 108)
        )
    }

    override fun onAdOpened(id: PageState) {
        Logger2.logVerbose(
            StringDecoder.decode(byteArrayOf(), 78),
            StringDecoder.decode(byteArrayOf(), 159)
        )
    }

    override fun onAdClosed(id: PageState) {
        Logger2.logVerbose(
            StringDecoder.decode(byteArrayOf(), 158),
            StringDecoder.decode(byteArrayOf(), 64)
        )
    }

    /**
     * The two arguments may use different decoders: here the first comes from StringDecoder and
     * the second from Base64Decryptor.
     */
    override fun onAdImpression(id: PageState) {
        Logger2.logVerbose(
            StringDecoder.decode(byteArrayOf(), 117),
            Base64Decryptor.decode(byteArrayOf(), 105)
        )
    }

    override fun onAdReward(id: PageState) {
        Logger2.logVerbose(
            Base64Decryptor.decode(byteArrayOf(), 245),
            Base64Decryptor.decode(byteArrayOf(), 165)
        )
    }

    override fun onAdStarted(id: PageState) {
        Logger2.logVerbose(
            StringDecoder.decode(byteArrayOf(), 102),
            Base64Decryptor.decode(byteArrayOf(), 53)
        )
    }

    override fun onAdCompleted(id: PageState) {
        Logger2.logVerbose(
            StringDecoder.decode(byteArrayOf(), 128),
            StringDecoder.decode(byteArrayOf(), 193)
        )
    }

    /**
     * Errors are logged at the same verbose level as the other callbacks, with no distinct
     * severity or error details taken from the argument.
     */
    override fun onAdError(id: PageState) {
        Logger2.logVerbose(
            Base64Decryptor.decode(byteArrayOf(), 8),
            Base64Decryptor.decode(byteArrayOf(), 25)
        )
    }

    override fun onAdSkipped(id: PageState) {
        Logger2.logVerbose(
            StringDecoder.decode(byteArrayOf(), 232),
            StringDecoder.decode(byteArrayOf(), 220)
        )
    }

    override fun onAdExpanded(id: PageState) {
        Logger2.logVerbose(
            Base64Decryptor.decode(byteArrayOf(), 148),
            StringDecoder.decode(byteArrayOf(), 248)
        )
    }

    override fun onAdCollapsed(id: PageState) {
        Logger2.logVerbose(
            Base64Decryptor.decode(byteArrayOf(), 242),
            StringDecoder.decode(byteArrayOf(), 34)
        )
    }

    override fun onAdRefreshed(id: PageState) {
        Logger2.logVerbose(
            Base64Decryptor.decode(byteArrayOf(), 190),
            StringDecoder.decode(byteArrayOf(), 82)
        )
    }

    /**
     * A subclass that overrides this or any other callback replaces its log call unless it calls
     * super.
     */
    override fun onAdDismissed(id: PageState) {
        Logger2.logVerbose(
            Base64Decryptor.decode(byteArrayOf(), 219),
            StringDecoder.decode(byteArrayOf(), 157)
        )
    }

    companion object {
        /**
         * Decoded once, when the companion object is initialized, unlike the callbacks' arguments,
         * which are decoded on each call.
         */
        private val tag: String = Base64Decryptor.decode(byteArrayOf(), 221)
    }


}
