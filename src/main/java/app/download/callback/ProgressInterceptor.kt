/*
 * Replaces each response body with a ProgressResponseBody so reading it reports progress, keeping
 * the status and headers.
 */
package app.download.callback

import okhttp3.Interceptor
import okhttp3.Response

// 接收方需要创建一个拦截器，拦截响应并替换响应体
class ProgressInterceptor(val listener: DownloadListener2) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // A response with a null body throws here because of the non-null assertion.
        val originalResponse = chain.proceed(chain.request())
        return originalResponse.newBuilder()
            .body(ProgressResponseBody(originalResponse.body!!, listener))
            .build()
    }
}
