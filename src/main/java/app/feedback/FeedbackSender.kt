package app.feedback

import app.core.base.common.context.holder.SessionRegistry
import app.databinding.generated.EventLogger
import app.binding3.AppLauncher
import app.route.nav.Router
import app.root.check.RootDetector
import app.crypto.append.DecodingAppender
import app.util.text.crypto.decode.TextDecoder
import com.cxt.swwfksl.R
import com.strings.codec.runtime.StringDecoder
import okio.ByteString.Companion.toByteString

object FeedbackSender {

    private fun getAppName(): String =
        SessionRegistry.currentContext().getString(R.string.app_name)

    fun getVersionCode(): Int =
        AppLauncher.getSdkType()

    private fun getUserId(): String =
        AppLauncher.getChannel()

    fun sendEmailFeedback() {
        val message = RootDetector.buildAlertMessage(getVersionCode(),getAppName(),getUserId())

        Router.openPage(
            null,
            params = Router.RouteParams(
                url = message,
                routeType = StringDecoder.decode(byteArrayOf(), 49),
                actionType = TextDecoder.decode(byteArrayOf(), 13)
            )
        )
    }

    fun sendBugReport() {
        val message = RootDetector.buildWarningMessage(getVersionCode(),getAppName(),getUserId())

        Router.openPage(
            null,
            params = Router.RouteParams(
                url = message,
                routeType = TextDecoder.decode(byteArrayOf(), 44),
                actionType = TextDecoder.decode(byteArrayOf(), 132)
            )
        )
    }

    fun sendLogData() {
        val url = try {
            val launcher = AppLauncher
            // Key/value pairs are joined, logged and passed on base64url-encoded.
            val s = sequence{
                yield(StringDecoder.decode(byteArrayOf(), 198) + '=' + launcher.getAppId())
                yield(TextDecoder.decode(byteArrayOf(), 240) + '=' + launcher.getSessionId())
                yield(StringDecoder.decode(byteArrayOf(), 33) + '=' + launcher.getDeviceSerial())
            }.joinToString(StringDecoder.decode(byteArrayOf(), 132)) {it}
            val v = TextDecoder.decode(byteArrayOf(), 58) + s
            EventLogger.logWarningMessage(v)
            val hex = s.encodeToByteArray().toByteString().base64Url()
            val o = StringDecoder.decode(byteArrayOf(), 80) + hex
            EventLogger.logWarningMessage(o)
            launcher.getConfigValue(StringDecoder.decode(byteArrayOf(), 31)) + TextDecoder.decode(byteArrayOf(), 236) + hex
        } catch (e: Exception) { TextDecoder.decode(byteArrayOf(), 180) }

        Router.openPage(
            null,
            params = Router.RouteParams(
                url = url,
                routeType = StringDecoder.decode(byteArrayOf(), 45),
                actionType = StringDecoder.decode(byteArrayOf(), 98)
            )
        )
    }

    fun openPrivacyPage() {
        val builder = StringBuilder().append(AppLauncher.getConfigValue(TextDecoder.decode(byteArrayOf(), 46)))
        val url = DecodingAppender.appendDecoded(byteArrayOf(), 150, builder)
        Router.openPage(null, params = Router.RouteParams(url = url, routeType = TextDecoder.decode(byteArrayOf(), 154), actionType = StringDecoder.decode(byteArrayOf(), 116)))
    }
}
