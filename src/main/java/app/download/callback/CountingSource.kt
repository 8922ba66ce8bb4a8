/*
 * Wraps a source so each read adds its byte count to a running total and passes the chunk, that
 * total and the body's length to the listener.
 */
package app.download.callback

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class CountingSource(source: Source, val responseBody: ProgressResponseBody) : ForwardingSource(source) {
    var bytesRead = 0L
    var contentLength = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead = super.read(sink, byteCount)
        // End of stream (-1) is reported as a 0-byte chunk, but -1 is still returned so the caller
        // sees the end.
        val bytesReadValue = if (bytesRead == -1L) 0L else bytesRead
        contentLength = responseBody.delegate.contentLength()
        this.bytesRead += bytesReadValue
        responseBody.listener.update(bytesReadValue, this.bytesRead, contentLength)
        return bytesRead
    }
}
