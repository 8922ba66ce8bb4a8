/*
 * Reads routing extras from an incoming intent, updates the shared ReportUploader flags and the
 * selected tab, then passes the intent to IntentReporter, whose campaign tracking runs on every
 * call after those updates.
 */
package app.launch.router

import android.content.Intent
import app.binding.services.ServiceRegistry
import app.binding.ReportUploader
import app.intent.analytics.IntentReporter
import app.stats.daily.PreferenceStore
import guard.strings.cipher.core.impl.StringCipher
import com.strings.codec.runtime.StringDecoder

object PushIntentHandler {

    fun handleIntent(
        intent: Intent,
        lastAppId: String,
        campaignName: String,
        adId: String,
        consent: String
    ) {
        val primaryExtra = intent.getStringExtra(StringCipher.decrypt(byteArrayOf(), 76))
        val secondaryExtra = intent.getStringExtra(StringCipher.decrypt(byteArrayOf(), 186))

        // Overwritten on every call, so a later intent without the matching extra value clears the
        // flag.
        ReportUploader.instance.analyticsReady = primaryExtra == StringCipher.decrypt(byteArrayOf(), 61)

        // Either extra being present counts, so debugEnabled turns true even when only the second
        // is set.
        if (!primaryExtra.isNullOrEmpty() || !secondaryExtra.isNullOrEmpty()) {
            ServiceRegistry.instance.getTabProvider()?.selectTab(primaryExtra!!)
            ReportUploader.instance.debugEnabled = true
            PreferenceStore.load()
        } else {
            ReportUploader.instance.debugEnabled = false
        }

        val commonParamsExtra = intent.getStringExtra(StringDecoder.decryptString(byteArrayOf(), 10))
        // Common params are registered only when the intent lacks this extra.
        if (commonParamsExtra.isNullOrEmpty()) {
            IntentReporter.registerCommonParams(intent)
        }

        IntentReporter.trackCampaignIntent(intent, lastAppId, adId, campaignName, consent)
    }
}
