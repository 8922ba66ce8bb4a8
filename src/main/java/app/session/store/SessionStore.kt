/*
 * Restores an ad attribution payload and publishes it through LiveData. A saved payload is read
 * first as JSON from an MMKV store; only when none parses does a network attribution query run on
 * the Default dispatcher. Matching responses are reported as an event and written back to MMKV as
 * JSON. restoreSession suspends until the LiveData is set on Main, while tryRestoreSession uses
 * only stored data and sets the LiveData later on its own scope.
 */
package app.session.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.startup.base.AppContextHolder
import app.files.ManifestMetaData
import app.logging2.Logger2
import app.binding3.AppLauncher
import app.binding3.EventReporter
import app.crypto.Base64Decryptor
import app.network.attribution.AttributionConfig
import app.network.attribution.ShapeConfig
import app.widget.model.AdPayload
import app.attribution.device.DeviceIdProvider
import com.google.gson.Gson
import common.json.holder.JsonLibHolder
import com.tencent.mmkv.MMKV
import com.strings.codec.runtime.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiStatusException

object SessionStore {
    /**
     * The `!!` means the first use of gson throws if the holder has no instance yet, so JSON work
     * must run after that holder is set up.
     */
    private val gsonLazy = lazy {
        JsonLibHolder.instance!!
    }

    /**
     * The store is opened on first access under a decoded ID, and each later access reuses that
     * same instance.
     */
    val mmkv: MMKV by lazy {
        MMKV.mmkvWithID(Base64Decryptor.decodeString(byteArrayOf(), 34))
    }
    /**
     * Each read of this property asks Logger2 for the logger again rather than caching it.
     */
    val remoteConfig: Logger2.TagLogger
        get() = Logger2.getLogger(StringDecoder.decryptString(byteArrayOf(), 123))

    /**
     * SupervisorJob keeps one failing launch from cancelling the scope, and the Main dispatcher
     * lets launched blocks set LiveData values directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val gson: Gson
        get() = gsonLazy.value

    /**
     * A missing key, an empty string or JSON that fails to parse all give null, so callers treat a
     * corrupt entry the same as no entry.
     */
    private fun readStoredSession(): AdPayload? {
        val json = mmkv.getString(Base64Decryptor.decodeString(byteArrayOf(), 142), "")
        return if (!json.isNullOrEmpty())
            try {
                gson.fromJson(json, AdPayload::class.java)
            } catch (e: Exception) {
                null
            } else {
            null
        }
    }

    private val mutableSessionLiveData = MutableLiveData<AdPayload>()

    private val TAG = Base64Decryptor.decodeString(byteArrayOf(), 23)

    val sessionLiveData: LiveData<AdPayload>
        get() = mutableSessionLiveData

    /**
     * Any exception gives null. An ApiStatusException also passes its code to markReported before
     * returning null.
     */
    private suspend fun fetchSessionOnDefault(): AdPayload? = withContext(Dispatchers.Default) {
        try {
            val appKey = ManifestMetaData.instance.getMetaData(
                AppContextHolder.getContext(),
                StringDecoder.decryptString(byteArrayOf(), 112),
                ""
            )
            val currentId = DeviceIdProvider.INSTANCE.deviceId
            val fallbackOaid = AppLauncher.instance.getOaid()
            val storedValue = AppLauncher.storedKey

            // With no device ID, the third argument is the OAID, or the stored key when the OAID
            // is empty, and the fourth is the stored key. For example, OAID "" and stored key "ab"
            // send "AB" in both places. The last argument is the uppercased OAID, or null when it
            // is empty.
            if (currentId.isEmpty()) {
                val scope = fallbackOaid.ifEmpty { storedValue }
                ShapeConfig.getApi().queryAttribution(appKey,
                    StringDecoder.decryptString(byteArrayOf(), 226),
                    scope.uppercase(), storedValue.uppercase(),
                    fallbackOaid.takeIf { it.isNotEmpty() }?.uppercase()
                ).also { res ->
                    if (res.info?.result == StringDecoder.decryptString(byteArrayOf(), 246) || res.info?.result ==
                        StringDecoder.decryptString(
                            byteArrayOf(),
                            197
                        )
                    ) {
                        // The event map has one entry whose value depends on whether the result
                        // equals a third decoded value. The response is returned whether or not
                        // the result matched.
                        EventReporter.trackEvent(
                            Base64Decryptor.decodeString(byteArrayOf(), 164),
                            mapOf(
                                StringDecoder.decryptString(byteArrayOf(), 246) to if (res.info?.result == Base64Decryptor.decodeString(
                                        byteArrayOf(),
                                        93
                                    )
                                ) Base64Decryptor.decodeString(
                                    byteArrayOf(),
                                    102
                                ) else StringDecoder.decryptString(byteArrayOf(), 209)
                            )
                        )
                        mmkv.putString(Base64Decryptor.decodeString(byteArrayOf(), 180), gson.toJson(res))
                    }
                }
            } else {
                // With a device ID, the third argument is that ID when an OAID exists and the
                // stored key otherwise, and the fourth is always the device ID.
                ShapeConfig.getApi().queryAttribution(appKey,
                    StringDecoder.decryptString(byteArrayOf(), 226),
                    (if (fallbackOaid.isNotEmpty()) currentId else storedValue).uppercase(), currentId.uppercase(),
                    fallbackOaid.takeIf { it.isNotEmpty() }?.uppercase()
                ).also { res ->
                    if (res.info?.result == StringDecoder.decryptString(byteArrayOf(), 246) || res.info?.result ==
                        StringDecoder.decryptString(
                            byteArrayOf(),
                            197
                        )
                    ) {
                        EventReporter.trackEvent(
                            Base64Decryptor.decodeString(byteArrayOf(), 164),
                            mapOf(
                                StringDecoder.decryptString(byteArrayOf(), 246) to if (res.info?.result == Base64Decryptor.decodeString(
                                        byteArrayOf(),
                                        93
                                    )
                                ) Base64Decryptor.decodeString(
                                    byteArrayOf(),
                                    102
                                ) else StringDecoder.decryptString(byteArrayOf(), 209)
                            )
                        )
                        mmkv.putString(Base64Decryptor.decodeString(byteArrayOf(), 180), gson.toJson(res))
                    }
                }
            }
        } catch (e: Exception) {
            if (e is ApiStatusException) {
                AttributionConfig.INSTANCE.markReported(e.code)
            }
            null
        }
    }

    /**
     * The network is tried only when nothing is stored. The result, even null, is set on Main
     * before it is returned, so observers see it by the time this returns.
     */
    suspend fun restoreSession(): AdPayload? {
        val stored = readStoredSession()
        val r = stored ?: fetchSessionOnDefault()
        withContext(Dispatchers.Main) {
            mutableSessionLiveData.value = r
        }
        return r
    }

    /**
     * A null payload or info gives null here, which counts as unsuccessful unless the decoded
     * value is itself null.
     */
    fun isSuccessful(payload: AdPayload?): Boolean {
        return payload?.info?.result == StringDecoder.decryptString(byteArrayOf(), 237)
    }

    /**
     * This makes no network call. A true result means stored data exists, but the LiveData is set
     * later on Main, so observers may get it after this returns.
     */
    fun tryRestoreSession(): Boolean {
        val stored = readStoredSession()
        if (stored != null) {
            scope.launch {
                mutableSessionLiveData.value = stored
            }
            return true
        }
        return false
    }
}
