/*
 * Captures the fragment carried by a route request into a shared Ref holder, which the caller
 * reads after navigation.
 */
package app.fragment

import androidx.fragment.app.Fragment
import app.group.state.NavCallback
import app.group.state.RouteRequest
import kotlin.jvm.internal.Ref

// 导航回调，记录路由得到的Fragment
class ResultCallback(val result: Ref.ObjectRef<Fragment?>) : NavCallback {
    override fun onRoute(request: RouteRequest) {
        result.element = request.fragment
    }
}
