/*
 * Forwards event and level reports from the EventSender interface to AnalyticsManager. Each named
 * event is logged with its merged parameters before it is reported. send goes through trackEvent
 * with an empty map, so both paths end in the same AnalyticsManager event call.
 */
package analytics.bridge

import app.base.core.network.AppContextHolder
import app.logging.TaggedLogger
import app.report.core.EventSender
import app.report.core.device.DeviceParams
import app.image.settings.ImageSettings
import guard.strings.cipher.core.impl.StringCipher
import app.analytics2.AnalyticsManager
import com.strings.codec.runtime.StringDecoder

class EventTracker : EventSender {

    override fun send(eventName: String) {
        trackEvent(eventName, HashMap())
    }

    override fun trackEvent(eventName: String, params: MutableMap<String, String>) {
        // Caller params override the common ones built for every event
        val defaultParams = DeviceParams.createParams(false)
        // An empty map is skipped, as it is for every call from send, so only the device defaults
        // are logged and reported.
        if (params.isNotEmpty()) defaultParams.putAll(params)
        TaggedLogger.log(
            ImageSettings.DEFAULT,
            StringCipher.decrypt(byteArrayOf(), 7),
            "$eventName${StringCipher.decrypt(byteArrayOf(), 247)}$defaultParams"
        )
        AnalyticsManager.getInstance().event(AppContextHolder.context, eventName, defaultParams)
    }

    /**
     * Level codes reach AnalyticsManager as decimal strings, so 12 becomes "12". The fail and
     * finish calls also pass an empty second argument.
     */
    override fun onLevelFailed(code: Int) {
        AnalyticsManager.getInstance().failLevel(code.toString(), "")
    }

    override fun onLevelFinished(code: Int) {
        AnalyticsManager.getInstance().finishLevel(code.toString(), "")
    }

    override fun onLevelStarted(code: Int) {
        AnalyticsManager.getInstance().startLevel(code.toString())
    }
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 32)
    }
}
