/*
 * Base ad session that binds a page state and a rule to a tagged logger and the AdError2 contract.
 * Assigning the current ad logs the ad's width, stores the ad, and then fills the ad's config
 * headers from the page state. close and dispatch hand off to the inherited cancelJob and
 * requestTransition. Subclasses supply release, priority, slotId and layoutResId.
 */
package ad.loader

import app.ads.banner.AdEvent
import app.ads.banner.BannerAd
import app.log.tagged.RenderTypeChecker
import app.logging.logEvent
import app.page.state.holder.PageState
import app.page.state.holder.Rule
import app.session.tags.TagHolder
import app.sync.jobs.RequestHelper
import guard.strings.cipher.core.impl.StringCipher

internal abstract class AbstractAdSession(
    open val adConfig: PageState,
    open val adDataSource: Rule
) : RenderTypeChecker.TaggedLogger(adDataSource.name), AdError2 {

   override var currentAd: BannerAd? = null
        set(value) {
            TagHolder.logEvent(
                app.crypto.Base64Decryptor.decodeString(byteArrayOf(), 29),
                StringBuilder()
                    .append(StringCipher.decryptString(byteArrayOf(), 129))
                    .append(value?.width)
                    .toString())
            // The field is written only after logging, and a null assignment clears the ad but
            // skips the header fill below.
            field = value
            value?.let {
                RequestHelper.ViewGroupUtil.fillHeaders(it.config, adConfig)
            }
        }

    override val adData: Rule
        get() = adDataSource

    override fun close() {
        cancelJob()
    }

    override fun dispatch(event: AdEvent, message: String) {
        requestTransition(event, message)
    }

    abstract override fun release()

    abstract override val priority: Int

    abstract override val slotId: Int

    abstract override val layoutResId: Int

    companion object {
        @JvmField
        val constantText: String = StringCipher.decryptString(
            byteArrayOf(),
            37
        )

    }
}
