/*
 * Loads ads for one placement one loader at a time. addAd queues a loader and loadNext takes the
 * next one. An ActiveAdSession with a cached EntryCache entry gets that entry straight away; other
 * loaders go to startLoad and are requested through AdManager3. The shared loading flag stops
 * loadNext from starting a second request. TaskSession, attachAd and logStatus all lead back to
 * loadNext, so the chain keeps going until no loader is queued or resolved from the cache.
 */
package app.ads.loader

import ad.control.AdManager3
import app.logging.log
import ad.loader.ActiveAdSession
import ad.loader.AdLoader
import ads.loader.session.SdkConfig
import app.ads.banner.AdEvent
import app.ads.banner.BannerAd
import app.cache.store.AdRequestTask
import app.cache.store.EntryCache
import app.lifecycle.ObjectPool
import app.log.tagged.SocketSession
import app.logging.TaggedLogger
import app.session.tags.TagHolder
import com.strings.codec.runtime.StringDecoder
import FormatPackage.ParamBuilder
import java.util.concurrent.atomic.AtomicBoolean

class AdRequestManager(private val placementId: String) {
    /**
     * Tag used on every log line from this manager, ending with the placement id and ']'.
     */
    private val logTag2 = StringDecoder.decryptString(byteArrayOf(), 35) + "$placementId]"
    private val adQueue = ObjectPool<AdLoader>()
    /**
     * Set by startLoad just before a request and cleared only by TaskSession in case 4; while it
     * is true, loadNext queues or fails loaders instead of starting them.
     */
    private var loading = AtomicBoolean(false)

    /**
     * Listener handed to AdManager3 for one loader's request; it passes every transition to that
     * loader before reacting itself.
     */
    inner class TaskSession(private val loader: AdLoader) : SocketSession(loader.adData) {
        override fun onTransition(event: AdEvent, message: String) {
            super.onTransition(event, message)
            loader.loadAd(event, message)
            // Dispatch on the event's position in AdEvent
            when (event.ordinal){
                // For an AdRequestTask this moves on to the next loader without clearing loading,
                // so an ActiveAdSession taken at that point goes back to the queue rather than
                // being started.
                3 -> {
                    if(loader is AdRequestTask) {
                        logStatus(false)
                    }
                }
                4 -> {
                    loading.set(false)
                    // Passes null as this ad name's listener once the request has ended.
                    AdManager3.shared.registerLoadListener(loader.adData.name, null)
                    // The next loadNext may resolve from EntryCache only if this session's
                    // isStopped is set and the loader is an ActiveAdSession.
                    logStatus(isStopped && loader is ActiveAdSession)
                }
                else -> {

                }
            }
        }
    }

    private fun startLoad(loader: AdLoader) {
        val adData = loader.adData
        TagHolder.log(logTag2, com.strings.codec.runtime.StringDecoder.decryptString(byteArrayOf(), 175) + adData)
        // An AdRequestTask is cancelled and completed without any request when the current
        // provider allows its data and its cache entry needs a refresh; loading stays false and
        // logStatus moves on.
        if (loader is AdRequestTask) {
            val provider = SdkConfig.instance.currentProvider
            if (provider != null && provider.isAllowed(adData) && EntryCache.loadAll().needsRefresh(adData)) {
                TagHolder.log(logTag2, com.strings.codec.runtime.StringDecoder.decryptString(byteArrayOf(), 205))
                loader.loadAd(AdEvent.CANCELLED, StringDecoder.decryptString(byteArrayOf(), 179))
                AdLoader.notifyEvent(loader, AdEvent.COMPLETED)
                logStatus(false)
                return
            }
        }
        loading.set(true)
        val slotId = loader.slotId
        val loadState = loader.loadState
        val builder = StringBuilder()
        ParamBuilder.appendDecodedInt(byteArrayOf(), 48, builder, slotId)
        TagHolder.log(logTag2,
            ParamBuilder.appendDecodedIntToString(byteArrayOf(), 231, builder, loadState))
        // Both values at or below zero mean no size is given. For example, slotId 0 and loadState
        // 0 use loadAdWithListener, while slotId 320 and loadState 0 use loadAdWithSize.
        if (slotId <= 0 && loadState <= 0){
            AdManager3.shared.loadAdWithListener(adData.name, TaskSession(loader))
        } else {
            AdManager3.shared.loadAdWithSize(adData.name, TaskSession(loader), slotId, loadState)
        }
    }

    private fun attachAd(loader: AdLoader, bannerAd: BannerAd) {
        TagHolder.log(logTag2, StringDecoder.decryptString(byteArrayOf(), 20) + bannerAd.width + StringDecoder.decryptString(byteArrayOf(), 132) + bannerAd.height)
        // The banner is set before PREPARED and then COMPLETED are sent; the next loadNext may
        // draw from the cache only if this loader is an ActiveAdSession.
        loader.setNextAd(bannerAd)
        AdLoader.notifyEvent(loader, AdEvent.PREPARED)
        AdLoader.notifyEvent(loader, AdEvent.COMPLETED)
        logStatus(loader is ActiveAdSession)
    }

    fun releaseAd(loader: AdLoader) {
        // Releasing frees the queue so that another waiting loader can be taken right away.
        adQueue.release(loader)
        loadNext(false)
    }

    fun loadNext(allowCached: Boolean = false) {
        val builder = StringBuilder()
        ParamBuilder.appendDecodedBoolean(byteArrayOf(), 161, builder, allowCached)
        TagHolder.log(logTag2,
            ParamBuilder.appendWithSuffix(builder.append(com.strings.codec.runtime.StringDecoder.decryptString(byteArrayOf(), 148)).append(adQueue.size()).append(StringDecoder.decryptString(byteArrayOf(), 174)), placementId, ']'))
        val takeAd = peekAd()
        // Queued loaders come first. Only when the queue yields nothing and allowCached is true is
        // a loader resolved from EntryCache by placement id.
        val loader: AdLoader? = takeAd ?: pollAd(allowCached)
        if (loader == null) {
            TagHolder.log(logTag2, com.strings.codec.runtime.StringDecoder.decryptString(byteArrayOf(), 179))
            return
        }
        var needsload = true
        val isActive = loader is ActiveAdSession
        if(!isActive) {
            TagHolder.log(logTag2, StringDecoder.decryptString(byteArrayOf(), 187))
        } else {
            // A cached entry for an active session is attached directly and skips the request.
            val loadEntry = EntryCache.loadAll().loadEntry(loader.adData)
            if (loadEntry == null) {
                TagHolder.log(logTag2, StringDecoder.decryptString(byteArrayOf(), 69))
            } else {
                attachAd(loader, loadEntry)
                needsload = false
            }
        }
        val resultBuilder = StringBuilder()
        ParamBuilder.appendDecodedFlag(byteArrayOf(), 61, resultBuilder, needsload)
        TagHolder.log(logTag2, resultBuilder.append(com.strings.codec.runtime.StringDecoder.decryptString(byteArrayOf(), 68)).append(loading.get()).toString())
        if (!needsload) return
        // A request is already running, so active loaders are queued to try again after it ends
        // and all other loaders fail at once.
        if (loading.get()) {
            TagHolder.log(logTag2,com.strings.codec.runtime.StringDecoder.decryptString(byteArrayOf(),68))
            if (isActive) {
                adQueue.offer(loader)
            } else {
                loader.loadAd(
                    AdEvent.FAILED,
                    com.strings.codec.runtime.StringDecoder.decryptString(byteArrayOf(), 107)
                )
            }
            return
        }
        startLoad(loader)
    }
    
    fun removeAd(loader: AdLoader) {
        adQueue.remove(loader)
    }
    
    fun addAd(loader: AdLoader) {
        adQueue.offer(loader)
        loadNext(false)
    }

    private fun pollAd(allowCached: Boolean): AdLoader? = if (allowCached) {
        EntryCache.loadAll().resolve(placementId)
    } else null

    private fun peekAd(): AdLoader? = adQueue.take()

    private fun hasAds(): Boolean = adQueue.hasItems()

    fun containsAd(loader: AdLoader): Boolean = adQueue.contains(loader)
    
    /**
     * Each call ends in loadNext, so reporting status also moves the queue forward; the argument
     * decides whether the cache may be used.
     */
    private fun logStatus(allowCached: Boolean) {
        TagHolder.log(logTag2,
            ParamBuilder.appendWithSuffix(StringBuilder().append(StringDecoder.decryptString(byteArrayOf(), 114)).append(allowCached).append('['), placementId, ']')
        )
        loadNext(allowCached)
    }

}
