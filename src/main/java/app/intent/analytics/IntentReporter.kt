/*
 * Turns app intents and caller-supplied values into analytics events: each public method builds a
 * fresh string map and passes it to EventReporter.trackEvent, or, for common parameters, to
 * AnalyticsManager. The four intent-based methods share collectExtras, which reads a fixed set of
 * string extras, and its defaultsOnly flag chooses which set of keys those values are stored
 * under. Several methods also add a value that depends on DeviceStateHelper.isLiveWallpaperActive,
 * checked at call time. No mutable state is kept between calls, so the methods can be called in
 * any order.
 */
package app.intent.analytics

import android.content.Intent
import com.strings.codec.runtime.StringDecoder
import app.analytics2.AnalyticsManager
import app.startup.base.AppContextHolder
import app.lifecycle.coroutines.DeviceStateHelper
import app.binding3.EventReporter
import app.async.support.Done as ActionDone
import app.async.support.Skipped as ActionSkipped
import app.async.support.runIfMatching
import app.crypto.Base64Decryptor

object IntentReporter {

    private val sentinelText: String = StringDecoder.decryptString(
        byteArrayOf(), 140
    )

    /**
     * Reads the intent's string extras into a parameter map.
     * Each value goes under its first key normally and under its second key when [defaultsOnly] is true.
     */
    private fun collectExtras(intent: Intent, defaultsOnly: Boolean = false): MutableMap<String, String?> {
        // Values are nullable because the first four extras keep null when missing, so the
        // event-sending callers drop nulls before calling trackEvent.
        val result = mutableMapOf<String, String?>()

        val firstExtra = intent.getStringExtra(Base64Decryptor.decodeString(byteArrayOf(), 51))
        val secondExtra = intent.getStringExtra(Base64Decryptor.decodeString(byteArrayOf(), 71))
        val thirdExtra = intent.getStringExtra(Base64Decryptor.decodeString(byteArrayOf(), 210))
        val fourthExtra = intent.getStringExtra(StringDecoder.decryptString(byteArrayOf(), 204))
        // From here on, a missing extra falls back to the empty string, so these four never put a
        // null into the map.
        val fifthExtra = intent.getStringExtra(Base64Decryptor.decodeString(byteArrayOf(), 127)) ?: ""
        val sixthExtra = intent.getStringExtra(Base64Decryptor.decodeString(byteArrayOf(), 117)) ?: ""
        val seventhExtra    = intent.getStringExtra(Base64Decryptor.decodeString(byteArrayOf(), 234)) ?: ""
        val eighthExtra     = intent.getStringExtra(StringDecoder.decryptString(byteArrayOf(), 88)) ?: ""

        (if (defaultsOnly) {
            ActionSkipped
        } else {
            result[Base64Decryptor.decodeString(byteArrayOf(), 92)] = sixthExtra
            ActionDone(Unit)
        }).let { action -> when (action) {
            is ActionDone -> action.execute()
            ActionSkipped -> { result[StringDecoder.decryptString(byteArrayOf(), 228)] = sixthExtra }
        } }

        (if (defaultsOnly) {
            ActionSkipped
        } else {
            result[Base64Decryptor.decodeString(byteArrayOf(), 167)] = fifthExtra
            ActionDone(Unit)
        }).let { action -> when (action) {
            is ActionDone -> action.execute()
            ActionSkipped -> { result[StringDecoder.decryptString(byteArrayOf(), 5)] = fifthExtra }
        } }

        (if (defaultsOnly) {
            ActionSkipped
        } else {
            result[StringDecoder.decryptString(byteArrayOf(), 203)] = eighthExtra
            ActionDone(Unit)
        }).let { action -> when (action) {
            is ActionDone -> action.execute()
            ActionSkipped -> { result[StringDecoder.decryptString(byteArrayOf(), 143)] = eighthExtra }
        } }

        (if (defaultsOnly) {
            ActionSkipped
        } else {
            result[Base64Decryptor.decodeString(byteArrayOf(), 20)] = firstExtra
            ActionDone(Unit)
        }).let { action -> when (action) {
            is ActionDone -> action.execute()
            ActionSkipped -> { result[StringDecoder.decryptString(byteArrayOf(), 229)] = firstExtra }
        } }

        (if (defaultsOnly) {
            ActionSkipped
        } else {
            result[StringDecoder.decryptString(byteArrayOf(), 77)] = secondExtra
            ActionDone(Unit)
        }).let { action -> when (action) {
            is ActionDone -> action.execute()
            ActionSkipped -> { result[StringDecoder.decryptString(byteArrayOf(), 87)] = secondExtra }
        } }

        (if (defaultsOnly) {
            ActionSkipped
        } else {
            result[StringDecoder.decryptString(byteArrayOf(), 161)] = thirdExtra
            ActionDone(Unit)
        }).let { action -> when (action) {
            is ActionDone -> action.execute()
            ActionSkipped -> { result[Base64Decryptor.decodeString(byteArrayOf(), 86)] = thirdExtra }
        } }

        (if (defaultsOnly) {
            ActionSkipped
        } else {
            result[Base64Decryptor.decodeString(byteArrayOf(), 20)] = fourthExtra
            ActionDone(Unit)
        }).let { action -> when (action) {
            is ActionDone -> action.execute()
            ActionSkipped -> { result[Base64Decryptor.decodeString(byteArrayOf(), 94)] = fourthExtra }
        } }

        (if (defaultsOnly) {
            ActionSkipped
        } else {
            result[StringDecoder.decryptString(byteArrayOf(), 213)] = seventhExtra
            ActionDone(Unit)
        }).let { action -> when (action) {
            is ActionDone -> action.execute()
            ActionSkipped -> { result[Base64Decryptor.decodeString(byteArrayOf(), 26)] = seventhExtra }
        } }

        (if (DeviceStateHelper.isLiveWallpaperActive(AppContextHolder.getContext())) {
            result[Base64Decryptor.decodeString(byteArrayOf(), 24)] = Base64Decryptor.decodeString(byteArrayOf(), 197)
            ActionDone(Unit)
        } else {
            ActionSkipped
        }).let { action -> when (action) {
            is ActionDone -> action.execute()
            ActionSkipped -> { result[Base64Decryptor.decodeString(byteArrayOf(), 232)] = Base64Decryptor.decodeString(byteArrayOf(), 174) }
        } }

        return result
    }

    fun reportIntentExtras(deepLink: Intent) {
        val source = collectExtras(deepLink)
        if (source.isNotEmpty()) {
            // Filter out null values
            val filtered = mutableMapOf<String, String>()
            // Only non-null values are copied, because trackEvent takes Map<String, String>. An
            // absent first-to-fourth extra is left out of the event instead of being sent as null.
            for ((k, v) in source) {
                if (v != null) filtered[k] = v
            }
            EventReporter.trackEvent(
                StringDecoder.decryptString(byteArrayOf(), 153),
                filtered
            )
            ActionDone(Unit)
        } else {
            ActionSkipped
        }
    }

    fun logEvent(eventName: String, clickId: String?) {
        // The map is mutable so that a click-id entry can be added after it is built. The second
        // entry records whether a live wallpaper is active when the event is logged.
        val params = mutableMapOf(
                StringDecoder.decryptString(byteArrayOf(), 120) to eventName,
                StringDecoder.decryptString(byteArrayOf(), 29) to (if (DeviceStateHelper.isLiveWallpaperActive(AppContextHolder.getContext())) {
                StringDecoder.decryptString(byteArrayOf(), 39)
            } else {
                StringDecoder.decryptString(byteArrayOf(), 125)
            })
            )
        // The predicate passed to runIfMatching accepts only a clickId of length greater than
        // zero, so an empty string adds no click-id entry.
        clickId.runIfMatching({ it.length > 0 }, { params[Base64Decryptor.decodeString(byteArrayOf(), 124)] = it })
        EventReporter.trackEvent(
            StringDecoder.decryptString(byteArrayOf(), 128),
            params
        )
    }

    fun reportPageView(screenName: String, detail: String) {
        // The middle entry has a fixed value; only the first and last entries come from the
        // caller.
        val params = mapOf(
            Base64Decryptor.decodeString(byteArrayOf(), 227) to screenName,
            StringDecoder.decryptString(byteArrayOf(), 7) to Base64Decryptor.decodeString(byteArrayOf(), 242),
            Base64Decryptor.decodeString(byteArrayOf(), 176) to detail
        )
        EventReporter.trackEvent(Base64Decryptor.decodeString(byteArrayOf(), 68), params)
    }

    fun registerCommonParams(deepLink: Intent) {
        // defaultsOnly = true stores every extra under its alternate key. Values are not filtered
        // here, so null entries from missing extras stay in the map given to trackCommonParameter.
        val source = collectExtras(deepLink, defaultsOnly = true)
        if (source.isNotEmpty()) {
            AnalyticsManager.getInstance().trackCommonParameter(source as MutableMap<String, Any>)
            ActionDone(Unit)
        } else {
            ActionSkipped
        }
    }

    fun reportPushExtras(deepLink: Intent) {
        // Builds the same parameters as reportIntentExtras; only the event name passed to
        // trackEvent differs.
        val source = collectExtras(deepLink)
        if (source.isNotEmpty()) {
            // Nulls are dropped here for the same reason as in reportIntentExtras.
            val filtered = mutableMapOf<String, String>()
            for ((k, v) in source) {
                if (v != null) filtered[k] = v
            }
            EventReporter.trackEvent(
                StringDecoder.decryptString(byteArrayOf(), 242),
                filtered
            )
            ActionDone(Unit)
        } else {
            ActionSkipped
        }
    }

    fun logTimedEvent(group: String, screen: String, duration: Long) {
        // screen is stored under two keys, and duration is sent as decimal text, e.g. 1500L
        // becomes "1500".
        val params = mapOf(
            StringDecoder.decryptString(byteArrayOf(), 53) to group,
            StringDecoder.decryptString(byteArrayOf(), 132) to screen,
            StringDecoder.decryptString(byteArrayOf(), 131) to duration.toString(),
            Base64Decryptor.decodeString(byteArrayOf(), 62) to screen
        )
        EventReporter.trackEvent(
            StringDecoder.decryptString(byteArrayOf(), 205),
            params
        )
    }

    fun logSimpleEvent(eventType: String, detail: String) {
        // Both entries come straight from the caller, and no device state is added.
        val params = mapOf(
            Base64Decryptor.decodeString(byteArrayOf(), 8) to eventType,
            StringDecoder.decryptString(byteArrayOf(), 146) to detail
        )
        EventReporter.trackEvent(
            Base64Decryptor.decodeString(byteArrayOf(), 113),
            params
        )
    }

    fun logEventName(eventName: String) {
        // The empty clickId fails the length check in logEvent, so this event carries only the
        // name and the wallpaper flag.
        logEvent(eventName, "")
    }

    fun trackCampaignIntent(deepLink: Intent, firstValue: String, secondValue: String, thirdValue: String, fourthValue: String) {
        // A non-empty value for this extra means the intent is not reported
        val existingExtra = deepLink.getStringExtra(Base64Decryptor.decodeString(byteArrayOf(), 50))
        // Both a missing extra and an empty one fall through to reporting. Only a non-empty value
        // returns early, before any extras are read.
        if (existingExtra != null) {
            if (existingExtra.isNotEmpty()) return
        }

        val extras = collectExtras(deepLink)
        if (extras.isNotEmpty()) {
            // Each caller value is added only when it is non-empty. Because these writes follow
            // collectExtras, a caller value replaces any extra already stored under the same key.
            firstValue.runIfMatching({ it.length > 0 }, { extras[StringDecoder.decryptString(byteArrayOf(), 197)] = firstValue })
            secondValue.runIfMatching({ it.length > 0 }, { extras[StringDecoder.decryptString(byteArrayOf(), 83)] = secondValue })

            fourthValue.runIfMatching({ it.length > 0 }, { extras[StringDecoder.decryptString(byteArrayOf(), 182)] = fourthValue })

            thirdValue.runIfMatching({ it.length > 0 }, { extras[Base64Decryptor.decodeString(byteArrayOf(), 13)] = thirdValue })

            // Drops the nulls that collectExtras leaves for missing first-to-fourth extras, so the
            // event map holds only strings.
            val filtered = mutableMapOf<String, String>()
            for ((k, v) in extras) {
                if (v != null) filtered[k] = v
            }
            EventReporter.trackEvent(
                StringDecoder.decryptString(byteArrayOf(), 165),
                filtered
            )
            ActionDone(Unit)
        } else {
            ActionSkipped
        }
    }

    fun logCampaign(firstValue: String, secondValue: String, thirdValue: String) {
        // Uses only the three caller values plus the wallpaper flag; no intent is read.
        val params = mapOf(
            StringDecoder.decryptString(byteArrayOf(), 187) to firstValue,
            StringDecoder.decryptString(byteArrayOf(), 106) to secondValue,
            Base64Decryptor.decodeString(byteArrayOf(), 55) to thirdValue,
            StringDecoder.decryptString(byteArrayOf(), 138) to (if (DeviceStateHelper.isLiveWallpaperActive(AppContextHolder.getContext())) {
                StringDecoder.decryptString(byteArrayOf(49), 8)
            } else {
                StringDecoder.decryptString(byteArrayOf(-22), 85)
            })
        )
        EventReporter.trackEvent(
            Base64Decryptor.decodeString(byteArrayOf(), 26),
            params
        )
    }

    fun logSourceEvent(eventName: String, param: String) {
        // Mixes two caller values, one fixed value and the wallpaper flag evaluated at call time.
        val params = mapOf(
            Base64Decryptor.decodeString(byteArrayOf(), 75) to eventName,
            StringDecoder.decryptString(byteArrayOf(), 125) to Base64Decryptor.decodeString(byteArrayOf(), 147),
            StringDecoder.decryptString(byteArrayOf(), 103) to param,
            Base64Decryptor.decodeString(byteArrayOf(), 107) to (if (DeviceStateHelper.isLiveWallpaperActive(AppContextHolder.getContext())) {
                StringDecoder.decryptString(byteArrayOf(), 124)
            } else {
                Base64Decryptor.decodeString(byteArrayOf(), 100)
            })
        )
        EventReporter.trackEvent(
            StringDecoder.decryptString(byteArrayOf(), 174),
            params
        )
    }

    fun sendParams(params: Map<String, String>) {
        // The caller's map is sent as given under a fixed event name, so the caller decides every
        // key and value.
        EventReporter.trackEvent(
            StringDecoder.decryptString(byteArrayOf(), 123),
            params
        )
    }

    fun trackIntentDefaults(deepLink: Intent) {
        // All four values are empty and so fail the length checks. The result is the intent's own
        // extras, still subject to the early-return check on the skip extra.
        trackCampaignIntent(deepLink, "", "", "", "")
    }
}
