/*
 * Adds up progress from several downloads into shared counters and forwards the combined values to
 * the owner's current listener.
 */
package app.download.callback

import kotlin.jvm.internal.Ref

class ProgressTracker(
    val bytesRead: Ref.LongRef,
    val contentLength: Ref.LongRef,
    val owner: LifecycleDownloader
) : DownloadListener2 {
    override fun onFailed(e: Throwable) {
        owner.listener?.onFailed(e)
    }

    override fun onSuccess(success: Boolean) {
        owner.listener?.onSuccess(success)
    }

    override fun update(progress: Long, downloadedSize: Long, totalSize: Long) {
        bytesRead.element += progress
        // The chunk equals the running total only on a body's first read, so its length is added
        // once, e.g. chunk 4096 with total 4096.
        if (progress == downloadedSize) {
            contentLength.element += totalSize
        }
        owner.listener?.update(progress, bytesRead.element, contentLength.element)
    }

    override fun onClose() {
    }
}
