package app.network2

import android.os.Build
import androidx.collection.ArrayMap
import app.core.base.AppConfig
import app.logging.TaggedLogger
import app.model.Callback2
import app.network.AesCipher
import app.core.base.network.AgreementItem
import app.core.base.network.AppContextHolder
import app.network.TokenHolder
import app.core.base.network2.options.RetrofitOptions
import guard.strings.cipher.core.impl.StringCipher
import com.strings.codec.runtime.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import retrofit2.Retrofit
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * API 客户端 (OkHttp + Retrofit 封装)
 *
 * 核心特性:
 * - ProxySelector 控制代理: 非直连模式走 DirectProxySelector (NO_PROXY)
 * - HTTP 磁盘缓存, 最大 10MB
 * - CacheControlInterceptor: 改写响应缓存头, 时长 28 天
 * - HeaderInterceptor: 为每个请求注入请求头
 * - 超时配置: 连接 10s, 读写 300s
 * - 按配置缓存 OkHttpClient 实例
 *
 * 引用关系:
 * - 依赖 AesCipher 解密响应字段
 * - 依赖 AppContextHolder 获取应用上下文
 */
object ApiClient {

    /**
     * 解密响应字段所用的密钥 (同时作为 IV 传入)
     */
    private val userAgent = StringDecoder.decryptString(byteArrayOf(), 6)

    /**
     * OkHttpClient 缓存, 仅在同步方法 [getCachedClient] 中访问
     * 键格式: "followRedirects:拦截器标记", 避免重复创建相同配置的客户端
     */
    private val clientCache = ArrayMap<String, OkHttpClient>()

    /**
     * 创建 Retrofit 服务接口的工厂方法
     *
     * @param baseUrl API 基础地址
     * @param serviceClass Retrofit 接口类
     * @param configure 可选的 OkHttpClient 建造者配置回调
     * @return 创建的 Retrofit 服务接口实例
     */
    fun <T> createServiceWithBuilder(
        baseUrl: String,
        serviceClass: Class<T>,
        configure: Callback2<OkHttpClient.Builder>? = null
    ): T = buildRetrofit(baseUrl, createOkHttpClient(configure)).create(serviceClass)

    /**
     * 使用缓存的 OkHttpClient 创建 Retrofit 服务接口
     *
     * @param baseUrl API 基础地址
     * @param serviceClass Retrofit 接口类
     * @param followRedirect 是否跟随重定向 (默认 false)
     * @param enableCache 是否添加缓存控制拦截器 (默认 false)
     * @return 创建的 Retrofit 服务接口实例
     */
    fun <T> createService(baseUrl: String, serviceClass: Class<T>, followRedirect: Boolean = false, enableCache: Boolean = false): T =
        buildRetrofit(baseUrl, getCachedClient(followRedirect, enableCache)).create(serviceClass)

    /**
     * 生成 OkHttpClient 的缓存键
     * 格式: "followRedirect:enableCache"
     */
    private fun cacheKey(followRedirect: Boolean, enableCache: Boolean) = "$followRedirect:$enableCache"

    /**
     * 构造 Retrofit 实例
     * 配置 RxJava3 CallAdapter (io 调度器) 和 Converter
     *
     * @param baseUrl API 基础地址
     * @param client OkHttpClient 实例
     * @return 配置好的 Retrofit 实例
     */
    fun buildRetrofit(baseUrl: String, client: OkHttpClient): Retrofit = Retrofit.Builder().apply {
        client(client); baseUrl(baseUrl)
        addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()); oOoo0O00(RetrofitOptions.create())
    }.build()

    /**
     * 解析响应 JSON 中的加密字段
     * 若包含加密字段且非空, 使用 AesCipher 解密,
     * 并按解密结果的前缀以 JSONArray 或 JSONObject 写回
     *
     * @param responseString 原始 JSON 响应字符串
     * @return 解密后的 JSON 字符串
     */
    @Throws(JSONException::class)
    fun unwrapJson(responseString: String): String {
        if (responseString.isEmpty()) return responseString
        val jsonObject = JSONObject(responseString)
        if (jsonObject.has(StringCipher.decode(byteArrayOf(), 110))) {
            val str = jsonObject.getString(StringCipher.decode(byteArrayOf(), 41))
            if (str.isNotEmpty()) {
                val decrypt = AesCipher.decrypt(str, userAgent, userAgent)
                if (decrypt.startsWith(StringDecoder.decryptString(byteArrayOf(), 156))) jsonObject.put(StringDecoder.decryptString(byteArrayOf(), 173), JSONArray(decrypt))
                else jsonObject.put(StringCipher.decode(byteArrayOf(), 131), JSONObject(decrypt))
                return jsonObject.toString()
            }
        }
        return responseString
    }

    /**
     * 创建带完整配置的 OkHttpClient
     *
     * 配置顺序:
     * 1. Dispatcher: 连接调度器 (单例复用)
     * 2. ProxySelector: 非直连模式走 DirectProxySelector
     * 3. Cache: HTTP 磁盘缓存
     * 4. HeaderInterceptor: 注入请求头
     * 5. 日志拦截器: BODY 级别
     *
     * @param configure 可选的配置回调, 用于追加拦截器等额外配置
     * @return 构建好的 OkHttpClient 实例
     */
    fun createOkHttpClient(configure: Callback2<OkHttpClient.Builder>? = null): OkHttpClient {
        return OkHttpClient.Builder().apply {
            dispatcher(dispatcher)
            if (AppConfig.instance.config.isDirectMode.not()) proxySelector(DirectProxySelector())
            cache(cache)
            addInterceptor(HeaderInterceptor(StringDecoder.decryptString(byteArrayOf(), 173) + Build.VERSION.SDK_INT + ';'))
            connectTimeout(10L, TimeUnit.SECONDS); writeTimeout(300L, TimeUnit.SECONDS); readTimeout(300L, TimeUnit.SECONDS); retryOnConnectionFailure(true)
            addInterceptor(okhttp3.logging.HttpLoggingInterceptor(LoggerAdapter()).apply { level = okhttp3.logging.HttpLoggingInterceptor.Level.BODY })
            configure?.accept(this)
        }.build()
    }

    /**
     * 获取缓存的 OkHttpClient (同步方法, 线程安全)
     *
     * @param followRedirect 是否跟随重定向
     * @param enableCache 是否启用缓存控制拦截器
     * @return 缓存或新创建的 OkHttpClient 实例
     */
    @Synchronized
    fun getCachedClient(followRedirect: Boolean = false, enableCache: Boolean = false): OkHttpClient =
        clientCache.getOrPut(cacheKey(followRedirect, enableCache)) {
            createOkHttpClient { builder ->
                if (followRedirect.not()) builder.followRedirects(false).followSslRedirects(false)
                if (enableCache) builder.addInterceptor(CacheControlInterceptor())
            }
        }

    /**
     * 所有 OkHttpClient 共享的 Dispatcher, 首次使用时创建
     */
    private val dispatcher by lazy { Dispatcher() }

    /**
     * 所有 OkHttpClient 共享的 HTTP 磁盘缓存, 首次使用时创建 (同一目录只能有一个 Cache 实例)
     */
    private val cache by lazy { Cache(File(AppContextHolder.instance.context.cacheDir, StringCipher.decode(byteArrayOf(), 205)), 10L shl 20) }

    /**
     * 缓存控制拦截器
     * 当 AgreementItem 未满足时, 移除并改写响应头, 附带缓存有效期
     * 缓存时长: 28 天 (以秒计)
     *
     * 引用关系: 在 getCachedClient 的 configure 中添加
     */
    class CacheControlInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            if (AgreementItem.instance.isAccepted.not()) {
                val stringBuilder = StringBuilder()
                stringBuilder.append(StringCipher.decode(byteArrayOf(), 244)).append(TimeUnit.DAYS.toSeconds(28))
            return response.newBuilder().removeHeader(StringDecoder.decryptString(byteArrayOf(), 119)).header(StringDecoder.decryptString(byteArrayOf(), 193), stringBuilder.toString()).build()
            }
            return response
        }
    }

    /**
     * 请求头注入拦截器
     *
     * @param headerValue 要注入的请求头值, 若为空则不修改请求
     */
    class HeaderInterceptor(val headerValue: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            return if (headerValue.isNotEmpty()) chain.proceed(request.newBuilder().header(StringDecoder.decryptString(byteArrayOf(), 112), headerValue).method(request.method(), request.body()).build())
            else chain.proceed(request)
        }
    }

    /**
     * 直连代理选择器
     * 覆写 select 方法始终返回 Proxy.NO_PROXY, 所有请求直连不走代理
     */
    class DirectProxySelector : ProxySelector() {
        override fun select(uri: URI): List<Proxy> = arrayListOf(Proxy.NO_PROXY)
        override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
    }

    /**
     * OkHttp 日志适配器
     * 将日志拦截器的输出通过 TaggedLogger 输出
     */
    class LoggerAdapter : okhttp3.logging.HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            TaggedLogger.logEvent(TokenHolder.instance, StringCipher.decode(byteArrayOf(), 250), message)
        }
    }
}
