/*
 * Builds an agreement item that completes only after the splash has held for a configured window,
 * measured from the helper's start time. It reads an optional intent extra and works out how much
 * of the window is left. It reports both values in an analytics event. It then hands the wait to
 * the helper, whose callback sets the LiveData behind the returned flow to true.
 */
package app.consent.splash

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.binding3.EventReporter
import app.crypto.Base64Decryptor
import app.setup.AppConfigHolder
import com.strings.codec.runtime.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DelayedLiveDataFactory(
    private val activity: FragmentActivity,
    private val helper: TimedLoadHelper
) : () -> AgreementItem {

    override fun invoke(): AgreementItem {
        val liveData = MutableLiveData<Boolean>()

        val location = activity.intent
            .getStringExtra(Base64Decryptor.decode(byteArrayOf(), 120))
            .orEmpty()
        val doneAt = System.currentTimeMillis()
        // The time already spent is used both to size the wait and in the reported event.
        val elapsed = doneAt - helper.startTime()
        val biConfig = AppConfigHolder.AppContainer.biConfig()
        val biRawMax = biConfig.getString(StringDecoder.decode(byteArrayOf(), 187))
        // Configured in seconds; 10 seconds when missing or not a number
        val maxWaitWindowMs = (biRawMax.toIntOrNull() ?: 10) * 1000L

        // Only wait out the rest of the window when no extra was passed in
        val remainingWait = if (maxWaitWindowMs > elapsed && location.isEmpty()) {
            (maxWaitWindowMs - elapsed)
        } else {
            // This branch covers a window that has already passed or an extra that is present. For
            // example, a 10000 ms window with 3200 ms elapsed waits 6800 ms, while 12000 ms
            // elapsed gives 0.
            0L
        }

        EventReporter.trackEvent(
            StringDecoder.decode(byteArrayOf(), 168),
            mapOf(
                StringDecoder.decode(byteArrayOf(), 157) to StringDecoder.decode(byteArrayOf(), 64),
                Base64Decryptor.decode(byteArrayOf(), 107) to location,
                StringDecoder.decode(byteArrayOf(), 166) to elapsed.toString(),
                Base64Decryptor.decode(byteArrayOf(), 73) to remainingWait.toString()
            )
        )
        val asFlow = liveData.asFlow()
        activity.lifecycleScope.launchWhenResumed {
            // The helper receives whether an extra was present and the remaining wait. The item
            // completes only when the helper invokes this callback.
            helper.awaitConsent(location.isNotEmpty(), remainingWait, activity) {
                MainScope().launch {
                    liveData.value = true
                }
            }
        }
        return AgreementItem(
            Base64Decryptor.decode(byteArrayOf(), 12),
            -1L,
            true,
            asFlow
        )
    }
}
