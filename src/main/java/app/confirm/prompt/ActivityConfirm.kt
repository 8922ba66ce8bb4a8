/*
 * Tracks an event, then suspends until a listener registered through PreloadManager for the
 * activity reports an ad load (false) or an ad impression (true). The timeout comes from
 * AppConfigHolder and defaults to 15 seconds. After resuming, three more registrations follow, and
 * the outcome is wrapped in a successful Result.
 */
package app.confirm.prompt

import ad.manager.LogSink
import androidx.fragment.app.FragmentActivity
import app.binding3.EventReporter
import app.crypto.Base64Decryptor
import app.page.state.holder.PageState
import app.preload.impl.PreloadManager
import app.setup.AppConfigHolder
import com.strings.codec.runtime.StringDecoder
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ActivityConfirm(private val cancelable : Boolean, activity : FragmentActivity) : NotifyPermissionBase<FragmentActivity>(
    activity
) {
    override fun tag(): String= Base64Decryptor.decodeString(byteArrayOf(), 244)

    /**
     * A missing or non-numeric config value falls back to 15 seconds, giving 15000 ms; a
     * configured 30 gives 30000.
     */
    override fun timeout(): Long = AppConfigHolder.instance.getConfig(Base64Decryptor.decodeString(byteArrayOf(), 6))?.toLongOrNull().let{ i -> (i ?: 15L) * 1000L }

    override suspend fun confirm(): Result<Boolean> {
        // The key depends on cancelable, so the two modes are reported under different keys.
        EventReporter.trackEvent(StringDecoder.decryptString(byteArrayOf(), 227), mapOf((Base64Decryptor.decodeString(byteArrayOf(), 77) + if(cancelable) Base64Decryptor.decodeString(byteArrayOf(), 147)
                             else StringDecoder.decryptString(byteArrayOf(), 96))
                             to StringDecoder.decryptString(byteArrayOf(), 41)))

        var listener: LogSink? = null
        // Suspends until the listener reports the outcome of the page.
        val iconConfirm = suspendCancellableCoroutine<Boolean> { cont ->

            listener = object : LogSink() {
                override fun onAdLoaded(page : PageState) {
                    super.onAdLoaded(page)
                    // Only the first callback to arrive can resume. isActive prevents a second
                    // resume or one after cancellation, and clearing listener drops the reference.
                    if (cont.isActive) cont.resume(false)
                    listener = null
                }

                override fun onAdImpression(page : PageState) {
                    super.onAdImpression(page)
                    if (cont.isActive) cont.resume(true)
                    listener = null
                }
            }
            PreloadManager.instance().registerListener(activity, if(cancelable) StringDecoder.decryptString(byteArrayOf(), 184) else Base64Decryptor.decodeString(byteArrayOf(), 94), listener!!)
        }

        // These calls run only after iconConfirm has resolved, so they cannot change the returned
        // value.
        PreloadManager.instance().registerListener(activity, if(cancelable) Base64Decryptor.decodeString(byteArrayOf(), 166) else Base64Decryptor.decodeString(byteArrayOf(), 88), LogSink())
        PreloadManager.instance().registerListener(activity, Base64Decryptor.decodeString(byteArrayOf(), 180), LogSink())
        PreloadManager.instance().registerListener(activity, StringDecoder.decryptString(byteArrayOf(), 115), LogSink())

        return Result.success(iconConfirm)
    }
}
