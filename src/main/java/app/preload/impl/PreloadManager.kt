/*
 * Gives one process-wide entry point that hands each ad call to a replaceable AdManager, which
 * starts as DefaultPreloader. Callers get the shared instance, may install another manager with
 * setManager, then call the preload, query or teardown methods, each of which passes its arguments
 * through unchanged.
 */
package app.preload.impl

import app.ads.preload.manager.AdListener
import ad.manager.AdManager
import ads.loader.session.config.AdConfig
import ads.loader.session.view.AdRenderer
import android.content.Context
import androidx.lifecycle.LifecycleOwner

class PreloadManager {
    // All calls are forwarded to this manager; it can be swapped at runtime
    private var delegate: AdManager = DefaultPreloader()
    
    fun preload(owner: LifecycleOwner, key: String, listener: AdListener) {
        delegate.registerListener(owner, key, listener)
    }
    
    fun preloadWithCallbacks(
        owner: LifecycleOwner,
        key: String,
        config: AdConfig,
        renderer: AdRenderer? = null,
        listener: AdListener
    ) {
        delegate.loadAdWithCallbacks(owner, key, config, renderer, listener)
    }

    /**
     * Calls made after this go to the new manager; a call already running keeps the manager it
     * started with.
     */
    fun setManager(manager: AdManager) {
        this.delegate = manager
    }
    
    fun isCached(key: String): Boolean {
        return delegate.isLoaded(key)
    }
    
    fun unregisterListener(owner: LifecycleOwner, key: String, listener: AdListener) {
        delegate.unregisterListener(owner, key, listener)
    }
    
    /**
     * Calls loadAdWithListener on the manager, so with the default manager the listener hears
     * opened then skipped.
     */
    fun cancelPreload(owner: LifecycleOwner, key: String, config: AdConfig, listener: AdListener) {
        delegate.loadAdWithListener(owner, key, config, listener)
    }
    
    /**
     * Spreads the keys back into varargs for initAds; the default manager only logs them.
     */
    fun clearAll(context: Context, vararg keys: String) {
        delegate.initAds(context, *keys)
    }
    
    companion object {
        /**
         * SYNCHRONIZED mode means that even when threads race on the first call, only one
         * PreloadManager is built.
         */
        private val instanceHolder: Lazy<PreloadManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PreloadManager()
        }
        
        fun getInstance(): PreloadManager = instanceHolder.value

        /**
         * Returns the same instance as getInstance.
         */
        fun getInstanceHolder(): PreloadManager = instanceHolder.value
    }
}
