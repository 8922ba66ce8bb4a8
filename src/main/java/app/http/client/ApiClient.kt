/*
 * Hands out Retrofit service proxies through one shared instance, caching one Retrofit per base
 * URL. The first build creates a single OkHttpClient with 30-second timeouts, a logging
 * interceptor and, when an SSL context can be made, a socket factory backed by the platform
 * default trust manager. Every later Retrofit reuses that client, with Gson for bodies and RxJava
 * 3 call adapters. Clearing services empties only the URL cache.
 */
package app.http.client

import app.crypto.Base64Decryptor
import app.net.logging.LoggingInterceptor
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.jvm.JvmStatic
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * API客户端管理类
 * 统一管理Retrofit实例，支持动态baseUrl
 */
class ApiClient private constructor() {

    /**
     * Built lazily by the first buildRetrofit call; clearServices does not reset it.
     */
    private var client: OkHttpClient? = null
    private val services = HashMap<String, Retrofit>()
    var headers: HashMap<String, String>? = null

    /**
     * The object initialises on first access, so the singleton is created when instance is first
     * read.
     */
    object Holder {
        val instance = ApiClient()
    }

    companion object {
        @JvmStatic
        val instance: ApiClient
            get() = Holder.instance
    }

    /**
     * 构建Retrofit实例，支持传入动态baseUrl
     */
    private fun buildRetrofit(baseUrl: String): Retrofit {
        if (client == null) {
            val builder = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(createCacheInterceptor())  // 日志拦截器
            // 能创建 SSLSocketFactory 时才应用到 OkHttpClient
            val sslSocketFactory = createSslSocketFactory()
            // When createSslSocketFactory returns null, OkHttp keeps its default TLS setup.
            sslSocketFactory?.let {
                builder.sslSocketFactory(it,  defaultTrustManager())
            }
             client = builder.build()
        }

        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.client(client!!)
        retrofitBuilder.baseUrl(baseUrl)
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        retrofitBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        return retrofitBuilder.build()

    }

    /**
     * 创建日志拦截器
     */
    private fun createCacheInterceptor(): okhttp3.Interceptor {
        return LoggingInterceptor.Builder()
            .setExecutor(Executors.newCachedThreadPool())   // 自定义线程池
            .setLoggingEnabled(true)                        // 是否启用全局日志输出
            .setLogBodyEnabled(true)                        // 是否输出 body
            .setDefaultTag(Base64Decryptor.decodeString(byteArrayOf(), 160))           // 日志 tag
            .build()
    }

    private fun createSslSocketFactory(): SSLSocketFactory? {
        var sslSocketFactory: SSLSocketFactory? = null
        try {
            val sslContext = SSLContext.getInstance(Base64Decryptor.decodeString(byteArrayOf(), 105))
            // Null key managers mean no client certificate is offered.
            sslContext.init(null, arrayOf(defaultTrustManager()), SecureRandom())
            sslSocketFactory = sslContext.socketFactory
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sslSocketFactory
    }

    private fun defaultTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the system's default trusted certificates.
        factory.init(null as KeyStore?)
        // first() throws NoSuchElementException if the factory returns no X509TrustManager.
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    /**
     * 获取API服务实例
     */
    fun <T> getService(baseUrl: String, serviceClass: Class<T>): T {
        // Two calls with the same baseUrl build Retrofit once; the second only calls create on the
        // cached one.
        var retrofit = services[baseUrl]
        if (retrofit == null) {
            retrofit = buildRetrofit(baseUrl)
            services[baseUrl] = retrofit
        }
        return retrofit.create(serviceClass)
    }

    /**
     * 清除所有缓存的服务
     */
    fun clearServices() {
        // The next getService rebuilds Retrofit but reuses the existing client.
        services.clear()
    }
}
