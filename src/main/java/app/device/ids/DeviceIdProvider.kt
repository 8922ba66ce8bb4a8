/*
 * Supplies device identity, channel, key and flag values to the app by overriding AppInfoBase,
 * mostly by delegating to DeviceInfo, SdkManager, EventManager and other singletons. init must run
 * first. It sets the guard, stores the context, attaches the app container and registers callbacks
 * that later fill rootState and storedKey and post to flagLiveData. Before init, the id and hash
 * getters log a notice and return a fixed string instead of asking DeviceInfo. getConfigLiveData
 * starts a remote fetch on each call and returns the shared configData, which the fetch callback
 * later fills with a ServerConfig or an error.
 */
package app.device.ids

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding3.AppLauncher
import app.binding3.EventReporter
import app.base.sdk.core.config.ServerConfig
import app.device.holder.AppInfoBase
import app.model.message.ApiResponse
import app.deeplink.RouteRegistry
import app.ui.binding.player.PlayerProvider
import app.crypto.Base64Decryptor
import app.setup.AppConfigHolder
import app.device.core.keys.AppKeyInfo
import app.session.store.SessionStore
import app.logging.core.log.util.impl.Logger
import app.config.remote.RemoteConfig
import app.sdk.core.manager.SdkManager
import app.promo.banner.PromoConfig
import app.event.EventManager
import com.velraria.DeviceInfo
import com.quanerel.entry.NativeConfig
import com.strings.codec.runtime.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class DeviceIdProvider : AppInfoBase() {

    companion object {
        @JvmField
        val keyPrefix: String = Base64Decryptor.decodeString(byteArrayOf(), 53)

        @JvmField
        val keySuffix: String = Base64Decryptor.decodeString(byteArrayOf(), 52)
    }

    private var context: Context? = null
    /**
     * Set once by init. getDeviceId, getOaid, getCachedHash and getHashedOrCachedId check it to
     * choose between the fallback string and the DeviceInfo value.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Both start empty and are replaced on each SDK result callback, so getRootState and
     * getStoredKey return "" until the first result arrives.
     */
    private var rootState: String = ""
    private var storedKey: String = ""
    private val flagLiveData = MutableLiveData<Boolean>()
    private val configData = MutableLiveData<ApiResponse<ServerConfig>>()

    // The flag is only raised, never lowered: it is posted while unset or still false.
    private fun registerListeners() {
        // Runs on every SDK result. ok is true only when rootState is non-empty and differs from
        // both constant strings, so an empty root state always gives false.
        SdkManager.getSharedInstance().addResultCallback { _, _ ->
            rootState = DeviceInfo.getRootState() ?: ""
            storedKey = DeviceInfo.getStoredKey() ?: ""
            val ok = rootState.isNotEmpty() &&
                !StringDecoder.decryptString(byteArrayOf(), 219).equals(rootState) &&
                !StringDecoder.decryptString(byteArrayOf(), 183).equals(rootState)
            Logger.logDebug(StringDecoder.decryptString(byteArrayOf(), 202) + rootState +
                Base64Decryptor.decodeString(byteArrayOf(), 212) + storedKey +
                Base64Decryptor.decodeString(byteArrayOf(), 139) + ok)
            // postValue delivers later on the main thread, so this check sees only values already
            // delivered, not ones still pending.
            if (getFlagLiveData().value == null || getFlagLiveData().value == false) {
                getFlagLiveData().postValue(ok)
            }
            // The nullable cast means a route that yields nothing skips setName silently.
            val player = RouteRegistry.instance.navigate(Base64Decryptor.decodeString(byteArrayOf(), 211)) as PlayerProvider?
            player?.setName(rootState)
            // ok is sent as its toString form, "true" or "false", because the event map holds only
            // strings.
            EventReporter.trackEvent(
                Base64Decryptor.decodeString(byteArrayOf(), 244),
                hashMapOf<String, String>(
                    StringDecoder.decryptString(byteArrayOf(), 248) to rootState,
                    Base64Decryptor.decodeString(byteArrayOf(), 77) to ok.toString()
                )
            )
        }
        // observeForever has no lifecycle owner, so this observer stays attached after init. A
        // valid session raises the same flag as the SDK callback.
        SessionStore.getSessionLiveData().observeForever { session ->
            val valid = SessionStore.isValid(session)
            Logger.logDebug(StringDecoder.decryptString(byteArrayOf(), 182) + valid)
            if (getFlagLiveData().value == null || getFlagLiveData().value == false) {
                getFlagLiveData().postValue(valid)
            }
        }
    }

    private fun fetchConfig() {
        // The try covers only building cfg and calling fetchRemote. Exceptions thrown later inside
        // the callback are not caught here.
        try {
            val cfg = ServerConfig()
            RemoteConfig.obtain().fetchRemote { _ ->
                val baseUrl = RemoteConfig.obtain().getJsonValue(StringDecoder.decryptString(byteArrayOf(), 115))
                // An empty base URL leaves cfg with whatever default ServerConfig holds. A
                // matching value also sends an event carrying the app version.
                if (baseUrl.isNotEmpty()) {
                    if (baseUrl == StringDecoder.decryptString(byteArrayOf(), 65)) {
                        EventReporter.trackEvent(Base64Decryptor.decodeString(byteArrayOf(), 26), mapOf<String, String>(
                            StringDecoder.decryptString(byteArrayOf(), 159) to AppLauncher.instance.getAppInfoHolder().getVersionString(),
                            Base64Decryptor.decodeString(byteArrayOf(), 77) to StringDecoder.decryptString(byteArrayOf(), 74)
                        ))
                    }
                    cfg.setBaseUrl(baseUrl)
                }
                // A missing or non-numeric value becomes 1 and picks the first source. For
                // example, "0" or "-3" picks the second.
                val refStatus = RemoteConfig.obtain().getJsonValue(StringDecoder.decryptString(byteArrayOf(), 177)).toIntOrNull() ?: 1
                cfg.setSource(if (refStatus > 0) Base64Decryptor.decodeString(byteArrayOf(), 179) else Base64Decryptor.decodeString(byteArrayOf(), 244))
                // Each nested value is applied only when non-empty, so absent keys keep cfg's
                // defaults.
                val appId = RemoteConfig.obtain().getNestedValue(StringDecoder.decryptString(byteArrayOf(), 178))
                if (appId.isNotEmpty()) cfg.setAppId(appId)
                val secret = RemoteConfig.obtain().getNestedValue(StringDecoder.decryptString(byteArrayOf(), 230))
                if (secret.isNotEmpty()) cfg.setSecret(secret)
                val region = RemoteConfig.obtain().getNestedValue(StringDecoder.decryptString(byteArrayOf(), 79))
                if (region.isNotEmpty()) cfg.setRegion(region)
                val channel = RemoteConfig.obtain().getNestedValue(StringDecoder.decryptString(byteArrayOf(), 198))
                if (channel.isNotEmpty()) cfg.setChannel(channel)
                // The channel event is sent even when channel is empty.
                EventReporter.trackEvent(StringDecoder.decryptString(byteArrayOf(), 129), mapOf<String, String>(
                    Base64Decryptor.decodeString(byteArrayOf(), 109) to channel
                ))
                configData.postValue(ApiResponse.Factory.success(cfg))
            }
        } catch (e: Exception) {
            // If the exception has no message, the error text becomes the string "null".
            configData.postValue(ApiResponse.Factory.create(errorMessage = e.message.toString()))
        }
    }

    override fun getRootState(): String = rootState

    override fun getDeviceKey(): String = AppKeyInfo.instance.getAppKey()

    override fun decodeSecret(s: String): String = NativeConfig.resolveSecret(s)

    override fun getChannel(): String = DeviceInfo.getChannelName()

    /**
     * Before init, this logs and returns the constant string, so callers get a non-empty value,
     * not DeviceInfo's id. After init, a null id becomes "".
     */
    override fun getDeviceId(): String {
        if (!initialized.get()) {
            Logger.logNotice(StringDecoder.decryptString(byteArrayOf(), 42), Base64Decryptor.decodeString(byteArrayOf(), 10))
            return Base64Decryptor.decodeString(byteArrayOf(), 93)
        }
        return DeviceInfo.getDeviceId() ?: ""
    }

    override fun getOaid(): String {
        if (!initialized.get()) {
            Logger.logNotice(StringDecoder.decryptString(byteArrayOf(), 67), StringDecoder.decryptString(byteArrayOf(), 25))
            return StringDecoder.decryptString(byteArrayOf(), 150)
        }
        return DeviceInfo.getIdFromPrefs()
    }

    override fun init(ctx: Context) {
        // Only the first caller passes compareAndSet. Later calls return at once, and their ctx is
        // ignored.
        if (!initialized.compareAndSet(false, true)) return
        context = ctx
        EventReporter.instance.sendMessage(StringDecoder.decryptString(byteArrayOf(), 98))
        AppConfigHolder.AppContainer.instance().attach(ctx)
        registerListeners()
    }

    override fun getCachedHash(): String {
        if (!initialized.get()) {
            Logger.logNotice(StringDecoder.decryptString(byteArrayOf(), 147), StringDecoder.decryptString(byteArrayOf(), 85))
            return Base64Decryptor.decodeString(byteArrayOf(), 38)
        }
        return DeviceInfo.getCachedDeviceHash()
    }

    override fun getVersionCode(): Int = PromoConfig.getInstance().getPageIndex()

    /**
     * Every call starts a new fetch, and all fetches post into the same LiveData, so observers may
     * see several results.
     */
    override fun getConfigLiveData(): LiveData<ApiResponse<ServerConfig>> {
        fetchConfig()
        return configData
    }

    override fun setActiveFlag(flag: Int) {
        EventManager.getInstance().setActiveFlag(flag)
    }

    /**
     * This comes from the shared container and is a separate object from the local flagLiveData
     * that the listeners post to.
     */
    override fun getSharedFlagLive(): LiveData<Boolean> = AppConfigHolder.AppContainer.instance().getFlagLiveData()

    override fun getFlagLiveData(): MutableLiveData<Boolean> = flagLiveData

    override fun getStoredKey(): String = storedKey

    override fun setUserKey(key: String) {
        SdkManager.getSharedInstance().setUserKey(key)
    }

    override fun initEventManager() {
        EventManager.getInstance().init()
    }

    /**
     * After init, it falls back to the cached hash when getHashedDeviceId throws, returns null or
     * returns "".
     */
    override fun getHashedOrCachedId(): String {
        if (!initialized.get()) {
            Logger.logNotice(StringDecoder.decryptString(byteArrayOf(), 67), Base64Decryptor.decodeString(byteArrayOf(), 188))
            return StringDecoder.decryptString(byteArrayOf(), 100)
        }
        var hashed = ""
        try { hashed = DeviceInfo.getHashedDeviceId() ?: "" } catch (_: Exception) {}
        return hashed.ifEmpty { DeviceInfo.getCachedDeviceHash() }
    }

    override fun getProperty(key: String): String = DeviceInfo.getConfigValue(key, "")

    /**
     * This hook, the resume and pause trackers and refreshConfig have empty bodies here.
     */
    override fun registerActivity(activity: Activity) {}

    override fun getNetworkType(): Int = DeviceInfo.getNetworkType()

    override fun trackActivityResume(activity: Activity) {}

    override fun trackActivityPause(activity: Activity) {}

    override fun refreshConfig() {}
}
