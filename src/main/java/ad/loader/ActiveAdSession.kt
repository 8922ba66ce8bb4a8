/*
 * Concrete session that forwards ad events to an AdCallback. release schedules the session after a
 * delay and enqueues it with AdQueueManager. close cancels the job, removes the session from the
 * queue and clears the attached ad. onEvent sends SUCCESS and SILENT_CHECK through notifyResult,
 * which falls back to EntryCache when no ad is attached. It then reports only SUCCESS or FAILURE.
 * Other events go straight to the callback.
 */
package ad.loader

import app.ads.banner.AdEvent
import app.ads.banner.BannerAd
import app.ads.loader.AdQueueManager
import app.cache.store.EntryCache
import app.crypto.Base64Decryptor
import app.model.AdCallback
import app.page.state.holder.PageState
import app.page.state.holder.Rule
import app.session.tags.TagHolder
import app.logging.logEvent
import app.strings.MessageDecoder
import ads.loader.session.SdkConfig

internal class ActiveAdSession(
    override val adConfig: PageState,
    override val adDataSource: Rule,
    private val callback: AdCallback<AdEvent, String>
) : AbstractAdSession(adConfig, adDataSource) {

    /**
     * Built once from the rule name at construction and used as the log tag for every log line in
     * this class.
     */
    private val label: String =
        Base64Decryptor.decodeString(
            byteArrayOf(), 166
        ) +
                adDataSource.name +
                "]"


    override val priority: Int
        get() = adConfig.retryCount

    // Reports success if an ad is attached or can be taken from the cache, failure otherwise.
    private fun notifyResult(event: AdEvent) {
        val noCurrentAd = currentAd == null
        var message = ""
        val loaded = if (noCurrentAd) {
            // On a cache hit the ad is assigned through the overriding setter, so it is enabled
            // and its headers are filled like a freshly set ad.
            val cachedAd = EntryCache.getInstance().loadEntry(adDataSource)
            if (cachedAd == null) {
                // A SILENT_CHECK miss leaves the message empty, so the callback gets FAILURE with
                // no text.
                if (event != AdEvent.SILENT_CHECK) {
                    message =
                        StringBuilder()
                            .append(
                                Base64Decryptor.decodeString(
                                    byteArrayOf(),
                                    191
                                )
                            )
                            .append(adDataSource.name)
                            .let {
                                MessageDecoder.buildString(
                                    byteArrayOf(),
                                    177,
                                    it
                                )
                            }
                }
                false
            } else {
                currentAd = cachedAd
                true
            }
        } else {
            true
        }
        TagHolder.logEvent(
            label,
            StringBuilder()
                .also { MessageDecoder.appendFlag(byteArrayOf(), 233, it, loaded) }
                .let {
                    MessageDecoder.formatTimer(
                        byteArrayOf(),
                        57,
                        it,
                        message
                    )
                }
        )
        // The callback never receives SILENT_CHECK here, because that event is turned into SUCCESS
        // or FAILURE.
        if (loaded) {
            callback.accept(AdEvent.SUCCESS, message)
        } else {
            callback.accept(AdEvent.FAILURE, message)
        }
    }

    override val slotId: Int
        get() = adConfig.pageIndex


    override fun close() {
        super.close()
        AdQueueManager.getInstance().removeAd(this)
        currentAd?.onCleared()
    }

    override fun onEvent(event: AdEvent, msg: String) {
        TagHolder.logEvent(
            label,
            StringBuilder()
                .append(
                    Base64Decryptor.decodeString(
                        byteArrayOf(),
                        109
                    )
                )
                .append(event)
                .let {
                    MessageDecoder.buildMessage(
                        byteArrayOf(),
                        179,
                        it,
                        msg
                    )
                }
        )
        when (event) {
            AdEvent.SUCCESS,
            AdEvent.SILENT_CHECK -> {
                notifyResult(event)
                // The job is cancelled only after the callback has run. Events outside this branch
                // cancel it only through close.
                cancelJob()
            }

            else -> {
                // CLOSED and FAILURE close the session before forwarding, so the callback runs
                // after the session has left the queue and its ad has been cleared. Every other
                // event is forwarded with the session still open.
                if (event == AdEvent.CLOSED || event == AdEvent.FAILURE) {
                    close()
                }
                callback.accept(event, msg)
            }
        }
    }

    override var currentAd: BannerAd?
        get() = super.currentAd
        set(value) {
            // The base setter logs and fills headers first, then a non-null ad is enabled. Null
            // skips enabling.
            super.currentAd = value
            value?.setEnabled(true)
        }

    override fun release() {
        val time = adConfig.timestamp
        scheduleAfter(
            if (time == 0L) {
                val sdkConfig = SdkConfig.getInstance()
                val adType = adDataSource.type
                sdkConfig.getTimeout(adType)
            } else {
                time
            }
        )
        // The session is enqueued only after its delay is scheduled. close later removes it with
        // removeAd.
        AdQueueManager.getInstance().enqueueAd(this)
    }

    override val layoutResId: Int
        get() = adConfig.loadCount

}
