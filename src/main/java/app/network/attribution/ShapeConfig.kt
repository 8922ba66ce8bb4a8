/*
 * Lazily builds one shared Retrofit client and hands out AttributionApi instances from it. The
 * first getApi call triggers construction: an OkHttp client from ApiClient, a decoded base URL, an
 * RxJava3 call adapter and a Gson converter. Later calls reuse that same Retrofit.
 */
package app.network.attribution

import app.crypto.Base64Decryptor
import ooO0OoO.oOO0OOo.o0Oo00o.oOoo0O00.ooO0Oo0O.network.ApiClient
import retrofit2.converter.gson.GsonConverterFactory as ConverterFactoryHolder
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory as RxCallAdapterFactory
import com.strings.codec.runtime.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object ShapeConfig {

    /**
     * Kotlin's default lazy is synchronized, so the builder runs once even if several threads call
     * getApi at the same time.
     */
    private val serviceLazy = lazy {
        val client: OkHttpClient = ApiClient.getClient(true, false)
        val builder = Retrofit.Builder()
        builder.baseUrl(StringDecoder.decode(byteArrayOf(), 233))
        builder.client(client)
        // Calls from the created API subscribe on the io scheduler, so callers need not add
        // subscribeOn themselves.
        val callAdapterFactory = RxCallAdapterFactory.createWithScheduler(Schedulers.io())
        builder.callAdapterFactories().add(callAdapterFactory)
        val converterFactory = ConverterFactoryHolder.create()
        builder.converterFactories().add(converterFactory)
        builder.build()
    }

    private val label = Base64Decryptor.decrypt(byteArrayOf(), 11)

    private fun getService(): Retrofit {
        return serviceLazy.value
    }

    /**
     * Retrofit.create runs on every call, so each caller gets a new proxy backed by the one shared
     * Retrofit and OkHttp client.
     */
    fun getApi(): AttributionApi = getService().create(AttributionApi::class.java)
}
