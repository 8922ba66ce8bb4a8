/*
 * Wraps a response body and keeps its length and type, so its source counts bytes through
 * CountingSource.
 */
package app.download.callback

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

// 创建一个 ResponseBody 的子类，用于计算下载进度
class ProgressResponseBody(
    val delegate: ResponseBody,
    val listener: DownloadListener2
) : ResponseBody() {

    var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long = delegate.contentLength()

    override fun contentType(): MediaType? = delegate.contentType()

    /**
     * The source is created once and cached, so later calls return the same buffer and count no
     * byte twice.
     */
    override fun source(): BufferedSource {
        var source = bufferedSource
        if (source == null) {
            source = CountingSource(delegate.source(), this).buffer()
            // Requesting Long.MAX_VALUE makes the buffer pull the whole body on the first call,
            // firing the progress updates right then.
            source.request(Long.MAX_VALUE)
            bufferedSource = source
        }
        return source
    }
}
