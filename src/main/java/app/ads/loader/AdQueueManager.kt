/*
 * Routes ad loaders to per-key AdRequestManager sessions through one shared pending pool.
 * Enqueueing or prepending an ad marks it QUEUED and triggers drainQueue, which takes ads one by
 * one, runs the configured filters, and hands each survivor to the session for its data key or
 * marks it FILTERED. Sessions are created lazily and reused per key, and an ad with an empty key
 * gets no session.
 */
package app.ads.loader

import app.ads.banner.AdEvent
import app.logging.logEvent
import app.lifecycle.ObjectPool
import ad.loader.AdLoader
import app.logging.TaggedLogger
import ads.loader.session.SdkConfig
import app.session.tags.TagHolder
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

internal class AdQueueManager private constructor() {

    private val sessions = ConcurrentHashMap<String, AdRequestManager>()
    private val pendingAds = ObjectPool<AdLoader>()
    private val draining = AtomicBoolean(false)

    /**
     * An ad still in the pending pool counts as displayable; otherwise its session decides, and an
     * empty key (no session) gives false.
     */
    fun canDisplay(ad: AdLoader): Boolean {
        if (pendingAds.contains(ad)) {
            return true
        }
        val session = getOrCreateSession(ad)
        return session != null && session.accepts(ad)
    }

    fun enqueueAd(ad: AdLoader) {
        ad.transitionTo(AdEvent.QUEUED)
        pendingAds.offer(ad)
        drainQueue()
    }

    fun prependAd(ad: AdLoader) {
        ad.transitionTo(AdEvent.QUEUED)
        pendingAds.release(ad)
        drainQueue()
    }

    fun removeAd(ad: AdLoader) {
        pendingAds.remove(ad)
        // No session is notified when the ad's key is empty.
        getOrCreateSession(ad)?.notifyRemoved(ad)
    }

    @Synchronized
    private fun drainQueue() {
        // Re-entrant calls return while the queue is already being drained.
        if (draining.get()) {
            return
        }
        draining.set(true)
        while (true) {
            // Loops until take returns null; an ad enqueued by a nested call on this thread during
            // routeAd is handled by this same loop, since the nested call returns early.
            val ad = pendingAds.take() ?: break
            if (passesFilters(ad)) {
                routeAd(ad)
            } else {
                ad.transitionTo(AdEvent.FILTERED)
            }
        }
        draining.set(false)
    }

    private fun routeAd(ad: AdLoader) {
        getOrCreateSession(ad)?.handleAd(ad)
    }

    private fun passesFilters(ad: AdLoader): Boolean {
        for (filter in SdkConfig.getInstance().getFilters()) {
            val rejected = filter.apply(ad.adData)
            // The first filter returning true rejects the ad and the remaining filters are
            // skipped.
            if (rejected) {
                TagHolder.logEvent(Base64Decryptor.decodeString(byteArrayOf(), 208),
                    StringDecoder.decode(byteArrayOf(), 111) + ad.adData + "]")
                return false
            }
        }
        return true
    }

    private fun getOrCreateSession(ad: AdLoader): AdRequestManager? {
        val key = ad.adData.key()
        if (key.isEmpty()) {
            return null
        }
        // Lookup and insert share the instance lock, so two threads with the same key get one
        // manager.
        return synchronized(this) {
            sessions[key] ?: AdRequestManager(key).also { sessions[key] = it }
        }
    }

    companion object {
        private val instanceLazy = lazy { AdQueueManager() }
        val instance: AdQueueManager
            get() = instanceLazy.value
        @JvmField
        val logTag = Base64Decryptor.decodeString(byteArrayOf(), 1)
    }
}
