/*
 * Adapts one ad request and its config to the renderer contract by building a CardItem from ad
 * info supplied by the shared AdManager3. The built card is kept in a soft reference, and a
 * LayoutApplier binds the ad's views into a container once one exists. isEnabled does one-time
 * start work behind an atomic flag, and onCleared reads that flag to decide between completing the
 * config and disabling it. loadAd and onCleared both branch on whether RequestHelper reports the
 * request type as pending.
 */
package app.ads.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.media.MediaViewSupport
import app.ads.common.function.AdCallback
import ads.loader.session.JobQueue
import app.ui.layout.card.CardItem
import app.page.state.holder.PageState
import app.page.state.holder.Rule
import ads.loader.session.view.AdDisplayable
import app.session.tags.TagHolder
import app.logging.TaggedLogger
import app.network.DimensionUtils
import ads.render.core.AdRenderer
import app.cache.store.EntryCache
import app.ads.platform.core.render.listener.AdEventListener
import app.sync.jobs.RequestHelper
import ads.nativead.view.AdData
import app.sdk.core.ad.AdLayout
import ad.control.AdManager3
import ad.control.AdRequest
import app.util.text.crypto.decode.TextDecoder
import app.text.format.core.impl.LogMessages
import com.strings.codec.runtime.StringDecoder
import java.lang.ref.SoftReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class BannerAd(private val request: Rule, private val config: AdRequest) : AdRenderer() {

    /**
     * Soft reference lets the built card be reclaimed under memory pressure. getLayoutResId and
     * getPriority then report 0, and createConfig rebuilds the card.
     */
    private var cachedAd: SoftReference<CardItem>? = null

    /**
     * Log prefix built around the request name and closed with a bracket; every TagHolder.info
     * call here uses it.
     */
    private val logTag = StringDecoder.decode(byteArrayOf(), 227) + request.name + "]"

    override val type: String get() = config.type
    val isExpanded: Boolean get() = config.isExpandedFlag
    val height = config.height
    val width = config.width

    /**
     * Only mode 1 counts as full screen; any other mode value gives false.
     */
    val isFullScreen: Boolean get() = config.mode == 1

    val des = config
    val min: Rule get() = request

    /**
     * Set once by isEnabled and read by onCleared to choose between completing the config and
     * disabling it.
     */
    private val loadStarted = AtomicBoolean(false)

    /**
     * compareAndSet runs the start work at most once per instance, even under concurrent calls;
     * later calls skip it and still return true. The order is: mark and begin the config, remove
     * this renderer's cache entry under min.value, then cancel the queued job keyed by
     * config.width.
     */
    override fun isEnabled(): Boolean {
        if (loadStarted.compareAndSet(false, true)) {
            TagHolder.info(
                logTag,
                StringDecoder.decode(byteArrayOf(), 243),
            )
            config.markStarted()
            config.begin()

            val cache = EntryCache.loadAll()
            cache.removeEntry(min.value, this)

            val pending = JobQueue.runReadyJobs()
            pending.cancelJob(config.width)
        }
        return true
    }

    /**
     * Maps true to state 1 and false to state 0 on the config.
     */
    fun setEnabled(enabled: Boolean) {
        config.state = if (enabled) 1 else 0
    }

    /**
     * Throws instead of returning null when the manager has no ad info for this config.
     */
    override val format: AdData
        get() = AdManager3.getShared().getAdInfo(config)
            ?: throw Exception(StringDecoder.decode(byteArrayOf(), 81))

    /**
     * Clears the per-id callback first. For a pending request type, the cached card is dropped;
     * the config is then completed if loading had started, or set to state 0 otherwise. Other
     * request types only register the callback.
     */
    override fun onCleared() {
        super.onCleared()
        AdManager3.getShared().registerCallbackById(config, null)
        if (RequestHelper.isPending(request.type)) {
            cachedAd = null

            val pendingMsg = StringBuilder(
                StringDecoder.decode(byteArrayOf(), 116),
            )
            pendingMsg.append(loadStarted.get())
            TagHolder.info(logTag, pendingMsg.toString())

            if (loadStarted.get()) {
                AdManager3.getShared().registerCallback(config)
                config.complete()
            } else {
                setEnabled(false)
            }
        } else {
            AdManager3.getShared().registerCallback(config)
        }
    }

    /**
     * Gives 0 when no card has been built yet or the soft reference has been cleared.
     */
    override fun getLayoutResId(): Int {
        val adView = cachedAd
        return adView?.get()?.layoutId ?: 0
    }

    override fun getPriority(): Int {
        val adView = cachedAd
        return adView?.get()?.priority ?: 0
    }

    /**
     * Returns the cached card while it is still reachable. Otherwise it requires ad info from the
     * manager and throws if there is none. It stamps the session id on the config before building,
     * then caches the new card.
     */
    override fun createConfig(
        context: Context,
        sessionId: String,
        owner: LifecycleOwner?,
        listener: AdEventListener?,
    ): CardItem {
        val adView = cachedAd
        val existingAd = adView?.get()

        if (existingAd != null) {
            return existingAd
        }

        val adData =
            AdManager3.getShared().getAdInfo(config) ?: throw Exception(
                TextDecoder.decode(byteArrayOf(), 149),
            )

        config.setSessionId(sessionId)

        val newAd = createView(context, adData, owner, listener)
        cachedAd = SoftReference(newAd)
        return newAd
    }

    /**
     * Null title and body become empty strings, while sponsor gets a decoded default. label
     * prefers a random tag, then adData.label. note prefers a non-empty adData.label and otherwise
     * uses label, so with adData.label "" and tags ["x"], note is "x".
     */
    private fun createView(
        context: Context,
        adData: AdData,
        lifecycleOwner: LifecycleOwner?,
        listener: AdEventListener?,
    ): CardItem {
        val id = config.width
        val title = adData.title ?: ""
        val body = adData.body ?: ""
        val sponsor =
            adData.sponsor ?: TextDecoder.decode(byteArrayOf(), 209)
        val label =
            adData.tags?.randomOrNull() ?: adData.label ?: ""
        val note = adData.label?.takeIf { it.isNotEmpty() } ?: label
        val iconUrl = adData.bitmap

        // Layout variant chosen by ad type; any other type falls back to 4
        val layoutResId = when (adData.adType) {
            TextDecoder.decode(byteArrayOf(), 71) -> 1
            TextDecoder.decode(byteArrayOf(), 30) -> 2
            TextDecoder.decode(byteArrayOf(), 57) -> 3
            else -> 4
        }

        // When the ad data has no ready view, a media view is built from the chosen label and
        // layout variant.
        var innerView = adData.view
        if (innerView == null) {
            TagHolder.info(
                logTag,
                StringDecoder.decode(byteArrayOf(), 176),
            )
            innerView = MediaViewSupport.createView(context, label, layoutResId, lifecycleOwner)
        }

        val adCard = CardItem(
            id = id,
            title = title,
            body = body,
            innerView = innerView,
            layoutResId = layoutResId,
            tags = adData.tags,
            sponsor = sponsor,
            label = note,
            iconUrl = iconUrl,
        )

        // Width and height are read from config.meta as strings, and missing or non-numeric values
        // become 0f. So "320" gives 320f and "abc" gives 0f before the dp-to-px conversion.
        val w = config.meta[StringDecoder.decode(byteArrayOf(), 249)] ?: ""
        val widthDp = w.toFloatOrNull() ?: 0f
        val h = config.meta[TextDecoder.decode(byteArrayOf(), 21)] ?: ""
        val heightDp = h.toFloatOrNull() ?: 0f

        val dp2Px = DimensionUtils.instance
        adCard.widthDp = dp2Px.dpToPx(widthDp)
        adCard.heightDp = dp2Px.dpToPx(heightDp)

        val sizeMsg = StringBuilder()
        LogMessages.appendDecoded(byteArrayOf(), 23, sizeMsg, layoutResId)
        TagHolder.info(
            logTag,
            sizeMsg.append(TextDecoder.decode(byteArrayOf(), 110)).append(widthDp)
                .append(StringDecoder.decode(byteArrayOf(), 46)).append(heightDp).toString(),
        )

        // Placement is lowercased with the device's default locale, or is empty when there is
        // none.
        adCard.note = config.placement?.lowercase(Locale.getDefault()) ?: ""
        // The applier runs later, once the card has a container and child views to bind.
        adCard.setChildProvider(LayoutApplier(adCard, this, layoutResId, adData, listener))
        // A click reports to the listener, if there is one, and then completes the config.
        adCard.setClickListener {
            listener?.trackClick()
            config.complete()
        }
        return adCard
    }

    /**
     * Reads view ids stored on the card by key, and each id defaults to 0 when missing or not an
     * Int. It builds an AdLayout over the container with those ids. The ad data then applies and
     * binds its layout using match-parent params, since -1 is MATCH_PARENT.
     */
    class LayoutApplier(
        private val cardItem: CardItem,
        private val banner: BannerAd,
        private val viewType: Int,
        private val adData: AdData,
        private val listener: AdEventListener?,
    ) : AdCallback<ViewGroup, List<View>> {

        override fun accept(container: ViewGroup, views: List<View>) {
            // Looked up but not passed to the layout builder
            cardItem.getIntValue(
                StringDecoder.decode(byteArrayOf(), 142),
            ) as? Int
            val titleId = cardItem.getIntValue(
                TextDecoder.decode(byteArrayOf(), 0),
            ) as? Int ?: 0
            val bodyId = cardItem.getIntValue(
                StringDecoder.decode(byteArrayOf(), 91),
            ) as? Int ?: 0
            val sponsorId = cardItem.getIntValue(
                StringDecoder.decode(byteArrayOf(), 178),
            ) as? Int ?: 0
            val mediaViewId = cardItem.getIntValue(
                TextDecoder.decode(byteArrayOf(), 227),
            ) as? Int ?: 0
            val iconId = cardItem.getIntValue(
                TextDecoder.decode(byteArrayOf(), 55),
            ) as? Int ?: 0
            val toBeTrackedId = cardItem.getIntValue(
                StringDecoder.decode(byteArrayOf(), 227),
            ) as? Int ?: 0

            val adView = AdLayout.AdBuilder(container)
                .setTitleId(titleId)
                .setBodyId(bodyId)
                .setSponsorId(sponsorId)
                .setIconId(iconId)
                .setMediaViewId(toBeTrackedId)
                .setCallToActionId(mediaViewId)
                .build()

            // applyLayout runs before bindLayout, so the container already holds the views when
            // the built ad layout is bound to them.
            adData.applyLayout(container, views, FrameLayout.LayoutParams(-1, -1))
            adData.bindLayout(adView, views, FrameLayout.LayoutParams(-1, -1))
        }
    }

    /**
     * For a pending request type, the listener is registered by config id. The method then returns
     * the result of bindDisplayable when page.keyValue is an AdDisplayable, or of bindAd
     * otherwise. For other types, the manager handles the result for page.key, the queued job
     * keyed by config.width is cancelled, and true is returned.
     */
    override fun loadAd(page: PageState, callback: AdListener, listener: AdEventListener): Boolean {
        val pending = RequestHelper.isPending(request.type)

        val loadMsg = StringBuilder(
            TextDecoder.decode(byteArrayOf(), 209),
        )
        loadMsg.append(page.key)
        TagHolder.info(
            logTag,
            LogMessages.buildDecoded(byteArrayOf(), 136, loadMsg, pending),
        )

        return if (pending) {
            val manager = AdManager3.getShared()
            manager.registerCallbackById(config, listener)
            val loaded = page.keyValue
            if (loaded is AdDisplayable) {
                bindDisplayable(page, callback, listener)
            } else {
                bindAd(page, callback, listener)
            }
        } else {
            val manager = AdManager3.getShared()
            manager.handleResult(page.key, config, callback, listener)
            val pending = JobQueue.runReadyJobs()
            pending.cancelJob(config.width)
            true
        }
    }

}
