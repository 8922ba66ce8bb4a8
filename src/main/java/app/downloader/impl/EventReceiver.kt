/*
 * Listens for download broadcasts and forwards completed downloads to DownloadHelper. Each action
 * name, extra key and log tag is produced at runtime by StringDecoder or Base64Decryptor. One
 * action reads a positive download id, logs it, queries the download and passes the result to
 * handleCompleted. Another action only logs its id. An AtomicBoolean keeps register and unregister
 * from acting twice.
 */
package app.downloader.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.crypto.Base64Decryptor
import app.logging2.Logger2
import com.strings.codec.runtime.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class EventReceiver(context: Context) : BroadcastReceiver() {
    /**
     * Holding the application context means register and unregister always use the same long-lived
     * context, whatever context was passed in.
     */
    private val appContext: Context = context.applicationContext

    /**
     * Every access decodes the tag again and fetches a logger for it.
     */
    val taskStore: Logger2.TagLogger
        get() {

            val encodedString = byteArrayOf()
            val decodedTag = StringDecoder.decryptString(encodedString, 90)

            return Logger2.getLogger(decodedTag)
        }

    private val registered = AtomicBoolean(false)

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        // Branch values are decoded on each broadcast and compared in order, so the first branch
        // whose string equals the action wins.
        when (intent.action) {
            StringDecoder.decryptString(byteArrayOf(), 77) -> {
                // Nothing to do for this action.
            }
            StringDecoder.decryptString(byteArrayOf(), 85) -> {
                // A missing extra yields -1, and the check below then skips the event, as it does
                // for zero.
                val downloadId = intent.getLongExtra(
                    Base64Decryptor.decodeString(base64Bytes = byteArrayOf(), key = 16), -1L
                )
                if (downloadId > 0L) {
                    val encodedString = byteArrayOf()
                    val decodedTag = Base64Decryptor.decodeString(encodedString, 225)

                    taskStore.errorMessage("$decodedTag$downloadId")

                    DownloadHelper.instance.let {
                        // The download is queried first, and its result goes to handleCompleted
                        // together with the id.
                        it.handleCompleted(downloadId, it.queryDownload(downloadId))
                    }
                }
            }
            // This action is only logged; DownloadHelper is not called.
            Base64Decryptor.decodeString(base64Bytes = byteArrayOf(), key = 137) -> {
                val downloadId = intent.getLongExtra(
                    Base64Decryptor.decodeString(base64Bytes = byteArrayOf(), key = 37), -1L
                )
                if (downloadId > 0L) {
                    val encodedString = byteArrayOf()
                    val decodedTag = Base64Decryptor.decodeString(encodedString, 234)

                    taskStore.wtfMessage("$decodedTag$downloadId")
                }
            }
        }
    }

    /**
     * 注册广播接收器（幂等）。
     */
    fun register() {
        // compareAndSet lets exactly one caller register, even if several calls race.
        if (!registered.compareAndSet(false, true)) return
        val filter = IntentFilter().apply {
            val encodedString = byteArrayOf()
            addAction(StringDecoder.decryptString(encodedString, 17))
            addAction(Base64Decryptor.decodeString(base64Bytes = byteArrayOf(), key = 54))
        }
        appContext.registerReceiver(this, filter)
    }

    /**
     * 取消注册广播接收器（幂等）。
     */
    fun unregister() {
        // Returns early when not registered, so unregisterReceiver is never called for a receiver
        // that is not registered, which Android would reject with IllegalArgumentException.
        if (!registered.compareAndSet(true, false)) return
        appContext.unregisterReceiver(this)
    }
}
