/*
 * Opens URIs as activities and falls back to a caller-supplied consumer when that does not
 * succeed. openUri parses the string and logs it. Unless the scheme matches one of two excluded
 * values, it starts an activity with an intent carrying the URI, built from decoded action and
 * category strings. The context comes from SessionRegistry at construction and is replaced by any
 * context passed to openUri, which later calls then reuse. launchInPackage checks installation on
 * the IO dispatcher, then starts a package-restricted intent on the Main dispatcher.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core.base.common.context.holder.SessionRegistry
import app.logging2.Logger2
import app.util.strings.codec.DecoderBase
import FormatPackage.ParamBuilder
import com.strings.codec.runtime.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * fallbackCallback receives the parsed Uri whenever openUri ends with any status other than
 * RESULT_HANDLED, including when no context is available.
 */
class DeepLinkHandler(private val fallbackCallback: Consumer<Uri>) {
    companion object {
        const val RESULT_HANDLED: Int = 0
        const val RESULT_NOT_HANDLED: Int = 1
        const val RESULT_FAILED: Int = 2
    }

    /**
     * Shared mutable context: a callbackContext given to openUri overwrites it, so later openUri,
     * isPackageInstalled and launchInPackage calls use that last one.
     */
    var context: Context? = null

    init {
        context = SessionRegistry.currentContext()
    }

    fun getLogger(): Logger2.TagLogger =
        Logger2.getLogger(StringDecoder.decryptString(byteArrayOf(), 239))

    /**
     * Returns true only when the scheme matches either decoded value, ignoring case; a null uri
     * gives false.
     */
    fun isWebUri(uri: Uri?): Boolean =
        if (uri != null) {
            uri.scheme.equals(
                StringDecoder.decryptString(byteArrayOf(), 218),
                ignoreCase = true
            ) || uri.scheme.equals(
                StringDecoder.decryptString(byteArrayOf(), 125),
                ignoreCase = true
            )
        } else false

    fun openUri(uriString: String, callbackContext: Context? = null): Int {
        // Empty input and unparseable input both return RESULT_NOT_HANDLED without invoking the
        // fallback.
        if (uriString.isEmpty()) return RESULT_NOT_HANDLED

        val uri: Uri
        try {
            uri = Uri.parse(uriString)
        } catch (e: Exception) {
            val tag = DecoderBase.decode(byteArrayOf(), 0)
            getLogger().warnMessage("$tag$uriString")
            return RESULT_NOT_HANDLED
        }

        val tag2 = StringDecoder.decryptString(byteArrayOf(), 71)
        getLogger().errorMessage("$tag2$uriString")

        // Stays RESULT_NOT_HANDLED for excluded schemes or a null context, which still sends the
        // uri to the fallback.
        var status = RESULT_NOT_HANDLED

        // These schemes are never launched here and go straight to the fallback
        val isHandled = (
            uri.scheme.equals(StringDecoder.decryptString(byteArrayOf(), 32), ignoreCase = true) ||
            uri.scheme.equals(DecoderBase.decode(byteArrayOf(), 11), ignoreCase = true)
        )

        if (!isHandled) {
            callbackContext?.let {
                context = WeakReference(it).get()
            }

            context?.let { ctx ->
                val intent = Intent(DecoderBase.decode(byteArrayOf(), 171))
                // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                // non-Activity context.
                if (ctx !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.addCategory(DecoderBase.decode(byteArrayOf(), 225))
                intent.addCategory(StringDecoder.decryptString(byteArrayOf(), 196))
                intent.data = uri

                try {
                    ctx.startActivity(intent)
                    status = RESULT_HANDLED
                } catch (e: Exception) {
                    val tag3 = StringDecoder.decryptString(byteArrayOf(), 8)
                    getLogger().verboseMessage("$tag3$uriString")
                    status = RESULT_FAILED
                }
            }
        }

        // Example: startActivity throws, status becomes RESULT_FAILED (2), the fallback gets the
        // uri and 2 is returned.
        if (status != RESULT_HANDLED) {
            fallbackCallback.accept(uri)
        }

        return status
    }

    /**
     * A null context or packageManager makes the comparison false, and any exception from
     * getPackageInfo also yields false.
     */
    suspend fun isPackageInstalled(packageName: String): Boolean {
        return try {
            context?.packageManager?.getPackageInfo(packageName, 0) != null
        } catch (e: Exception) {
            false
        }
    }

    suspend fun launchInPackage(packageName: String, uriString: String): Boolean {
        val isInstalled = withContext(Dispatchers.IO) {
            isPackageInstalled(packageName)
        }

        // Nothing is launched for an uninstalled package.
        if (!isInstalled) return false

        var launched = false
        val targetUri = ParamBuilder.build(byteArrayOf(), 137, StringBuilder(), uriString)

        val intent = Intent(
            DecoderBase.decode(byteArrayOf(), 21),
            Uri.parse(targetUri)
        ).apply {
            `package` = packageName
        }

        // Exceptions from startActivity are swallowed, so launched stays false on failure or with
        // a null context.
        withContext(Dispatchers.Main) {
            context?.let { ctx ->
                if (ctx !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                try {
                    ctx.startActivity(intent)
                    launched = true
                } catch (e: Exception) {
                    // suppressed
                }
            }
        }

        return launched
    }
}
