/*
 * Receives WebView download requests. Requests with an empty URL or a non-positive length are
 * logged and dropped. The rest go to a DownloadProvider fetched through the ARouter instance.
 */
package app.route.nav

import android.webkit.DownloadListener
import app.crypto.Base64Decryptor
import app.logging2.Logger2
import com.strings.codec.runtime.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter as ArouterRouter

class DownloadHandler: DownloadListener {

    /**
     * Resolved once, on first access; the safe cast leaves null when the route yields no
     * DownloadProvider, and that null is kept as the lazy value too.
     */
    private val serviceLazy = lazy {
        ArouterRouter.getInstance().build(Base64Decryptor.decodeString(byteArrayOf(), 51)).navigation() as? DownloadProvider
    }

    private val service: DownloadProvider?
        get() = serviceLazy.value

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        if (url.isNullOrEmpty()) {
            Logger2.logInfoMessage(Base64Decryptor.decodeString(byteArrayOf(), 39))
            return
        }
        // A length of 0 stops here, as does any negative value.
        if (contentLength <= 0) {
            Logger2.logInfoMessage(StringDecoder.decryptString(byteArrayOf(), 209))
            return
        }
        if (service != null) {
            Logger2.logDebugMessage(StringDecoder.decryptString(byteArrayOf(), 243).plus(url).plus("]"))
            service?.handleDownloadUrl(url)
        } else {
            Logger2.logInfoMessage(Base64Decryptor.decodeString(byteArrayOf(), 250))
        }
    }

}
