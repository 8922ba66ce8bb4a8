/*
 * Stateless singleton route callback: on each onRoute call it logs decrypted text with the
 * request's default delay appended.
 */
package app.ui.helpers

import app.crypto.Base64Decryptor
import app.fragment.LogHelper
import app.group.state.NavCallback
import app.group.state.RouteRequest

object LogCallback : NavCallback {
    override fun onRoute(request: RouteRequest) {
        LogHelper.logMessage(Base64Decryptor.decrypt(byteArrayOf(), 52) + request.defaultDelay)
    }
}
