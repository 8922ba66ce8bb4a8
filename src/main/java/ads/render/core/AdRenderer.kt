/*
 * Turns a PageState holder into an ad view shown inside a ViewHost. Both public show paths build
 * the card config and the chosen AdRender once, cache them on the holder as callback and nextPage,
 * and then reuse them. Each path reuses the render's cached view or builds a new
 * AdContainer-wrapped one, hands it to the host, and registers it when it is a ViewGroup.
 * Subclasses supply the type key, the config factory and the other abstract members. Any exception
 * is reported through the optional RenderListener and turned into a false return.
 */
package ads.render.core

import android.content.Context
import app.logging.logEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.DefaultNativeDrawRender
import androidx.appcompat.widget.DefaultNativeModelRender
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import ads.container.AdContainer
import ads.loader.session.view.AdDisplayable
import ads.nativead.view.AdData
import ads.render.listener.RenderListener
import app.ads.banner.ViewHost
import app.crypto.Base64Decryptor
import app.log.tagged.TaggedLogger
import app.page.state.holder.PageState
import app.session.tags.TagHolder
import app.sync.jobs.RequestHelper
import app.ui.layout.card.CardItem
import com.strings.codec.runtime.StringDecoder

abstract class AdRenderer {
    /** Ad type key */
    abstract val type: String
    /** Creates the card config for a holder key and owner */
    abstract fun createConfig(context: Context, item: String, owner: LifecycleOwner, logger: RenderListener?): CardItem
    abstract val layoutResId: Int
    abstract val format: AdData
    abstract val priority: Int
    abstract val isEnabled: Boolean
    abstract fun loadAd(holder: PageState, host: ViewHost, logger: RenderListener?): Boolean
    /**
     * Shows the ad in [host].
     *
     * Priority order:
     *   1. Check if the holder's native render also implements AdDisplayable
     *   2. If it does and returns a view → call showAd(host)
     *   3. Fallback → host.showView(cardView) inline rendering
     *
     * Returns false if anything fails.
     */
    fun showAd2(holder: PageState, host: ViewHost, logger: RenderListener?): Boolean = try {
        val context = host.context ?: throw Exception(Base64Decryptor.decodeString(byteArrayOf(), 25))
        // createConfig runs only while holder.callback is null, so a holder keeps its first config
        // across calls to both show methods.
        val card = holder.callback ?: createConfig(context, holder.key, holder.owner, logger).also { holder.callback = it }
        val render = holder.nextPage ?: selectRenderer(holder, card).also { holder.nextPage = it }
        val adDisplayRender = holder.page as? AdDisplayable
        // Only holder.page is checked for AdDisplayable, and a null createView result falls back
        // to the render path.
        val displayView = adDisplayRender?.createView(context, format)
        // Precedence is the AdDisplayable view first, then the render's cached view, then a
        // freshly built container, which is cached on the render.
        val cardView = displayView ?: render.view ?: createAdView(context, render, card).also { render.view = it }
        if (adDisplayRender != null && displayView != null) {
            TagHolder.logEvent(Base64Decryptor.decodeString(byteArrayOf(), 103), StringDecoder.decryptString(byteArrayOf(), 239))
            adDisplayRender.showAd(host)
        } else {
            TagHolder.logEvent(StringDecoder.decryptString(byteArrayOf(), 170), Base64Decryptor.decodeString(byteArrayOf(), 21))
            host.showView(cardView, type)
        }
        // Registration happens on both branches, and it always goes through the selected render,
        // not the AdDisplayable.
        if (cardView is ViewGroup) render.registerView(context, cardView, card)
        true
    } catch (e: Exception) {
        // With a null logger the failure is only printed, yet the method still returns false.
        e.printStackTrace(); logger?.writeInfo(StringDecoder.decryptString(byteArrayOf(), 63) + e.message); false
    }

    /**
     * Works like showAd2 without the AdDisplayable branch, so it always shows the render's own
     * view.
     */
    fun bindAd(holder: PageState, host: ViewHost, logger: RenderListener?): Boolean = try {
        val context = host.context ?: throw Exception(StringDecoder.decryptString(byteArrayOf(), 139))
        val card = holder.callback ?: createConfig(context, holder.key, holder.owner, logger).also { holder.callback = it }
        val render = holder.nextPage ?: selectRenderer(holder, card).also { holder.nextPage = it }
        // Reuse the render's cached view; create it only if not yet built
        val cardView = render.view ?: createAdView(context, render, card).also { render.view = it }
        host.showView(cardView, type)
        if (cardView is ViewGroup) render.registerView(context, cardView, card)
        true
    } catch (e: Exception) {
        e.printStackTrace(); logger?.writeInfo(Base64Decryptor.decodeString(byteArrayOf(), 87) + e.message); false
    }

    /**
     * Select the appropriate AdRender for this holder.
     */
    private fun selectRenderer(holder: PageState, card: CardItem): app.ads.carousel.cache.AdRender =
        when {
            // The isAllowed check is tested first, so an allowed type takes this branch even when
            // card.position is 4.
            RequestHelper.ViewGroupUtil.isAllowed(type) -> holder.currentPage ?: DefaultNativeDrawRender()
            card.position == 4 -> holder.previousPage ?: DefaultNativeModelRender()
            else -> holder.page ?: DefaultNativeRender()
        }

    /**
     * Create AdContainer and initial view.
     */
    private fun createAdView(context: Context, render: app.ads.carousel.cache.AdRender, card: CardItem): View {
        val container = AdContainer(context)
        // The render receives the container before createView builds the content.
        render.showConsumer(container) { if (it) isEnabled }
        val view = render.createView(context, container, card)
        // The content's padding moves onto the container and is then cleared on the content, so
        // the inset is applied once rather than twice.
        container.setPadding(view.paddingStart, view.paddingTop, view.paddingEnd, view.paddingBottom)
        view.setPadding(0, 0, 0, 0)
        container.attachView(view, card.scrollOffset, card.spanCount, card.position)
        return container
    }

    /**
     * This is a no-op by default, and subclasses may override it to release state.
     */
    open fun onCleared() {}

    companion object {
        /**
         * JvmField exposes TAG as a plain static field to Java callers, with no companion getter.
         */
        @JvmField
        val TAG = StringDecoder.decryptString(byteArrayOf(), 67)
    }
}
