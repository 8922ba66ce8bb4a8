/*
 * Supplies step factories that each yield a FlowSpec, pairing a label, a timeout in milliseconds,
 * a flag and a Flow for a caller to wait on. Most factories hand off to step classes, usually
 * along with this instance, while loadWithTimeout and fixedState build their spec inline from
 * config and LiveData. Ad loading runs keys in sequence: delayedLoad starts the second key only
 * from the first key's result callback, and loadAds passes each key's result to observeAndNotify
 * on the main thread.
 */
package app.consent.splash

import android.content.Context
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import ads.loader.session.AdLoader
import app.binding.services.ServiceRegistry
import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder.StringBuilderHelper
import app.logging2.Logger2
import app.preload.impl.PreloadManager
import app.setup.AppConfigHolder
import com.strings.codec.runtime.StringDecoder
import ad.manager.LogSink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdInfo2 {

    /**
     * Restamped with the wall-clock time each time a loadWithTimeout spec is built.
     */
    private var lastTime = 0L
    private val baseKey = StringDecoder.decryptString(byteArrayOf(), 167)
    private val altKey = Base64Decryptor.decodeString(byteArrayOf(), 155)

    // Waits, then loads the first key and, once that reports back, the second one.
    private suspend fun delayedLoad(autoActive: Boolean, delayMs: Long, owner: LifecycleOwner, callback: Consumer<Boolean>) {
        logger().errorMessage(Base64Decryptor.decodeString(byteArrayOf(), 153) + delayMs)
        // The wait runs on Dispatchers.Default, and callback receives true only after the second
        // key's result callback runs, which is itself started from the first key's callback.
        withContext(Dispatchers.Default) {
            delay(delayMs)

            val key1 = if (autoActive) Base64Decryptor.decodeString(byteArrayOf(), 165) else baseKey
            loadAds(key1, owner) {
                val key2 = if (autoActive) StringDecoder.decryptString(byteArrayOf(), 23) else altKey
                loadAds(key2, owner) {
                    callback.accept(true)
                }
            }
        }
    }

    private fun loadAds(key: String, owner: LifecycleOwner, resultCallback: Consumer<Boolean>) {
        // When the loader holds no items for the key, that is only logged; the observation below
        // is launched either way.
        if (!AdLoader.FACTORY.getInstance().hasItems(key)) {
            val log = logger()
            val builder = StringBuilder()
            StringBuilderHelper.appendDecoded(byteArrayOf(), 211, builder, key)
            log.errorMessage(builder.append(StringDecoder.decryptString(byteArrayOf(), 110)).toString())
            StringBuilderHelper.sendLine(byteArrayOf(), 215, StringBuilderHelper.formatTimer(byteArrayOf(), 64, StringBuilder(), key), StringDecoder.decryptString(byteArrayOf(), 235))
        }
        // A fresh MainScope is created on every call, so observeAndNotify runs on the main thread
        // even when delayedLoad calls this from Dispatchers.Default.
        MainScope().launch {
            observeAndNotify(owner, key, resultCallback)
        }
    }

    private fun logger() = Logger2.getLogger(Base64Decryptor.decodeString(byteArrayOf(), 5))

    /**
     * With auto login active, the tag is rewritten through formatTimer; otherwise it is returned
     * unchanged.
     */
    private fun prepareTag(tag: String, owner: FragmentActivity) = if (isAutoLoginActive()) "${StringBuilderHelper.formatTimer(byteArrayOf(), 183, StringBuilder(), tag)}" else tag

    fun isAutoLoginActive(): Boolean =
        ServiceRegistry.SessionHolder.getInstance()?.isAutoLogin() == true

    /**
     * WifiStep gets only the activity, unlike most other step classes here, which also receive
     * this instance.
     */
    fun wifi(activity: FragmentActivity): () -> FlowSpec = WifiStep(activity)

    /**
     * Each call of the returned lambda builds a new LiveData, so no result carries over between
     * calls. The configured timeout is in seconds: a value of 8 gives 8000 ms, and a missing or
     * non-numeric value falls back to 15, giving 15000 ms.
     */
    fun loadWithTimeout(owner: FragmentActivity): () -> FlowSpec = {
        lastTime = System.currentTimeMillis()
        val delaySecond = AppConfigHolder.AppContainer.getInstance().getString(StringDecoder.decryptString(byteArrayOf(), 140)).toLongOrNull() ?: 15L
        val data = MutableLiveData<Boolean>()
        StringBuilderHelper.sendLine(byteArrayOf(), 76, Base64Decryptor.decodeString(byteArrayOf(), 147) + "${prepareTag(baseKey, owner)}", Base64Decryptor.decodeString(byteArrayOf(), 110))
        PreloadManager.getInstance().unregisterListener(owner, prepareTag(baseKey, owner), LiveDataCallback(data))
        PreloadManager.getInstance().unregisterListener(owner, prepareTag(altKey, owner), LogSink())
        PreloadManager.getInstance().unregisterListener(owner, Base64Decryptor.decodeString(byteArrayOf(), 226), LogSink())
        PreloadManager.getInstance().unregisterListener(owner, Base64Decryptor.decodeString(byteArrayOf(), 239), LogSink())

        FlowSpec(StringDecoder.decryptString(byteArrayOf(), 253), delaySecond * 1000, false, data.asFlow())
    }

    fun roaming(activity: FragmentActivity): () -> FlowSpec = RoamingStep(activity, this)

    fun logTagState(fragment: Fragment): () -> FlowSpec = LogTagStep(fragment, this)

    fun metered(activity: FragmentActivity): () -> FlowSpec = MeteredStep(activity, this)

    /**
     * The spec waits up to a fixed 5000 ms on the config container's LiveData.
     */
    fun fixedState(context: Context): () -> FlowSpec = {
        val liveData = AppConfigHolder.AppContainer.getInstance().getLiveData()
        FlowSpec(StringDecoder.decryptString(byteArrayOf(), 27), 5000, false, liveData.asFlow())
    }

    fun mobile(fragment: Fragment): () -> FlowSpec = MobileStep(fragment, this)

    /**
     * VpnStep, OfflineStep and CallbackMapStep are returned as values directly, so no new step is
     * built per call.
     */
    fun vpn(): () -> FlowSpec = VpnStep

    fun offline(): () -> FlowSpec = OfflineStep

    fun callbackMap(): () -> FlowSpec = CallbackMapStep
}
