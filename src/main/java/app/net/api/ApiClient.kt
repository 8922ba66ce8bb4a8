/*
 * Fetches a remote configuration through an API service, adds page material lists to it, and keeps
 * a JSON copy in a key-value cache. refreshAll drives the flow: it builds one parameter map,
 * passes it to requestConfig and then to the three material fetchers in turn, and falls back to
 * readCached on any failure. Every request follows the same steps: buildSignature hashes the
 * sorted parameters, the signature is added to a JSON object, and the JSON text is encoded by
 * StringCodec and sent through the shared remoteApi. A single Gson instance handles both cache and
 * asset serialization.
 */
package app.net.api

import app.ad.config.model.ApiResponse
import app.ad.config.model.MenuItem
import app.binding.AppHolder
import app.binding.ClassTarget
import app.binding3.AppLauncher
import app.bitmap.HashUtils
import app.crypto.Base64Decryptor
import app.logging2.Logger2
import app.ui.util.MmkvStore
import com.strings.codec.runtime.StringDecoder
import com.velraria.identity.DeviceInfo
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.buffer
import okio.source
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.TreeMap

/**
 * 远程配置请求客户端。
 * 负责签名计算以及远端、缓存与 Assets 配置的加载。
 */
class ApiClient {

    companion object {

        private val defaultText = StringDecoder.decode(byteArrayOf(), 218)
        private val defaultLabel = Base64Decryptor.decodeString(byteArrayOf(), 252)

        /**
         * Built once, when the companion is first used, so the AppLauncher.propertyValue read at
         * that moment stays fixed for the rest of the process.
         */
        private val remoteApi: ConfigApi = app.http.client.ApiClient()
            .getService(AppLauncher.propertyValue, ConfigApi::class.java)


        private val gson = Gson()

        /**
         * 拉取配置并为首个配置项补全各页面素材；失败时回退到缓存，取得的配置写回缓存。
         */
        suspend fun refreshAll(target: ClassTarget, flag: Boolean): ApiResponse? {
            // Gets four entries: app id, channel and session id from AppLauncher, plus the
            // target's name. The material fetchers later mutate this same map object.
            val params =
                hashMapOf<String, String>()
            val inst = AppLauncher
            params[StringDecoder.decode(byteArrayOf(), 71)] = inst.appId
            params[StringDecoder.decode(byteArrayOf(), 243)] = inst.channel
            params[StringDecoder.decode(byteArrayOf(), 177)] = inst.sessionId
            params[StringDecoder.decode(byteArrayOf(), 43)] = target.name
            val data = try {
                requestConfig(params).also {
                    // Only the first config item's pageConfig is filled in. The three fetches run
                    // in this order on the shared map, so entries added by an earlier fetch are
                    // still present when a later one signs its request.
                    it.data?.tiwaiConfigs?.get(0)?.pageConfig?.let { config ->
                        config.pageMap = fetchPageMap(params)
                        config.remotePages = fetchRemotePages(params)
                        config.cachedPages = fetchCachedPages(params)
                    }
                }
            } catch (e: Exception) {
                // Any exception from the main request or from a material fetch ends up here.
                // Partial results are discarded and the cached response is used instead.
                Logger2.logWarning(
                    Base64Decryptor.decodeString(byteArrayOf(), 152),
                    Base64Decryptor.decodeString(byteArrayOf(), 148) + e.message + "]"
                )
                readCached(StringDecoder.decode(byteArrayOf(), 92), ApiResponse::class.java)
            } ?: return null
            // Reached only with non-null data, so a response read from the cache in the fallback
            // is also written back.
            writeCache(StringDecoder.decode(byteArrayOf(), 162), data)
            return data
        }

        /**
         * 将对象序列化为 JSON 后在 IO 线程写入缓存。
         */
        private suspend fun writeCache(key: String, value: Any): Boolean {
            withContext(Dispatchers.IO) {
                // A serialization failure becomes null and skips the store.
                try { gson.toJson(value) } catch (e: Exception) { null }?.let { json ->
                    MmkvStore.putValue(key, json)
                    true
                }
            }
            return false
        }

        /**
         * 按键排序拼接非空参数并追加密钥，计算大写摘要作为签名。
         */
        fun buildSignature(params: HashMap<String, String>): String {
            // TreeMap visits keys in natural String order, so the signature does not depend on
            // HashMap iteration order. For example, {b=2, a=1, c=""} is visited as a then b, and c
            // is dropped by the empty check.
            val sorted = TreeMap(params)
            val builder = StringBuilder()
            sorted.forEach { (key, value) ->
                if (!value.isNullOrEmpty()) {
                    builder.append(key).append(Base64Decryptor.decodeString(byteArrayOf(), 6)).append(value)
                        .append(Base64Decryptor.decodeString(byteArrayOf(), 69))
                }
            }
            // After all pairs, a fixed suffix and the device's network identity are appended, so
            // the same params sign differently under a different network identity.
            val signatureBase = builder.append(StringDecoder.decode(byteArrayOf(), 41) + DeviceInfo.getNetworkIdentity()).toString()
            return HashUtils.digestHex(signatureBase).uppercase(Locale.getDefault())
        }

        /**
         * JSONException is declared because JSONObject.put can throw it.
         */
        @Throws(JSONException::class)
        suspend fun requestConfig(params: HashMap<String, String>): ApiResponse {
            // The signature is computed before the sign field is added, so it covers only the
            // entries passed in.
            val sign = buildSignature(params)
            val payloadObject = JSONObject(params.toMap())
            payloadObject.put(Base64Decryptor.decodeString(byteArrayOf(), 21), sign)
            val encryptedPayload = app.bitmap.StringCodec.encode(
                payloadObject.toString()
            )
            return remoteApi.fetchTiwaiConfig(encryptedPayload)
        }

        /**
         * 拉取素材并将各分组展开为单一列表。
         */
        @Throws(JSONException::class)
        suspend fun fetchCachedPages(params: HashMap<String, String>): List<MenuItem> {
            // The entry is added to the caller's map, so it stays there after this function
            // returns.
            params[Base64Decryptor.decodeString(byteArrayOf(), 218)] = Base64Decryptor.decodeString(byteArrayOf(), 231)
            val sign = buildSignature(params)
            val payloadObject = JSONObject(params.toMap())
            payloadObject.put(Base64Decryptor.decodeString(byteArrayOf(), 129), sign)
            val encryptedPayload = app.bitmap.StringCodec.encode(
                payloadObject.toString()
            )
            val response = remoteApi.fetchMaterialConfig(encryptedPayload)
            // Flattens every group's list into a single list, in the map's iteration order. A
            // missing data or materials field gives an empty list.
            return response.data?.materials?.values?.flatten() ?: emptyList()
        }

        /**
         * 读取缓存的 JSON 并反序列化；缓存为空或解析失败时返回 null。
         */
        suspend fun <T> readCached(key: String, clazz: Class<T>): T? = withContext(Dispatchers.IO) {
            try {
                val raw = MmkvStore.getString(key)
                // An empty stored string counts as no cache. Gson parse errors are caught below
                // and also give null.
                if (raw.isEmpty()) null else gson.fromJson(raw, clazz)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * 从 Assets 读取内置配置；读取或解析失败时记录日志并返回 null。
         */
        private suspend fun loadConfigFromAssets(): ApiResponse? {
            return try {
                val stream = AppHolder.getInstance().context.assets
                    .open(Base64Decryptor.decodeString(byteArrayOf(), 95))
                // use closes the buffered source, and with it the asset stream, even when reading
                // throws.
                val json = stream.source().buffer().use { it.readUtf8() }
                gson.fromJson(json, ApiResponse::class.java)
            } catch (e: Exception) {
                Logger2.logWarning(
                    Base64Decryptor.decodeString(byteArrayOf(), 153),
                    Base64Decryptor.decodeString(byteArrayOf(), 165) + e.message
                )
                null
            }
        }


        @Throws(JSONException::class)
        suspend fun fetchPageMap(params: HashMap<String, String>): HashMap<String, List<MenuItem>> {
            // Follows the same request steps as fetchCachedPages but keeps the grouping. Returns
            // an empty map when materials is absent.
            params[StringDecoder.decode(byteArrayOf(), 147)] = Base64Decryptor.decodeString(byteArrayOf(), 189)
            val sign = buildSignature(params)
            val payloadObject = JSONObject(params.toMap())
            payloadObject.put(Base64Decryptor.decodeString(byteArrayOf(), 217), sign)
            val encryptedPayload = app.bitmap.StringCodec.encode(
                payloadObject.toString()
            )
            val materialResponse = remoteApi.fetchMaterialConfig(encryptedPayload)
            return materialResponse.data?.materials ?: hashMapOf()
        }

        @Throws(JSONException::class)
        suspend fun fetchRemotePages(params: HashMap<String, String>): List<MenuItem> {
            // Mirrors fetchCachedPages: it adds one entry to the shared map, signs and encodes the
            // payload, and flattens the returned groups.
            params[Base64Decryptor.decodeString(byteArrayOf(), 134)] = Base64Decryptor.decodeString(byteArrayOf(), 212)
            val sign = buildSignature(params)
            val payloadObject = JSONObject(params.toMap())
            payloadObject.put(Base64Decryptor.decodeString(byteArrayOf(), 139), sign)
            val encryptedPayload = app.bitmap.StringCodec.encode(
                payloadObject.toString()
            )
            val response = remoteApi.fetchMaterialConfig(encryptedPayload)
            return response.data?.materials?.values?.flatten() ?: emptyList()
        }

    }

}
