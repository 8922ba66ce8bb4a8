/*
 * Receives the routing result for one createFragment call. It logs the target id, class name and
 * the request's defaultDelay, then passes the request's fragment back through the holder that
 * createFragment reads.
 */
package app.fragment.registry

import app.fragment.LogHelper
import app.group.state.NavCallback
import app.group.state.RouteRequest
import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder.StringBuilderHelper
import com.strings.codec.runtime.StringDecoder
import kotlin.jvm.internal.Ref

// Logs the routed target and stores the resulting fragment in the shared holder.
class ResultCallback(
    @JvmField val target: Any,
    @JvmField val className: String,
    @JvmField val resultHolder: Ref.ObjectRef<Any?>
) : NavCallback {
    override fun onRoute(request: RouteRequest) {
        val tag = Base64Decryptor.decrypt(byteArrayOf(), 95)
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(byteArrayOf(), 212))
        builder.append(target)
        StringBuilderHelper.appendLabeled(byteArrayOf(), 194, builder, className)
        LogHelper.logWarning(
            tag,
            builder.append(StringDecoder.decode(byteArrayOf(), 77))
                .append(request.defaultDelay).toString()
        )
        // This must happen before createFragment reads the holder, or that call returns null.
        resultHolder.element = request.fragment
    }
}
