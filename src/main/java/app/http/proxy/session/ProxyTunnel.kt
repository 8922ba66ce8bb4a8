/*
 * Runs one ad attempt tied to the page owner's lifecycle. A lazily built ActiveAdSession is
 * started in onStart, checked and shown in isAllowed, and closed with the task. Session events
 * come back through updateState, which passes on those carrying a status to the sink, tagged with
 * the page state.
 */
package app.http.proxy.session

import app.crypto.Base64Decryptor
import app.logging.logEvent
import app.http.common.model.AdCallback
import app.model.Callback2
import app.session.tags.TagHolder
import app.ui.layout.card.TaggedValue
import app.page.state.holder.PageState
import app.page.state.holder.Rule
import ad.loader.AbstractAdSession
import ad.loader.ActiveAdSession
import app.ads.banner.AdEvent
import com.strings.codec.runtime.StringDecoder

class ProxyTunnel(
    private val transport: PageState,
    private val target: Rule,
    private val sink: Callback2<TaggedValue<PageState>>,
) : LifecycleBoundTask(transport.owner) {
    /**
     * Built once from the rule name, so every log entry from this task carries the same label.
     */
    private val tag = StringDecoder.decryptString(byteArrayOf(), 160) + target.name + "]"

    // Created on first use; forwards session events back into this task.
    private val lazyDelegate = lazy {
        ActiveAdSession(transport, target, object : AdCallback<AdEvent, String> {
            override fun accept(event: AdEvent, state: String) {
                this@ProxyTunnel.updateState(event, state)
            }
        })
    }

    override fun close() {
        super.close()
        config.close()
    }

    override fun onStart() {
        TagHolder.logEvent(tag, StringDecoder.decryptString(byteArrayOf(), 30))
        config.start()
    }

    override fun isAllowed(): Boolean {
        val holder = TagHolder
        holder.logEvent(tag, StringDecoder.decryptString(byteArrayOf(), 98))
        // The checks run in order (loaded ad, free slot, successful claim), and the first failure
        // returns false.
        val ad = config.loadedAd() ?: run {
            holder.logEvent(tag, StringDecoder.decryptString(byteArrayOf(), 44))
            return false
        }
        val slot = scheduler.nextSlot() ?: run {
            holder.logEvent(tag, Base64Decryptor.decodeString(byteArrayOf(), 226))
            return false
        }
        // The slot is claimed under this instance's toString() value.
        if (!slot.claim(toString())) {
            holder.logEvent(tag, Base64Decryptor.decodeString(byteArrayOf(), 27))
            return false
        }
        // A closed session at this point throws instead of returning false.
        if (config.isClosed()) {
            throw Exception(StringDecoder.decryptString(byteArrayOf(), 4))
        }
        return ad.show(transport, scheduler, config)
    }

    override fun updateState(event: AdEvent, state: String) {
        super.updateState(event, state)
        // Events whose status() is null reach the base class but not the sink.
        event.status()?.let { status ->
            sink.accept(TaggedValue(transport, status, state))
        }
    }

    override val config: AbstractAdSession
        get() = lazyDelegate.value
}
