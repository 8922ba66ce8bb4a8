/*
 * Declares a router-provided service that checks a download URL asynchronously and starts handling
 * one.
 */
package app.route.nav

import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.rxjava3.core.Single

interface DownloadProvider : IProvider {
    fun checkDownload(url: String): Single<CheckResult>
    fun handleDownloadUrl(url: String)

    data class CheckResult(private val code: Int, private val message: String) {
        fun getCodeValue() = code
        fun getDetail() = message
        // True only when the code equals 8.
        fun isFinal() = code == 8
    }
}
