/*
 * Builds a single-use ad and link handler tied to a LifecycleOwner, collects suspend handlers per
 * AdSource, then runs one of three flows chosen by the Builder's build, launch or buildWithConfig.
 * The Builder fills two EnumMaps, copies them into the AdInfo2 instance along with the tag (and
 * config), and starts openLink, launchLink or show. Every flow ends in dispatchAd, either directly
 * or through a LinkResultDispatcher handed to ActivityRouter or AdLoader. dispatchAd looks up the
 * handler for a source and runs it on the owner's lifecycleScope. The owner is held weakly, so
 * once it has been collected a dispatch does nothing.
 */
package app.ads.controller.banner.info

import android.app.Activity
import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import ads.loader.session.AdLoader
import ads.loader.session.SdkConfig
import ads.loader.session.config.AdConfig
import app.page.state.holder.PageState
import ads.loader.session.view.AdDisplayable
import ads.loader.session.view.AdRenderer
import app.logging2.Logger2
import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder.StringBuilderHelper
import com.strings.codec.runtime.StringDecoder
import java.lang.ref.WeakReference
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Instances come only from Builder, which sets ownerRef at construction and sets tag (and config)
 * before any flow starts.
 */
class AdInfo2 private constructor() {

    companion object {
        private val logTag = Base64Decryptor.decodeString(byteArrayOf(), 47)
    }

    private var debug              : Boolean = false
    private lateinit var tag       : String
    /**
     * The weak reference keeps this object from holding an Activity or Fragment alive, so get()
     * can return null at any later call.
     */
    private lateinit var ownerRef  : WeakReference<LifecycleOwner>
    private var renderer           : AdRenderer? = null
    /**
     * dispatchAd runs handlers from this map only after the owner reaches RESUMED.
     */
    private var listeners          : EnumMap<AdSource, suspend (PageState) -> Unit>? = null
    /**
     * dispatchAd runs handlers from this map as soon as its coroutine starts, before waiting for
     * RESUMED.
     */
    private var callbacks          : EnumMap<AdSource, suspend (PageState) -> Unit>? = null
    private var ready              : Boolean = false
    private lateinit var config    : AdConfig

    /*  ───────────────────────── internal fun ───────────────────────── */

    private fun callbacksMap() = callbacks ?: EnumMap<AdSource, suspend (PageState) -> Unit>(AdSource::class.java).also { callbacks = it }
    /**
     * Creates and stores an empty EnumMap when none is installed, so dispatchAd can always look up
     * a source; callbacksMap above works the same way.
     */
    private fun listenersMap() = listeners ?: EnumMap<AdSource, suspend (PageState) -> Unit>(AdSource::class.java).also { listeners = it }

    /**
     * Substitutes DefaultNativeRender when no renderer was set, closes any ad the renderer is
     * showing, then asks AdLoader to load for the stored tag and config. Results come back through
     * dispatchAd. This needs config, which only buildWithConfig sets.
     */
    private fun show() {
        if (renderer == null) {
            Logger2.logErrorMessage(Base64Decryptor.decodeString(byteArrayOf(), 110), StringDecoder.decryptString(byteArrayOf(), 189))
            renderer = DefaultNativeRender()
        }
        (renderer as? AdDisplayable)?.closeAd()

        Logger2.logVerbose(Base64Decryptor.decodeString(byteArrayOf(), 116), Base64Decryptor.decodeString(byteArrayOf(), 222)+tag+']')

        // ownerRef.get() passes null here if the owner has already been collected.
        AdLoader.FACTORY.release().loadDefaults(
            tag = tag,
            config = config,
            lifecycleOwner = ownerRef.get(),
            adRenderer = renderer,
            displayable = LinkResultDispatcher(tag,::dispatchAd)
        )
    }

    /**
     * The application context is also the result when the weak reference has been cleared, because
     * a null owner matches neither branch.
     */
    private fun getContext(): Context {
        // Try to resolve a Context from the LifecycleOwner if it is either an Activity or Fragment
        return when (val owner = ownerRef.get()) {
            is Activity -> owner
            is Fragment -> owner.requireContext()
            else        -> AppContextHolder.instance.context
        }
    }

    /**
     * isEnabled returns false, so the router opens the tag with the owner's context and later
     * reports results through dispatchAd.
     */
    private fun openLink() {
        if (isEnabled()) {
            dispatchAd(tag, AdSource.PRIMARY, PageState(tag))
            dispatchAd(tag, AdSource.SECONDARY, PageState(tag))
            dispatchAd(tag, AdSource.TERTIARY, PageState(tag))
        } else {
            ActivityRouter.instance.openUrl(getContext(), tag, true, LinkResultDispatcher(tag, ::dispatchAd))
        }
    }

    /**
     * When AdLoader reports a priority above zero for the tag, FALLBACK and then BACKUP are
     * dispatched at once. A priority of zero or below registers the tag with the router, which
     * dispatches later.
     */
    private fun launchLink() {
        if (isEnabled()) {
            dispatchAd(tag, AdSource.FALLBACK, PageState(tag))
            dispatchAd(tag, AdSource.BACKUP, PageState(tag))
        } else {
            if (AdLoader.FACTORY.release().getPriority(tag) > 0) {
                Logger2.logVerbose(StringDecoder.decryptString(byteArrayOf(), 56), StringDecoder.decryptString(byteArrayOf(), 224))
                dispatchAd(tag, AdSource.FALLBACK, PageState(tag))
                dispatchAd(tag, AdSource.BACKUP, PageState(tag))
            } else {
                ActivityRouter.instance.registerLink(tag, LinkResultDispatcher(tag, ::dispatchAd))
            }
        }
    }

    /**
     * The config item for the tag is looked up, but the result is the constant false whatever the
     * item holds.
     */
    private fun isEnabled(): Boolean {
        val item = SdkConfig.getInstance().getItem(tag)
        item?.type
        Logger2.logVerbose(StringDecoder.decryptString(byteArrayOf(), 172),
            StringDecoder.decryptString(byteArrayOf(), 171) + "false]"
        )
        return false
    }

    /* ----------------------------- внутренняя диспатч-функция ----------------------------- */
    private fun dispatchAd(tag : String , source: AdSource, pageState: PageState) {
        val builder = StringBuilder()
        StringBuilderHelper.appendDecoded(byteArrayOf(), 172, builder, tag)
        Logger2.logVerbose(Base64Decryptor.decodeString(byteArrayOf(), 53), builder.append(Base64Decryptor.decodeString(byteArrayOf(), 154)).append(source).append(']').toString())
        // If the owner is gone, nothing runs. On Main.immediate the coroutine starts without a
        // dispatch when already on the main thread. It runs the callbacks handler first, then
        // suspends until RESUMED and runs the listeners handler. If the lifecycle is destroyed
        // first, the scope cancels and the second handler never runs.
        ownerRef.get()?.let { owner ->
            owner.lifecycleScope.launch(Dispatchers.Main.immediate) {
                // A source with no registered handler yields null and is skipped silently.
                callbacksMap()[source]?.invoke(pageState)
                owner.whenResumed {
                    listenersMap()[source]?.invoke(pageState)
                }
            }
        }
    }


    /*  ═════════════════════════════ BUILDER ═════════════════════════════ */

    open class Builder(owner: LifecycleOwner) {

        /**
         * The target instance exists from the start, and every setter writes into it. A second
         * flow started from the same Builder reuses that instance and the same maps.
         */
        private val result = AdInfo2().apply { ownerRef = WeakReference(owner) }
        /**
         * The map is created on first access, including inside build, so an empty map is installed
         * when no handler was registered.
         */
        private val listenerMap by lazy { EnumMap<AdSource, suspend (PageState) -> Unit>(AdSource::class.java) }
        private val callbackMap by lazy { EnumMap<AdSource, suspend (PageState) -> Unit>(AdSource::class.java) }

        /**
         * Registering the same source and kind again replaces the earlier handler.
         */
        private fun put(
            src: AdSource, callback: Boolean, blk: suspend (PageState) -> Unit
        ) = apply { if (callback) callbackMap[src] = blk
        else listenerMap[src] = blk }

        fun setDebug(enable: Boolean)                  = apply { result.debug = enable }
        fun setRenderer(r: AdRenderer)                 = apply { result.renderer = r }

        /**
         * "Cached" variants go to callbackMap and plain ones to listenerMap.
         */
        fun primaryCached     (fn: suspend (PageState) -> Unit) = put(AdSource.PRIMARY , true, fn)
        fun primary           (fn: suspend (PageState) -> Unit) = put(AdSource.PRIMARY , false, fn)

        fun secondaryCached   (fn: suspend (PageState) -> Unit) = put(AdSource.SECONDARY, true, fn)
        fun secondary         (fn: suspend (PageState) -> Unit) = put(AdSource.SECONDARY, false, fn)

        fun tertiaryCached    (fn: suspend (PageState) -> Unit) = put(AdSource.TERTIARY , true, fn)
        fun tertiary          (fn: suspend (PageState) -> Unit) = put(AdSource.TERTIARY , false, fn)

        /**
         * Registers the same fn under both TERTIARY and ALL; tertiaryAndAll below does the same
         * for plain handlers.
         */
        fun tertiaryAndAllCached(fn: suspend (PageState) -> Unit) = apply {
            tertiaryCached(fn)
            allCached(fn)
        }
        fun tertiaryAndAll(fn: suspend (PageState) -> Unit) = apply {
            tertiary(fn)
            all(fn)
        }


        fun defaultSourceCached(fn: suspend (PageState) -> Unit) = put(AdSource.DEFAULT , true, fn)
        fun defaultSource      (fn: suspend (PageState) -> Unit) = put(AdSource.DEFAULT , false, fn)

        fun allCached         (fn: suspend (PageState) -> Unit) = put(AdSource.ALL     , true, fn)
        fun all               (fn: suspend (PageState) -> Unit) = put(AdSource.ALL     , false, fn)
        /* — FALLBACK / BACKUP — */
        fun fallbackCached    (fn: suspend (PageState)->Unit)= put(AdSource.FALLBACK  , true , fn)
        fun fallback          (fn: suspend (PageState)->Unit)= put(AdSource.FALLBACK  , false, fn)
        fun backupCached      (fn: suspend (PageState)->Unit)= put(AdSource.BACKUP    , true , fn)
        fun backup            (fn: suspend (PageState)->Unit)= put(AdSource.BACKUP    , false, fn)

        /**
         * Config stays uninitialized here, which openLink tolerates because it never reads it.
         */
        fun build(tag: String) {
            result.apply {
                this.tag = tag
                callbacks = listenerMap
                listeners = callbackMap
                openLink()
            }
        }

        /**
         * Same setup as build, but it ends in launchLink, which may dispatch at once or register
         * with the router.
         */
        fun launch(tag: String) {
            result.apply {
                this.tag = tag
                callbacks = listenerMap
                listeners = callbackMap
                launchLink()
            }
        }

        /**
         * The only entry that sets config, which show passes to AdLoader.
         */
        fun buildWithConfig(tag: String, config: AdConfig) {
            result.apply {
                this.tag    = tag
                this.config = config
                callbacks   = listenerMap
                listeners   = callbackMap
                show()
            }
        }

    }
}
