package app.group.state

import android.content.Context
import android.net.Uri
import androidx.lifecycle.Lifecycle
import com.didi.drouter.api.DRouter
import com.didi.drouter.router.RouterCallback

/**
 * A route request: the target uri and the extras handed to the target.
 * Started through the router, which answers the callback with a [RouteRequest].
 */
class LoadRequest(@JvmField val uri: Uri) : StateHolder<LoadRequest>() {

    @JvmField
    var context: Context? = null

    @JvmField
    var lifecycle: Lifecycle? = null

    fun getContext(): Context? = context

    fun start(context: Context?, callback: NavCallback?) {
        this.context = context ?: DRouter.getContext()
        val request = DRouter.build(uri.toString())
        request.putExtras(extras)
        lifecycle?.let { request.setLifecycle(it) }
        request.start(this.context, RouterCallback { result ->
            val route = RouteRequest(this, setOf(this), result.routerSize, callback)
            route.fragment = result.fragment
            route.view = result.view
            if (result.routerSize == 0 && !result.isActivityStarted) {
                route.defaultDelay = 404
            }
            callback?.onRoute(route)
        })
    }

    fun navigate(context: Context?, callback: NavCallback?) = start(context, callback)
}
