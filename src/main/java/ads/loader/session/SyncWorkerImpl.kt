/*
 * Implements AppConfig without doing real work. Lifecycle and tracking calls each pass two decoded
 * strings to TagHolder.logEvent and change no state, while request-style calls answer at once with
 * fixed values. requestItems and checkItem hand the caller's page back through its callback,
 * marked LinkStatus.DISABLED. No instance method reads or writes a field, so calls may come in any
 * order.
 */
package ads.loader.session

import android.content.Context
import app.logging.logEvent
import com.strings.codec.runtime.StringDecoder
import app.logging.TaggedLogger
import app.model.Callback2
import app.model.Resource
import app.page.state.holder.LinkStatus
import app.page.state.holder.PageState
import app.session.tags.TagHolder
import app.ui.layout.card.BaseWidget
import app.ui.layout.card.TaggedValue
import ads.loader.session.config.AdConfig
import app.ads.loader.core.session.config.TaskCallback
import guard.strings.cipher.core.impl.StringCipher

/**
 * Stub implementation: every call is only logged, and requests are answered
 * with fixed results.
 */
class SyncWorkerImpl : AppConfig {
    /**
     * Decoded when the companion is first loaded; no method in this class reads them.
     */
    companion object {
        val channelName = StringDecoder.decode(byteArrayOf(), 62)
        val workName = StringDecoder.decode(byteArrayOf(), 75)
    }

    override fun scheduleSync() {
        TagHolder.logEvent(
            StringCipher.decode(byteArrayOf(), 231),
            StringDecoder.decode(byteArrayOf(), 89)
        )
    }

    /**
     * The event argument is ignored, and the same strings are logged on every call.
     */
    override fun trackEvent(event: String) {
        TagHolder.logEvent(
            StringCipher.decode(byteArrayOf(), 194),
            StringCipher.decode(byteArrayOf(), 70)
        )
    }

    override fun startTracking(key: String): Boolean {
        TagHolder.logEvent(
            StringDecoder.decode(byteArrayOf(), 111),
            StringDecoder.decode(byteArrayOf(), 243)
        )
        // Reports success for any key even though nothing is started.
        return true
    }

    override fun cancelSync() {
        TagHolder.logEvent(
            StringCipher.decode(byteArrayOf(), 124),
            StringCipher.decode(byteArrayOf(), 26)
        )
    }

    override fun requestItems(
        page: PageState,
        config: AdConfig,
        callback: Callback2<TaggedValue<PageState>>,
    ): TaskCallback? {
        // The callback runs synchronously on the caller's thread before requestItems returns, so
        // callers must not assume it fires later.
        callback.accept(
            TaggedValue(
                page,
                LinkStatus.DISABLED,
                StringCipher.decode(byteArrayOf(), 253)
            )
        )
        // No TaskCallback is returned, so there is no handle to cancel.
        return null
    }

    override fun stopSync() {
        TagHolder.logEvent(
            StringCipher.decode(byteArrayOf(), 155),
            StringCipher.decode(byteArrayOf(), 57)
        )
    }

    override fun checkItem(
        page: PageState,
        callback: Callback2<TaggedValue<PageState>>,
    ): Boolean {
        callback.accept(TaggedValue(page, LinkStatus.DISABLED, StringDecoder.decode(byteArrayOf(), 59)))
        // Returns false even though the callback above has already been invoked.
        return false
    }

    override fun pauseSync() {
        TagHolder.logEvent(
            StringDecoder.decode(byteArrayOf(), 20),
            StringCipher.decode(byteArrayOf(), 248)
        )
    }

    override fun resetSync() {
        TagHolder.logEvent(
            StringDecoder.decode(byteArrayOf(), 78),
            StringDecoder.decode(byteArrayOf(), 5)
        )
    }

    override fun createDriver(context: Context, key: String): Resource<BaseWidget> {
        // Gives an error Resource for any context and key, and no widget is built.
        return Resource.error(
            message = StringDecoder.decode(byteArrayOf(), 22)
        )
    }

    override fun getStatusCode(key: String): Int {
        // Gives 0 for every key.
        return 0
    }
}
