/*
 * Implements ApiRepository on top of three sources: the signed ApiService endpoints, JSON files
 * read from AppEnvironment's asset directory, and CacheStore entries. The network methods except
 * requestWithParams follow one path: take parameters from RequestSigner, sign them, await the call
 * on Dispatchers.IO, and turn any exception into ApiResponse.error instead of throwing. The asset
 * loaders read a file through ResourceLoader, unwrap it with ApiClient.unwrapJson and parse it
 * with Gson. Each saveX writes the same CacheKey that its matching cached loader reads, so the
 * cache holds only what callers have chosen to save.
 */
package app.data.remote.repository

import androidx.lifecycle.asFlow
import app.ads.AdError2
import app.binding3.AppEnvironment
import app.binding3.CacheFlagManager
import app.binding3.EventReporter
import app.cache2.CacheKey
import app.cache2.CacheStore
import app.config.api.ApiService
import app.config.api.RequestSigner
import app.config2.DelayConfig
import app.config2.ErrorParams
import app.config2.RankDelay
import app.config2.RemoteConfig
import app.config2.RemoteConfig2
import app.config2.TrackingEvent
import app.crypto.Base64Decryptor
import app.data.remote.repository.ApiRepository
import app.device.holder.AppInfoBase
import app.device.holder.DeviceInfoHolder
import app.logging.log
import app.logging2.Logger2
import app.model.message.ApiResponse
import app.model.message.Message2
import app.network2.ApiClient
import app.security.crypto.ResourceLoader
import app.session.SessionManager
import app.session.SessionViewModel
import com.strings.codec.runtime.StringDecoder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import proxy.web.scroll.state.ScrollProxy
import java.util.concurrent.TimeUnit
import FormatPackage.ParamBuilder.StringBuilderHelper

class ApiRepositoryImpl : ApiRepository {

    /**
     * Created on first use and then shared by loadRemoteConfig and loadTrackingEvent.
     */
    private val gson: Gson by lazy {
        Gson()
    }

    /**
     * Built once, on the first network call, so ApiClient.getBaseUrl() is read only at that
     * moment.
     */
    private val apiService: ApiService by lazy {
        ApiClient.createService(
            ApiClient.getBaseUrl(),
            ApiService::class.java,
            true,
            true
        )
    }

    /**
     * Mirrors ScrollProxy.isReady; fetchRemoteConfig uses it to pick which of two values it sends
     * with the request.
     */
    private fun isOnline(): Boolean {
        return ScrollProxy.isReady
    }

    /**
     * A response counts as a success only when data is non-null, whatever its code; a success is
     * reported with its remoteId and code and returned at once. A response without data is
     * reported under one of two failure events, chosen by isStatusOk, and then checked for codes
     * 412 and 408.
     */
    override suspend fun fetchRemoteConfig(): ApiResponse<RemoteConfig> = withContext(Dispatchers.IO) {
        val params = RequestSigner.getExtendedParams()
        // The value is chosen at call time, so two calls can send different values if
        // ScrollProxy.isReady changes between them.
        params.add(StringDecoder.decryptString(byteArrayOf(), 181) to (if (isOnline()) Base64Decryptor.decodeString(byteArrayOf(), 187) else StringDecoder.decryptString(byteArrayOf(), 61)))
        // Unlike the other fetches, which call sign, this one signs with a type chosen by
        // CacheFlagManager.isCached.
        val signature = RequestSigner.signWithSignType(
            CacheFlagManager.isCached,
            params
        )
        Logger2.logDebugMessage(Base64Decryptor.decodeString(byteArrayOf(), 114) + params)
        try {
            val response = apiService.remoteConfig(signature).await()
            if (response.data != null) {
                EventReporter.trackEvent(
                    StringDecoder.decryptString(byteArrayOf(), 99), HashMap<String, String?>().apply {
                        put(
                            Base64Decryptor.decodeString(byteArrayOf(), 21),
                            (response.data?.remoteId ?: StringDecoder.decryptString(byteArrayOf(), 47)).toString()
                        )
                        put(StringDecoder.decryptString(byteArrayOf(), 26), response.code.toString())
                    }
                )
                // Returning here means a response that carries data never reaches the 412 and 408
                // handling, even when its code is one of those.
                return@withContext response
            } else if (response.isStatusOk) {
                EventReporter.trackEvent(
                    Base64Decryptor.decodeString(byteArrayOf(), 196),
                        ErrorParams.messageParams(Base64Decryptor.decodeString(byteArrayOf(), 45))
                )
            } else {
                EventReporter.trackEvent(
                    StringDecoder.decryptString(
                        byteArrayOf(-65, -47, -65, -37, -67, -26, -85, 99, 44, 46, 122, -118, -91, -80, -73, 82, -96, 87, -121),
                        234
                    ),
                        ErrorParams.messageParams(Base64Decryptor.decodeString(byteArrayOf(), 77))
                )
            }
            // Reached only by responses without data. For example, code 408 with null data that is
            // not status OK logs the non-OK failure event and then sends the 408 message; any
            // other code sends nothing extra.
            when (response.code) {
                412 -> {
                    EventReporter.sendMessage(
                        StringDecoder.decryptString(
                            byteArrayOf(92, 53, 68, 34, 117, 36, 90, -78, -3, -1, -85, 91, 116, 122, 125, -100, 117, -114, 73, 110, -54, -77, 34, -118),
                            199
                        )
                    )
                }
                408 -> {
                    EventReporter.sendMessage(
                        Base64Decryptor.decodeString(
                            byteArrayOf(99, 104, 116, 113, 68, 70, 115, 75, 100, 74, 122, 84, 48, 89, 86, 49, 87, 108, 108, 76, 110, 110, 75, 70, 82, 69, 111, 61, 10),
                            0
                        )
                    )
                }
                else -> {
                }
            }
            return@withContext response
        } catch (e: Exception) {
            EventReporter.trackEvent(
                StringDecoder.decryptString(byteArrayOf(), 213),
                    ErrorParams.errorParams(e)
            )
            // A null exception message becomes the text "null", because toString is called on the
            // nullable message.
            return@withContext ApiResponse.error(message = e.message.toString())
        }
    }

    /**
     * Signs the extended parameters exactly as RequestSigner returns them, with nothing added.
     */
    override suspend fun fetchDelayConfig(): ApiResponse<DelayConfig> = withContext(Dispatchers.IO) {
        val params = RequestSigner.getExtendedParams()
        // the pair is built but not added to the params
        StringDecoder.decryptString(byteArrayOf(), 203) to AppEnvironment.getChannel()
        val signature = RequestSigner.sign(params)
        try {
            return@withContext apiService.delayConfig(signature).await()
        } catch (e: Exception) {
            return@withContext ApiResponse.error(message = e.message.toString())
        }
    }

    override suspend fun fetchTrackingEvent(): ApiResponse<TrackingEvent> = withContext(Dispatchers.IO) {
        val params = RequestSigner.getExtendedParams()
        // the pair is built but not added to the params
        Base64Decryptor.decodeString(byteArrayOf(), 104) to DeviceInfoHolder.getInstance().id
        val signature = RequestSigner.sign(params)
        try {
            return@withContext apiService.trackingEvent(signature).await()
        } catch (e: Exception) {
            return@withContext ApiResponse.error(message = e.message.toString())
        }
    }

    /**
     * Fetches the message list with the plain extended parameters; it follows the same error rule
     * as the other fetches.
     */
    override suspend fun fetchMessages(): ApiResponse<List<Message2>> = withContext(Dispatchers.IO) {
        val params = RequestSigner.getExtendedParams()
        val signature = RequestSigner.sign(params)
        try {
            return@withContext apiService.messages(signature).await()
        } catch (e: Exception) {
            return@withContext ApiResponse.error(message = e.message.toString())
        }
    }

    /**
     * Reads a bundled JSON file instead of calling the network. An empty or missing file yields an
     * error carrying the loader's label, and a parse failure yields a fixed error message.
     */
    override suspend fun loadRemoteConfig(): ApiResponse<RemoteConfig> = withContext(Dispatchers.IO) {
        val builder = StringBuilder().append(AppEnvironment.getAssetDir())
        val path = StringBuilderHelper.appendDecoded(byteArrayOf(), 164, builder)
        val remoteResult = ResourceLoader.load(
            AppInfoBase.instance.context,
            path, Base64Decryptor.decodeString(byteArrayOf(), 146)
        )
        AdError2.TITLE.log(
            Base64Decryptor.decodeString(byteArrayOf(), 184),
            StringDecoder.decryptString(byteArrayOf(), 70) + remoteResult
        )
        // The cast sits outside the try, so a non-string value throws to the caller instead of
        // becoming an error response.
        val jsonStr = remoteResult.value as String?
        if (jsonStr.isNullOrEmpty()) {
            return@withContext ApiResponse.error(message = remoteResult.label)
        } else {
            try {
                val json = ApiClient.unwrapJson(jsonStr)
                AdError2.TITLE.log(
                    StringDecoder.decryptString(byteArrayOf(), 97),
                    Base64Decryptor.decodeString(byteArrayOf(), 250) + json
                )
                // The anonymous TypeToken keeps the full generic type, so Gson builds a
                // RemoteConfig for data instead of a generic map.
                val type = object : TypeToken<ApiResponse<RemoteConfig>>() {}.type
                return@withContext gson.fromJson(json, type)
            } catch (e: Exception) {
                // Only the stack trace keeps the exception detail; the returned message is fixed.
                e.printStackTrace()
                return@withContext ApiResponse.error(
                    message = StringDecoder.decryptString(byteArrayOf(), 103)
                )
            }
        }
    }

    /**
     * Returns whatever saveTrackingEvent last stored under TRACKING_EVENT.
     */
    override suspend fun loadCachedTrackingEvent(): ApiResponse<TrackingEvent> = withContext(Dispatchers.IO) {
        CacheStore.load(CacheKey.TRACKING_EVENT)
    }

    /**
     * Works like loadRemoteConfig but builds its path with appendDecodedPath and parses a
     * TrackingEvent, returning the same two kinds of error.
     */
    override suspend fun loadTrackingEvent(): ApiResponse<TrackingEvent> = withContext(Dispatchers.IO) {
        val builder = StringBuilder().append(AppEnvironment.getAssetDir())
        val path = StringBuilderHelper.appendDecodedPath(byteArrayOf(), 47, builder)
        val fallback = ResourceLoader.load(
            AppInfoBase.instance.context,
            path,
            Base64Decryptor.decodeString(byteArrayOf(), 62)
        )
        val source = fallback.value
        if (source.isNullOrEmpty()) {
            return@withContext ApiResponse.error(message = fallback.label)
        }
        return@withContext try {
            val json = ApiClient.unwrapJson(source)
            val type = object : TypeToken<ApiResponse<TrackingEvent>>() {}.type
            gson.fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse.error(message = StringDecoder.decryptString(byteArrayOf(), 235))
        }
    }

    /**
     * Returns whatever saveRemoteConfig last stored under REMOTE_CONFIG.
     */
    override suspend fun loadCachedRemoteConfig(): ApiResponse<RemoteConfig> = withContext(Dispatchers.IO) {
        CacheStore.load(CacheKey.REMOTE_CONFIG)
    }

    /**
     * Builds a fixed answer without network, cache or IO dispatch, so each call returns a new
     * code-200 response with the same five ranks. Ranks two to five hold seconds as strings:
     * TimeUnit.HOURS.toSeconds(12) gives 43200, stored as "43200".
     */
    override suspend fun loadDelayConfig(): ApiResponse<DelayConfig> {
        val data = DelayConfig()
        data.setDelayRank(
            mutableListOf<RankDelay>().apply {
                add(RankDelay(Base64Decryptor.decodeString(byteArrayOf(), 36), StringDecoder.decryptString(byteArrayOf(), 117)))
                add(RankDelay(Base64Decryptor.decodeString(byteArrayOf(), 237), TimeUnit.HOURS.toSeconds(1).toString()))
                add(RankDelay(StringDecoder.decryptString(byteArrayOf(), 226), TimeUnit.HOURS.toSeconds(12).toString()))
                add(RankDelay(StringDecoder.decryptString(byteArrayOf(), 56), TimeUnit.HOURS.toSeconds(24).toString()))
                add(RankDelay(Base64Decryptor.decodeString(byteArrayOf(), 219), TimeUnit.HOURS.toSeconds(48).toString()))
            }
        )
        val res = ApiResponse<DelayConfig>()
        res.code = 200
        res.message = StringDecoder.decryptString(byteArrayOf(), 211)
        res.data = data
        return res
    }

    /**
     * Waits up to 5000 ms for loginStateLive to emit. With no emission in time, the first emission
     * being null, or no value ever set, the first value is null and the signed network call
     * decides the result.
     */
    override suspend fun loadRemoteConfig2(): ApiResponse<RemoteConfig2> = withContext(Dispatchers.IO) {
        val params = RequestSigner.getBaseParams()
        val signature = RequestSigner.sign(params)
        try {
            val config2 = RemoteConfig2()
            // The cast is inside the try, so a view model of another type becomes an error
            // response.
            val loginStateLive = (SessionManager.getInstance().getViewModel() as SessionViewModel).loginStateLive
            // waits for the first value of the live data
            val cached = withTimeoutOrNull(5_000) {
                loginStateLive.asFlow().first()
            }

            if (cached == null) {
                return@withContext apiService.remoteConfig2(signature).await()
            }

            // Reads the live data again instead of using the emitted value; if it is null by now,
            // a success wrapping a new, empty RemoteConfig2 is returned.
            return@withContext loginStateLive.value
                ?: ApiResponse.success(config2)
        } catch (e: Exception) {
            return@withContext ApiResponse.error(message = e.message.toString())
        }
    }

    /**
     * Reads REMOTE_CONFIG2 from the cache only; nothing here touches the network.
     */
    override suspend fun fetchRemoteConfig2(): ApiResponse<RemoteConfig2> = withContext(Dispatchers.IO) {
        CacheStore.load(CacheKey.REMOTE_CONFIG2)
    }

    /**
     * Passes data to CacheStore as given, null included, and returns its result.
     */
    override suspend fun saveRemoteConfig(data: ApiResponse<RemoteConfig>?): Boolean = withContext(Dispatchers.IO) {
        CacheStore.save(CacheKey.REMOTE_CONFIG, data)
    }

    override suspend fun saveTrackingEvent(data: ApiResponse<TrackingEvent>?): Boolean = withContext(Dispatchers.IO) {
        CacheStore.save(CacheKey.TRACKING_EVENT, data)
    }

    override suspend fun saveDelayConfig(data: ApiResponse<DelayConfig>?): Boolean = withContext(Dispatchers.IO) {
        CacheStore.save(CacheKey.DELAY_CONFIG, data)
    }

    override suspend fun saveRemoteConfig2(data: ApiResponse<RemoteConfig2>?): Boolean = withContext(Dispatchers.IO) {
        CacheStore.save(CacheKey.REMOTE_CONFIG2, data)
    }

    /**
     * Looks up its entry by a decoded key rather than a CacheKey, and returns 0 when no such entry
     * exists.
     */
    override fun getCacheUpdatedAt(): Long {
        return CacheStore.getEntry(Base64Decryptor.decodeString(byteArrayOf(), 210))?.updatedAt ?: 0L
    }

    /**
     * Sends the list unsigned and has no try, so a failing call throws to the caller, unlike the
     * other network methods.
     */
    override suspend fun requestWithParams(dynamicParams: List<Any>?): ApiResponse<Any> = withContext(Dispatchers.IO) {
        return@withContext apiService.requestWithParams(dynamicParams).await()
    }

    /**
     * Returns what saveDelayConfig stored; loadDelayConfig never reads this entry.
     */
    override suspend fun loadCachedDelayConfig(): ApiResponse<DelayConfig> = withContext(Dispatchers.IO) {
        CacheStore.load(CacheKey.DELAY_CONFIG)
    }

    companion object {
        /**
         * Read once, when the companion object is first initialized; getServerUrl returns that
         * value from then on.
         */
        private val SERVER_URL = AppEnvironment.getServerUrl()

        /**
         * JvmField exposes this as a plain static field to Java callers.
         */
        @JvmField
        val PREFIX = StringDecoder.decryptString(byteArrayOf(), 176)

        private val KEY_A = StringDecoder.decryptString(byteArrayOf(), 59)

        private val KEY_B = StringDecoder.decryptString(byteArrayOf(), 253)

        private val KEY_C = Base64Decryptor.decodeString(byteArrayOf(), 75)

        private val KEY_D = Base64Decryptor.decodeString(byteArrayOf(), 128)

        fun getServerUrl(): String = SERVER_URL
    }
}
