/*
 * Wraps a page state and rule as an ad session that loads its banner on demand and reports
 * lifecycle events to an optional listener. transitionTo drives it: the load event fetches a
 * cached or fresh banner, logs the outcome, notifies the listener and finishes, while closing
 * events close the session and still forward their callback. release re-arms a timer and hands the
 * session back to the queue manager.
 */
package app.cache.store

import app.ads.banner.AdEvent
import app.logging.logEvent
import ad.loader.AbstractAdSession
import app.ads.loader.AdQueueManager
import app.model.Callback2
import app.logging.TaggedLogger
import ads.loader.session.SdkConfig
import app.ui.layout.card.TaggedValue
import app.page.state.holder.PageState
import app.page.state.holder.Rule
import app.session.tags.TagHolder
import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder
import com.strings.codec.runtime.StringDecoder

internal class AdRequestTask(
    private val ad: PageState,
    private val request: Rule,
    private val listener: Callback2<TaggedValue<PageState>>? = null
) : AbstractAdSession(ad, request) {

    private val label = StringDecoder.decode(byteArrayOf(), 200) + getAdDataSource().name + "]"

    override fun getAdConfig(): PageState = ad
    override fun getAdDataSource(): Rule = request
    override fun getSlotId(): Int = getAdConfig().pageIndex
    override fun getLoadState(): Int = getAdConfig().loadCount
    override fun getPriority(): Int = Int.MIN_VALUE

    override fun close() {
        super.close()
    }

    /**
     * Matching is by ordinal, so reordering AdEvent changes which branch runs; the load branch
     * returns before the generic callback, leaving finishLoad as its only listener call.
     */
    override fun transitionTo(event: AdEvent, reason: String) {
        // Event ordinal 4 starts the load; ordinals 8 to 11 close the session.
        when (event.ordinal) {
            4 -> {
                finishLoad()
                finish()
                return
            }
            8, 9, 10, 11 -> {
                close()
            }
        }
        val mapped = event.getCallback()
        if (mapped != null) {
            listener?.accept(TaggedValue(getAdConfig(), mapped, reason))
        }
    }

    override fun release() {
        var timer = getAdConfig().getTimestamp()
        // A zero timestamp falls back to the timeout configured for this rule.
        if (timer == 0L) {
            timer = SdkConfig.getInstance().getItemTimeout(getAdDataSource())
        }
        scheduleAfter(timer)
        AdQueueManager.instance.prependAd(this)
    }

    private fun finishLoad() {
        var reason = ""
        var ok = true
        val cached = findCachedBanner()
        // A cached banner skips loading; if loading also yields null, ok becomes false and reason
        // names the rule, otherwise reason stays empty.
        if (cached == null) {
            val newBanner = EntryCache.instance.loadEntry(getAdDataSource())
            if (newBanner == null) {
                reason = Base64Decryptor.decodeString(byteArrayOf(), 27) + getAdDataSource().name + "]"
                ok = false
            } else {
                storeBanner(newBanner)
            }
        }
        val builder = StringBuilder()
        ParamBuilder.appendBoolean(byteArrayOf(), 85, builder, ok)
        TagHolder.logEvent(label,
            ParamBuilder.appendString(byteArrayOf(), 61, builder, reason))
        val mapped = AdEvent.LOAD_REQUESTED.getCallback()
        if (mapped != null) {
            listener?.accept(TaggedValue(getAdConfig(), mapped, reason))
        }
    }
}
