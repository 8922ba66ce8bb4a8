/*
 * Route callback that stores the request's fragment into a shared reference, so createFragment
 * reads it after start; later calls overwrite it.
 */
package app.ui.helpers

import androidx.fragment.app.Fragment
import app.group.state.NavCallback
import app.group.state.RouteRequest
import kotlin.jvm.internal.Ref

class ResultCallback(private val target: Ref.ObjectRef<Fragment>) : NavCallback {
    override fun onRoute(request: RouteRequest) {
        target.element = request.fragment
    }
}
