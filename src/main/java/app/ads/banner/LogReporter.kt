/*
 * Turns ad lifecycle callbacks, received as an ADParamCallback, into tagged log lines written
 * through TagHolder. onStatusChange joins describeEvent, describeCode and formatDetails into one
 * message. It then lets attachMetadata send two report events through ReportSender for shown ads.
 * A ready request whose source JobQueue accepts is wrapped in a RuleBinding and enqueued. One
 * instance is created lazily in the companion and shared through getInstance, and the class holds
 * no mutable state of its own.
 */
package app.ads.banner

import ad.control.AdManager2.ADParamCallback
import app.logging.log
import ad.control.AdOpenResult
import ad.control.AdRequest
import ad.control.EventPayload
import ads.loader.session.JobQueue
import app.crypto.Base64Decryptor
import app.crypto.text.builder.BuilderDecoder
import app.logging.TaggedLogger
import app.page.state.holder.Rule
import app.page.state.holder.RuleBinding
import app.report.core.ReportSender
import app.session.tags.TagHolder
import com.strings.codec.runtime.StringDecoder
import java.util.Locale

class LogReporter : ADParamCallback {
    companion object {
        @JvmField
        val tag = Base64Decryptor.decodeString(byteArrayOf(), 182)

        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls to getInstance
         * still share a single instance.
         */
        private val lazyInstance: LogReporter by lazy { LogReporter() }

        fun getInstance(): LogReporter {
            return lazyInstance
        }
    }

    /**
     * Yields text only for a failed status with both a request and a payload; any other case
     * returns an empty string. Each of sessionId, referrer, category and action is appended only
     * when non-null and non-empty, each with its own decoded label. For example, a failed request
     * whose payload has only category set gives the leading text, the category label, the category
     * and its closing text. The builder is finished by buildWithDecoded.
     */
    private fun formatDetails(request: AdRequest?, i: Int): String {
        if (i != AdRequest.STATUS_FAILED) return ""

        val ad = request ?: return ""
        val payload: EventPayload = ad.payload ?: return ""
        val builder = StringBuilder()
        builder.append(StringDecoder.decryptString(byteArrayOf(), 119))

        if (!payload.sessionId.isNullOrEmpty()) {
            builder.append(Base64Decryptor.decodeString(byteArrayOf(), 42))
                .append(payload.sessionId)
                .append(StringDecoder.decryptString(byteArrayOf(), 109))
        }
        if (!payload.referrer.isNullOrEmpty()) {
            builder.append(StringDecoder.decryptString(byteArrayOf(), 177))
                .append(payload.referrer)
                .append(StringDecoder.decryptString(byteArrayOf(), 180))
        }
        if (!payload.category.isNullOrEmpty()) {
            builder.append(Base64Decryptor.decodeString(byteArrayOf(), 11))
                .append(payload.category)
                .append(Base64Decryptor.decodeString(byteArrayOf(), 2))
        }
        if (!payload.action.isNullOrEmpty()) {
            builder.append(Base64Decryptor.decodeString(byteArrayOf(), 225))
                .append(payload.action)
        }

        return BuilderDecoder.buildWithDecoded(byteArrayOf(), 186, builder)
    }


    /**
     * The result is the decoded name followed by the raw code in brackets. A code outside the
     * listed statuses, such as 99, gives just "[99]", so unknown codes still show in the log.
     */
    private fun describeCode(i: Int): String {
        val name: String = when (i) {
            AdRequest.STATUS_NONE -> StringDecoder.decryptString(byteArrayOf(), 162)
            AdRequest.STATUS_FAILED -> Base64Decryptor.decodeString(byteArrayOf(), 0)
            AdRequest.STATUS_READY -> StringDecoder.decryptString(byteArrayOf(), 71)
            AdRequest.STATUS_CLOSED -> Base64Decryptor.decodeString(byteArrayOf(), 201)

            AdRequest.STATUS_SHOWN -> Base64Decryptor.decodeString(byteArrayOf(), 123)

            AdRequest.STATUS_CLICKED -> Base64Decryptor.decodeString(byteArrayOf(), 44)
            AdRequest.STATUS_TIMEOUT -> Base64Decryptor.decodeString(byteArrayOf(), 189)

            AdRequest.STATUS_EXPIRED -> Base64Decryptor.decodeString(byteArrayOf(), 141)

            else -> ""
        }
        return "$name[$i]"
    }

    /**
     * A null request gives a fixed decoded text. Otherwise placement, type, source, title, level
     * and flag are joined, each after its own decoded separator. Only the title is lowercased, and
     * it uses the device's default locale.
     */
    private fun describeEvent(request: AdRequest?): String {
        return if (request == null) {
            StringDecoder.decryptString(byteArrayOf(), 80)
        } else {
            Base64Decryptor.decodeString(byteArrayOf(), 189) +
                    request.placement +
                    Base64Decryptor.decodeString(byteArrayOf(), 204) +
                    request.type +
                    Base64Decryptor.decodeString(byteArrayOf(), 162) +
                    request.source +
                    StringDecoder.decryptString(byteArrayOf(), 22) +
                    request.title.lowercase(Locale.getDefault()) +
                    StringDecoder.decryptString(byteArrayOf(), 248) +
                    request.level +
                    Base64Decryptor.decodeString(byteArrayOf(), 91) +
                    request.flag
        }
    }


    /**
     * Acts only for a non-null request with the shown status. It sends two events whose names are
     * built from the request id: the first carries the ACTION params and the second the EXTRA
     * params, in that order.
     */
    private fun attachMetadata(request: AdRequest?, i: Int) {
        if (request == null) return
        if (AdRequest.STATUS_SHOWN != i) return

        val reporter = ReportSender.getInstance()
        reporter.sendEvent(
            BuilderDecoder.buildWithDecoded(
                byteArrayOf(), 105,
                StringBuilder()
                    .append(StringDecoder.decryptString(byteArrayOf(), 33))
                    .append(request.id)
            ),
            request.getParams(AdRequest.AdEventType.ACTION)
        )
        ReportSender.getInstance().sendEvent(
            BuilderDecoder.buildWithDecoded(
                byteArrayOf(), 245,
                StringBuilder()
                    .append(StringDecoder.decryptString(byteArrayOf(), 195))
                    .append(request.id)
            ),
            request.getParams(AdRequest.AdEventType.EXTRA)
        )
    }

    /**
     * Logs a fixed prefix followed by the request description, which also covers a null request.
     */
    override fun onClicked2(request: AdRequest?) {
        TagHolder.log(
            StringDecoder.decryptString(byteArrayOf(), 101),
            StringDecoder.decryptString(byteArrayOf(), 155) +
                    describeEvent(request)
        )
    }

    /**
     * A SOURCE_FAIL result logs only the request. Every other result, including null, also appends
     * the payload as JSON. A null payload appends the text "null", because toString is called on
     * the nullable result.
     */
    override fun onOpenFail(request: AdRequest?, result: AdOpenResult?, payload: EventPayload?) {
        if (result == AdOpenResult.SOURCE_FAIL) {
            TagHolder.log(
                StringDecoder.decryptString(byteArrayOf(), 2),
                Base64Decryptor.decodeString(byteArrayOf(), 11) +
                        describeEvent(request)
            )
        } else {
            TagHolder.log(
                Base64Decryptor.decodeString(byteArrayOf(), 39),
                Base64Decryptor.decodeString(byteArrayOf(), 1) +
                        describeEvent(request) +
                        Base64Decryptor.decodeString(byteArrayOf(), 95) +
                        payload?.toJson().toString()
            )
        }
    }

    /**
     * Native load callbacks produce no log.
     */
    override fun onNativeLoaded2(request: AdRequest?) {}

    /**
     * The log line is written before the null check, so a null request is still logged. Parts are
     * joined with single spaces, so statuses other than failed end with a trailing space.
     */
    override fun onStatusChange(request: AdRequest?, i: Int) {
        val content =
            StringBuilder().append(describeEvent(request)).append(" ").append(describeCode(i))
                .append(" ").append(formatDetails(request, i)).toString()
        TagHolder.log(
            Base64Decryptor.decodeString(byteArrayOf(), 39),
            BuilderDecoder.buildWithDecodedText(byteArrayOf(), 16, StringBuilder(), content)
        )
        attachMetadata(request, i)
        // attachMetadata has already returned for a null request, and the queue step below needs
        // placement, source and type all to be non-null.
        if (request == null) return
        var placement = request.getPlacement()
        var source = request.getSource()
        var type = request.getType()
        // A ready ad whose source the queue accepts gets a show rule queued
        if (i == AdRequest.STATUS_READY && placement != null && source != null && type != null && JobQueue.getInstance()
                .endsWithSuffix(source)
        ) {
            // The binding takes the request's level and a Rule made from placement, type and
            // source, and its index comes from the request flag. The condition lambda captures the
            // request, so canShow is checked each time the condition is evaluated, not when the
            // binding is enqueued.
            val binding = RuleBinding(request.getLevel(), Rule(placement, type, source))
            var rule_index = request.getFlag()
            binding.setIndex(rule_index)
            binding.setCondition { request.canShow() }
            JobQueue.getInstance().enqueue(binding)
        }
    }
}
