/*
 * Turns ad callbacks into tagged log entries followed by state transitions. Each handler builds a
 * message from decoded text and getElapsedMillis(), writes it with TagHolder.logEvent under this
 * instance's tag, and then passes an AdEvent to requestTransition or transitionWithReason, both
 * inherited from MainThreadGate. Logging always comes before the transition. Only the error and
 * failure paths check isPaused() and may skip the transition.
 */
package app.log.tagged

import ad.control.AdManager3
import ad.control.AdRequest
import ad.control.EventPayload
import app.ads.banner.AdEvent
import app.crypto.Base64Decryptor
import app.crypto.append.DecodedAppender
import app.logging.logEvent
import app.session.tags.TagHolder
import com.strings.codec.runtime.StringDecoder

open class TaggedLogger(
    private val name: String
) : MainThreadGate(), AdManager3.AdCallback {
    /**
     * Built once at construction, so every entry from this instance carries the same tag: decoded
     * text, then name, then a closing bracket.
     */
    private val tag = StringDecoder.decode(byteArrayOf(), 223) + name + "]"

    override fun onError(payload: EventPayload?) {
        // log error details
        TagHolder.logEvent(
            tag,
            StringDecoder.decode(byteArrayOf(), 101) + getElapsedMillis() + StringDecoder.decode(byteArrayOf(), 0) + payload?.toJson()
        )

        // transition to error if not paused
        if (!isPaused()) {
            // onFailed below follows the same pattern, so a paused instance logs errors and
            // failures but keeps its current state.
            requestTransition(AdEvent.ERROR)
        }
    }

    override fun onFailed(
        request: AdRequest?,
        payload: EventPayload?
    ) {
        // log failure with payload
        TagHolder.logEvent(
            tag,
            Base64Decryptor.decodeString(byteArrayOf(), 199) + getElapsedMillis() + Base64Decryptor.decodeString(byteArrayOf(), 132) + payload?.toJson()
        )

        // transition to error if not paused
        if (!isPaused()) {
            requestTransition(AdEvent.ERROR)
        }
    }

    override fun onClick(request: AdRequest?) {
        // log user click event
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 154)).append(getElapsedMillis())
        // The builder already holds a decoded prefix and the elapsed time; DecodedAppender's
        // return value is what gets logged.
        TagHolder.logEvent(
            tag,
            DecodedAppender.appendDecodedText(byteArrayOf(), 235, builder)
        )
        // Unlike the error paths, click, reward, close and show always transition, even while
        // paused.
        requestTransition(AdEvent.CLICKED)
    }

    override fun onReward(request: AdRequest?) {
        // log reward received
        val builder = StringBuilder()
            .append(Base64Decryptor.decodeString(byteArrayOf(), 27)).append(getElapsedMillis())
        TagHolder.logEvent(
            tag,
            DecodedAppender.appendDecoded(byteArrayOf(), 195, builder)
        )
        requestTransition(AdEvent.REWARDED)
    }

    override fun onClose(request: AdRequest?) {
        // log ad closure
        val builder = StringBuilder()
            .append(Base64Decryptor.decodeString(byteArrayOf(), 243)).append(getElapsedMillis())
        TagHolder.logEvent(
            tag,
            DecodedAppender.appendDecoded(byteArrayOf(), 122, builder)
        )
        requestTransition(AdEvent.CLOSED)
    }

    override fun onDelayElapsed() {
        // log transition after delay
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 22)).append(getElapsedMillis())
        TagHolder.logEvent(
            tag,
            DecodedAppender.appendDecoded(byteArrayOf(), 87, builder)
        )
        // This is the only callback that passes a reason string along with its event.
        transitionWithReason(AdEvent.DELAY_ELAPSED, StringDecoder.decode(byteArrayOf(), 100))
    }

    override fun onShow(request: AdRequest?) {
        // log ad shown event
        val builder = StringBuilder()
            .append(Base64Decryptor.decodeString(byteArrayOf(), 229)).append(getElapsedMillis())
        TagHolder.logEvent(
            tag,
            DecodedAppender.appendDecoded(byteArrayOf(), 60, builder)
        )
        requestTransition(AdEvent.SHOWN)
    }

    /**
     * Callers can trigger this directly, outside the callback interface; message goes only to the
     * transition and never into the log line.
     */
    fun writeInfo(
        message: String = Base64Decryptor.decodeString(byteArrayOf(), 237)
    ) {
        // build info message with elapsed time
        val builder = StringBuilder()
            .append(Base64Decryptor.decodeString(byteArrayOf(), 32)).append(getElapsedMillis())
        TagHolder.logEvent(
            tag,
            DecodedAppender.appendDecodedText(byteArrayOf(), 27, builder)
        )
        // Raises the same REWARDED event as onReward, but with the caller's reason attached.
        transitionWithReason(AdEvent.REWARDED, message)
    }

    fun writeWarning(
        message: String = StringDecoder.decode(byteArrayOf(), 48)
    ) {
        // build warning message with elapsed time
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 60))
            .append(getElapsedMillis())
        TagHolder.logEvent(
            tag,
            DecodedAppender.appendDecodedText(byteArrayOf(), 44, builder)
        )
        // Raises the same DELAY_ELAPSED event as onDelayElapsed, with the caller's message as the
        // reason.
        transitionWithReason(AdEvent.DELAY_ELAPSED, message)
    }
}
