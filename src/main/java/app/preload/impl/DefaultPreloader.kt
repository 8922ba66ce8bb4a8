/*
 * Acts as an AdManager that does no real loading: each override writes a verbose log entry built
 * from decoded text plus the key, then at once fires a fixed series of AdListener callbacks, each
 * given a new PageState wrapping the same key. No state is kept between calls, so registering or
 * unregistering leaves nothing behind and the methods may be called in any order.
 */
package app.preload.impl

import app.ads.preload.manager.AdListener
import ad.manager.AdManager
import ads.loader.session.config.AdConfig
import ads.loader.session.view.AdRenderer
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.crypto.Base64Decryptor
import app.logging2.Logger2
import app.page.state.holder.PageState
import com.strings.codec.runtime.StringDecoder

// Default implementation: logs each call and reports the key straight back to the listener
class DefaultPreloader : AdManager {
    
    /**
     * Both load methods answer before returning, with opened then skipped, so a listener is called
     * back from inside the load call itself and must not expect the call to have returned first.
     */
    override fun loadAdWithListener(owner: LifecycleOwner, key: String, config: AdConfig, listener: AdListener) {
        Logger2.logVerbose(
            StringDecoder.decryptString(byteArrayOf(), 32),
            StringDecoder.decryptString(byteArrayOf(), 186) + key
        )
        listener.onAdOpened(PageState(key))
        listener.onAdSkipped(PageState(key))
    }
    
    override fun isLoaded(key: String): Boolean {
        Logger2.logVerbose(
            StringDecoder.decryptString(byteArrayOf(), 13),
            StringDecoder.decryptString(byteArrayOf(), 48) + key
        )
        // Every key counts as loaded, including empty keys or keys never passed to initAds.
        return true
    }
    
    override fun initAds(context: Context, vararg keys: String) {
        // Only logs; keys is appended as the array object itself, so the message shows the array's
        // default toString rather than the key values.
        Logger2.logVerbose(
            StringDecoder.decryptString(byteArrayOf(), 6),
            Base64Decryptor.decodeString(byteArrayOf(), 251) + keys
        )
    }

    override fun registerListener(owner: LifecycleOwner, key: String, listener: AdListener) {
        Logger2.logVerbose(
            StringDecoder.decryptString(byteArrayOf(), 124),
            Base64Decryptor.decodeString(byteArrayOf(), 26) + key
        )
        // Registration replays six events at once in this fixed order: opened, skipped, closed,
        // reward, collapsed, refreshed; the listener is not stored for later events.
        listener.onAdOpened(PageState(key))
        listener.onAdSkipped(PageState(key))
        listener.onAdClosed(PageState(key))
        listener.onAdReward(PageState(key))
        listener.onAdCollapsed(PageState(key))
        listener.onAdRefreshed(PageState(key))
    }

    override fun loadAdWithCallbacks(
        owner: LifecycleOwner,
        key: String,
        config: AdConfig,
        renderer: AdRenderer?,
        listener: AdListener
    ) {
        Logger2.logVerbose(
            Base64Decryptor.decodeString(byteArrayOf(), 147),
            Base64Decryptor.decodeString(byteArrayOf(), 217) + key
        )
        listener.onAdOpened(PageState(key))
        listener.onAdSkipped(PageState(key))
    }

    override fun unregisterListener(owner: LifecycleOwner, key: String, listener: AdListener) {
        Logger2.logVerbose(
            StringDecoder.decryptString(byteArrayOf(), 244),
            StringDecoder.decryptString(byteArrayOf(), 212) + key
        )
        // Unregistering still calls the listener, firing error, clicked, completed and impression
        // in that order.
        listener.onAdError(PageState(key))
        listener.onAdClicked(PageState(key))
        listener.onAdCompleted(PageState(key))
        listener.onAdImpression(PageState(key))
    }
    
    companion object {
        private val TAG: String = Base64Decryptor.decodeString(byteArrayOf(), 123)
    }
}
