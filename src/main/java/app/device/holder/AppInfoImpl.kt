/*
 * Implements Session by forwarding most identity and device queries to AppLauncher, and takes the
 * version code, feature value and best identifier from other helpers. Only getIdentifier keeps
 * state. It reads a timed cache built with 30_000L, and on a miss it picks one of two decoded
 * strings by SessionFacade's connection state and stores the choice.
 */
package app.device.holder

import app.binding3.AppLauncher
import app.crypto.Base64Decryptor
import app.features.FeatureFlags
import app.files.ExpiringValue
import app.files.PackageHelper
import app.model.Session
import app.session.bridge.SessionFacade
import app.startup.base.AppContextHolder
import app.sys.SystemPropertyReader
import com.strings.codec.runtime.StringDecoder

internal class AppInfoImpl : Session {
    /**
     * This is one shared slot, so an identifier stays in use until the cache returns empty again,
     * even if the connection state changes in the meantime.
     */
    private val cache = ExpiringValue<String>(30_000L)

    /** 按连接状态选取标识，并在限时缓存中暂存。 */
    private fun getCachedIdentifier(): String {
        val cachedId = cache.getValue()
        // An empty cached string counts as a miss and is computed again.
        if (!cachedId.isNullOrEmpty()) {
            return cachedId
        }
        // The connection is checked only on a miss. If the first call happens while connected, it
        // stores the first string, and later calls return that string even after a disconnect.
        val identifier = if (SessionFacade.instance.isConnected()) {
            Base64Decryptor.decodeString(byteArrayOf(), 247)
        } else {
            StringDecoder.decode(byteArrayOf(), 24)
        }
        cache.setValue(identifier)
        return identifier
    }

    override fun getAppId(): String = AppLauncher.instance.getAppId()

    override fun getChannel(): String = AppLauncher.instance.getChannel()

    override fun getOaid(): String = AppLauncher.instance.getOaid()

    /**
     * This reports the numeric version code as text, whereas AppInfoBase's getAppVersion returns
     * the version name.
     */
    override fun getVersion(): String = PackageHelper.getCurrentVersionCode(AppContextHolder.getContext()).toString()

    override fun getUserId(): String = AppLauncher.instance.getUserId()
    override fun getUserToken(): String = AppLauncher.instance.getUserToken()
    override fun getDeviceModel(): String = AppLauncher.instance.getDeviceModel()
    override fun getOsVersion(): String = AppLauncher.instance.getOsVersion()
    override fun getFeatureValue(): String = FeatureFlags.instance().value
    /**
     * A new SystemPropertyReader is created on every call.
     */
    override fun getBestIdentifier(): String = SystemPropertyReader().getBestIdentifier()

    override fun getIdentifier(): String = getCachedIdentifier()
}
