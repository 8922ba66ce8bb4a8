/*
 * Routes ad requests from several kinds of host into one backend. Each load entry point builds a
 * PageState for a key, wraps its target as an AdHost where needed, and funnels into loadInternal,
 * which wraps the caller's callback so results also reach the ListenerRegistry listeners.
 * Lifecycle calls and queries pass straight to delegate(), whose backend create() supplies as an
 * ActivityMonitor. Several overrides log through TagHolder before forwarding, and the single
 * instance is reached through getInstance.
 */
package ads.loader.session

import android.app.Activity
import app.logging.logEvent
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.autosize.config.lazy.SafeLazy
import app.logging.TaggedLogger
import app.ui.layout.card.BaseWidget
import app.ui.layout.card.TaggedValue
import app.page.state.holder.PageState
import app.session.hosts.ActivityHost
import app.session.hosts.ViewGroupHost
import ads.loader.session.view.AdRenderer
import ads.sdk.core.loader.session.request.AdHost
import ads.sdk.core.loader.session.request.TaskCallback
import app.session.tags.TagHolder
import app.model.Callback2
import app.model.Resource
import app.util.text.crypto.decode.TextDecoder
import FormatPackage.ParamBuilder.StringBuilderHelper
import com.strings.codec.runtime.StringDecoder

/**
 * Public-facing loader façade.
 *
 * This class delegates operational work to the [AppConfig] backend provided by
 * [create], adding logging and lightweight convenience helpers (priority checks
 * and load wiring).
 */
class AdLoader private constructor() : SafeLazy<AppConfig>(), AppConfig {
    /**
     * Loads into an arbitrary AdHost. With no extra arguments the state gets pageIndex 320 and
     * loadCount 0, and lifecycleOwner and renderer stay null.
     */
    fun requestAd(
        key: String,
        host: AdHost,
        lifecycleOwner: LifecycleOwner? = null,
        renderer: AdRenderer? = null,
        pageIndex: Int = 320,
        loadCount: Int = 0,
        callbacks: Callback2<TaggedValue<PageState>>,
    ): TaskCallback {
        val pageState =
            PageState(
                key = key,
                lifecycleOwner = lifecycleOwner,
                renderer = renderer,
            ).apply {
                // pageIndex and loadCount are not constructor parameters, so they are assigned
                // after construction, before the state is handed to loadInternal.
                this.pageIndex = pageIndex
                this.loadCount = loadCount
            }

        return loadInternal(pageState, callbacks = callbacks, host = host)
    }

    /**
     * Builds the page state for [key], lets [configurer] adjust it and then loads it into [host].
     */
    fun requestAdWithConfig(
        key: String,
        host: AdHost,
        lifecycleOwner: LifecycleOwner,
        configurer: Callback2<PageState>,
        callbacks: Callback2<TaggedValue<PageState>>,
    ): TaskCallback {
        val pageState =
            PageState(
                key = key,
                lifecycleOwner = lifecycleOwner,
            )
        // The configurer runs before loading, so whatever it sets on the state is what the backend
        // receives.
        configurer.accept(pageState)
        return loadInternal(pageState, host, callbacks)
    }

    /**
     * Loads an ad into the hosting [ViewGroup].
     */
    fun loadIntoView(
        key: String,
        containerView: ViewGroup,
        lifecycleOwner: LifecycleOwner,
        listener: Callback2<TaggedValue<PageState>>,
    ): TaskCallback {
        val pageState =
            PageState(
                key = key,
                lifecycleOwner = lifecycleOwner,
            )

        return loadInternal(pageState, ViewGroupHost(containerView), listener)
    }

    /**
     * Wraps the activity in an ActivityHost and uses the same load path as the other entry points.
     */
    fun requestAdFromActivity(
        key: String,
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        listener: Callback2<TaggedValue<PageState>>,
    ): TaskCallback {
        val pageState =
            PageState(
                key = key,
                lifecycleOwner = lifecycleOwner,
            )

        return loadInternal(pageState, ActivityHost(activity), listener)
    }

    /**
     * Logs the key, then returns the backend's tryShow result for a fresh PageState that carries
     * only the key. It uses delegate() directly, so this class's tryShow logging is not repeated.
     */
    fun isAdReady(
        key: String,
        listener: Callback2<TaggedValue<PageState>>,
    ): Boolean {
        TagHolder.logEvent(
            TextDecoder.decode(byteArrayOf(), 0),
            StringBuilderHelper.appendToString(byteArrayOf(), 230, StringBuilder(), key),
        )
        return delegate().tryShow(PageState(key = key), listener)
    }

    /**
     * Same as isAdReady, but results go to LogConsumer, so the caller receives only the Boolean
     * and any results are just logged.
     */
    fun hasCachedAd(key: String): Boolean = isAdReady(key, LogConsumer)

    /**
     * A stateless singleton listener that logs each result it receives, appended to a decoded
     * prefix.
     */
    object LogConsumer : Callback2<TaggedValue<PageState>> {
        override fun accept(value: TaggedValue<PageState>) {
            TagHolder.logEvent(
                StringDecoder.decryptString(byteArrayOf(), 123),
                StringDecoder.decryptString(byteArrayOf(), 213) + value,
            )
        }
    }

    /**
     * Goes through the logging getPriority override. A priority of 0 or any negative value gives
     * false, and for example 1 gives true.
     */
    fun hasItems(key: String): Boolean = getPriority(key) > 0

    /**
     * Asks the backend to show [key] with its timestamp set to [timestamp].
     *
     * @param key The ad key identifying the placement.
     * @param timestamp Timestamp stored on the page state.
     * @param listener Callback receiving the results.
     */
    fun scheduleLoad(
        key: String,
        timestamp: Long,
        listener: Callback2<TaggedValue<PageState>>,
    ): Boolean {
        val tag = TextDecoder.decode(byteArrayOf(), 21)
        val builder = StringBuilder()
        // The key is appended first and the timestamp is appended to the same builder afterwards,
        // so the logged message holds both, in that order.
        StringBuilderHelper.appendPart(byteArrayOf(), 116, builder, key)
        TagHolder.logEvent(
            tag,
            StringBuilderHelper.appendLongAndBuild(byteArrayOf(), 1, builder, timestamp),
        )
        val backend = delegate()
        val pageState = PageState(key = key).apply { this.timestamp = timestamp }
        // Calls the backend directly rather than this class's tryShow, so only the log entry above
        // is written for this request.
        return backend.tryShow(pageState, listener)
    }

    override fun start() {
        delegate().start()
    }

    override fun clear(key: String) {
        delegate().clear(key)
    }

    /**
     * Every call writes a log entry, including the indirect calls made by hasItems.
     */
    override fun getPriority(key: String): Int {
        TagHolder.logEvent(
            TextDecoder.decode(byteArrayOf(), 29),
            StringBuilderHelper.appendAndBuild(byteArrayOf(), 97, StringBuilder(), key),
        )
        return delegate().getPriority(key)
    }

    override fun contains(key: String): Boolean = delegate().contains(key)

    override fun stop() {
        delegate().stop()
    }

    override fun loadInternal(
        pageState: PageState,
        host: AdHost,
        callbacks: Callback2<TaggedValue<PageState>>,
    ): TaskCallback {
        // The whole pageState is appended to the log message, so the entry shows whatever its
        // string form contains.
        TagHolder.logEvent(
            TextDecoder.decode(byteArrayOf(), 151),
            TextDecoder.decode(byteArrayOf(), 50) + pageState,
        )
        // Instead of the caller's callback, the backend receives a wrapper. The caller sees each
        // result first. If the caller's accept throws, the global listeners are not reached for
        // that result.
        return delegate().loadInternal(
            pageState,
            host,
            Callback2<TaggedValue<PageState>> { result ->
                callbacks.accept(result)
                // Forward the result to every globally registered listener as well.
                for (listener in ListenerRegistry.getInstance().listeners()) {
                    listener.accept(result)
                }
            },
        )
    }

    override fun pause() {
        delegate().pause()
    }

    override fun tryShow(
        pageState: PageState,
        listener: Callback2<TaggedValue<PageState>>,
    ): Boolean {
        // Logs the key of the state being shown, then forwards the state unchanged.
        TagHolder.logEvent(
            TextDecoder.decode(byteArrayOf(), 13),
            StringDecoder.decryptString(byteArrayOf(), 19) + pageState.key,
        )
        return delegate().tryShow(pageState, listener)
    }

    override fun resume() {
        delegate().resume()
    }

    override fun release() {
        delegate().release()
    }

    override fun loadWidget(context: Context, key: String): Resource<BaseWidget> {
        TagHolder.logEvent(
            TextDecoder.decode(byteArrayOf(), 110),
            StringBuilderHelper.appendAndBuild(byteArrayOf(), 243, StringBuilder(), key),
        )
        return delegate().loadWidget(context, key)
    }

    /**
     * Supplies the backend behind delegate(); every forwarding override in this class acts on the
     * object returned here.
     */
    override fun create(): AppConfig = ActivityMonitor()

    companion object {
        // The constructor is private and Kotlin's default lazy is synchronized, so this is the
        // only AdLoader that callers can obtain.
        private val sharedInstance: AdLoader by lazy { AdLoader() }

        // Computed once, when the companion object is initialised.
        @JvmField
        val TAG: String = StringDecoder.decryptString(byteArrayOf(), 20)

        @JvmStatic
        fun getInstance(): AdLoader = sharedInstance
    }
}
