/*
 * Stateless singleton route callback: on each onRoute call it logs decoded text with the request's
 * default delay appended.
 */
package app.ui.helpers

import app.fragment.LogHelper
import app.group.state.NavCallback
import app.group.state.RouteRequest
import com.strings.codec.runtime.StringDecoder

object ErrorCallback : NavCallback {
    override fun onRoute(request: RouteRequest) {
        LogHelper.logMessage(StringDecoder.decode(byteArrayOf(), 139) + request.defaultDelay)
    }
}
