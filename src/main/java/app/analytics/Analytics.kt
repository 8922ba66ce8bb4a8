/*
 * Sends analytics through EventReporter in two ways. Counted events go through
 * checkAndIncrementCounter and are then sent with sendEvent and a two-entry parameter map. Fixed
 * events are sent straight away, either as a bare message through sendMessage or through sendEvent
 * with one constant key/value pair. The counter check reads a per-name count from DailyCounter and
 * logs it through SettingStore. It lets the event through only while DailyCounter accepts that
 * count, and then stores the next value. Only trackEvent, trackClick and trackExposure are
 * counted; every other method sends on each call.
 */
package app.analytics

import android.content.Context
import androidx.collection.ArrayMap
import app.binding3.EventReporter
import app.crypto.Base64Decryptor
import app.logging.logEvent
import app.reflection.wrapper.SettingStore
import app.startup.base.AppContextHolder
import com.strings.codec.runtime.StringDecoder
import FormatPackage.ParamBuilder.StringBuilderHelper

/**
 * Unified analytics event tracking.
 * All trackXxx() methods send events via EventReporter.
 */
object Analytics {

    @JvmField
    val TAG = Base64Decryptor.decodeString(
        byteArrayOf(), 63
    )

    /**
     * May return null, and nothing here supplies a fallback Context, so callers must handle that
     * case.
     */
    private fun getContext(): Context? = AppContextHolder.getContext()

    // ==================== Counter Management ====================

    /**
     * Returns true and stores the incremented count of [eventName] while
     * DailyCounter still accepts the current count; otherwise returns false.
     */
    fun checkAndIncrementCounter(eventName: String): Boolean {
        // The count is read before the log and the check, so the logged value is the count from
        // before this call, and the log is written even when the event is then rejected.
        val count = DailyCounter.readCount(eventName)
        val builder = StringBuilder()
        StringBuilderHelper.appendString(byteArrayOf(), 163, builder, eventName)
        SettingStore.logEvent(
            StringDecoder.decryptInitialized(byteArrayOf(), 159),
            StringBuilderHelper.buildIndex(byteArrayOf(), 98, builder, count)
        )

        // A rejected call returns before saveCount, so the stored count stays as it was read and
        // is never pushed past the limit.
        if (!DailyCounter.isCountUnderLimit(count)) {
            return false
        }

        // For example, a stored count of 4 that DailyCounter accepts is saved as 5 and the event
        // goes out; the next call then checks 5.
        DailyCounter.saveCount(eventName, count + 1)
        return true
    }

    // ==================== Event Dispatch ====================

    fun trackEvent(eventName: String, value: String) {
        // The counter is keyed by this decoded name, not by eventName, so all trackEvent calls
        // share one count whatever event name they pass.
        val fullName = Base64Decryptor.decodeString(
            byteArrayOf(), 172
        )
        if (!checkAndIncrementCounter(fullName)) return
        // The reported event name is fixed, so the caller's eventName and value travel as
        // parameters under two decoded keys.
        val params = ArrayMap<String, String>().apply {
            put(
                StringDecoder.decryptInitialized(byteArrayOf(), 133),
                eventName
            )
            put(
                Base64Decryptor.decodeString(
                    byteArrayOf(), 152
                ), value
            )
        }
        EventReporter.sendEvent(fullName, params)
    }

    fun trackClick(fieldName: String, value: String) {
        // Gated the same way as trackEvent: every trackClick call shares one count taken from the
        // decoded name rather than from fieldName.
        val fullName = Base64Decryptor.decodeString(
            byteArrayOf(), 206
        )
        if (!checkAndIncrementCounter(fullName)) return
        val params = ArrayMap<String, String>().apply {
            put(
                StringDecoder.decryptInitialized(byteArrayOf(), 44),
                fieldName
            )
            put(
                Base64Decryptor.decodeString(byteArrayOf(), 91),
                value
            )
        }
        EventReporter.sendEvent(fullName, params)
    }

    fun trackExposure(fieldName: String, value: String) {
        // Gated like trackClick, with fieldName and value as the two parameters.
        val fullName = StringDecoder.decryptInitialized(
            byteArrayOf(), 99
        )
        if (!checkAndIncrementCounter(fullName)) return
        val params = ArrayMap<String, String>().apply {
            put(
                Base64Decryptor.decodeString(
                    byteArrayOf(), 23
                ), fieldName
            )
            put(
                StringDecoder.decryptInitialized(
                    byteArrayOf(), 64
                ), value
            )
        }
        EventReporter.sendEvent(fullName, params)
    }

    fun trackSplashShown() {
        // Bare messages like this one carry no parameters and skip checkAndIncrementCounter, so
        // they are sent on every call.
        EventReporter
            .sendMessage(
                StringDecoder.decryptInitialized(
                    byteArrayOf(), 97
                )
            )
    }

    fun trackLaunch() {
        EventReporter
            .sendMessage(
                StringDecoder.decryptInitialized(
                    byteArrayOf(), 77
                )
            )
    }

    fun trackPause() {
        EventReporter
            .sendMessage(
                StringDecoder.decryptInitialized(
                    byteArrayOf(), 96
                )
            )
    }

    fun trackLoad() {
        EventReporter
            .sendMessage(
                StringDecoder.decryptInitialized(
                    byteArrayOf(), 71
                )
            )
    }

    fun trackRequest() {
        EventReporter
            .sendMessage(
                StringDecoder.decryptInitialized(
                    byteArrayOf(), 56
                )
            )
    }

    fun trackError() {
        EventReporter
            .sendMessage(
                Base64Decryptor.decodeString(
                    byteArrayOf(), 99
                )
            )
    }

    fun trackClose() {
        EventReporter
            .sendMessage(
                StringDecoder.decryptInitialized(
                    byteArrayOf(), 74
                )
            )
    }

    fun trackShow() {
        EventReporter
            .sendMessage(
                Base64Decryptor.decodeString(
                    byteArrayOf(), 81
                )
            )
    }

    fun trackAdInit() {
        // Sends one constant key/value pair with no counter check; trackInstall and trackDownload
        // follow the same shape.
        val params = ArrayMap<String, String>().apply {
            put(
                Base64Decryptor.decodeString(
                    byteArrayOf(), 230
                ),
                Base64Decryptor.decodeString(
                    byteArrayOf(), 240
                )
            )
        }
        EventReporter.sendEvent(
            StringDecoder.decryptInitialized(
                byteArrayOf(), 213
            ), params
        )
    }

    fun trackReward() {
        EventReporter
            .sendMessage(
                StringDecoder.decryptInitialized(
                    byteArrayOf(), 12
                )
            )
    }

    fun trackCancel() {
        EventReporter
            .sendMessage(
                StringDecoder.decryptInitialized(
                    byteArrayOf(), 38
                )
            )
    }

    fun trackInstall() {
        val params = ArrayMap<String, String>().apply {
            put(
                StringDecoder.decryptInitialized(
                    byteArrayOf(), 143
                ),
                StringDecoder.decryptInitialized(byteArrayOf(), 41)
            )
        }
        EventReporter.sendEvent(StringDecoder.decryptInitialized(
            byteArrayOf(), 29
        ), params)
    }

    fun trackDownload() {
        val params = ArrayMap<String, String>().apply {
            put(Base64Decryptor.decodeString(byteArrayOf(), 51), Base64Decryptor.decodeString(byteArrayOf(), 196))
        }
        EventReporter.sendEvent(Base64Decryptor.decodeString(byteArrayOf(), 135), params)
    }

    fun trackUrl(url: String) {
        // The caller's url is the only parameter, and this event is not counted.
        val params = ArrayMap<String, String>().apply {
            put(Base64Decryptor.decodeString(
                byteArrayOf(), 180
            ), url)
        }
        EventReporter.sendEvent(Base64Decryptor.decodeString(
            byteArrayOf(), 81
        ), params)
        params.clear()
    }

    fun trackSkip() {
        // Message-only and uncounted, like trackSplashShown.
        EventReporter
            .sendMessage(Base64Decryptor.decodeString(byteArrayOf(), 65))
    }

    fun trackFinish() {
        EventReporter
            .sendMessage(StringDecoder.decryptInitialized(byteArrayOf(), 76))
    }
}
