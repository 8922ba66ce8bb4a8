/*
 * Static entry points over DRouter. Page requests are built from uri strings, and service lookups
 * wrap the interface class in a ServiceQuery, which getServices, find and create return alike.
 */
package app.route

import android.app.Application
import android.net.Uri
import androidx.fragment.app.Fragment
import app.group.state.LoadRequest
import app.group.state.NavCallback
import com.didi.drouter.api.DRouter

/**
 * The app's router: page requests by uri and the registered services, over DRouter and its route tables.
 */
object Router {

    @JvmStatic
    fun getContext(): Application = DRouter.getContext()

    @JvmStatic
    fun buildRequest(uri: String): LoadRequest = LoadRequest(Uri.parse(uri))

    @JvmStatic
    fun <T> getServices(type: Class<T>): ServiceQuery<T> = ServiceQuery(type)

    @JvmStatic
    fun <T> find(type: Class<T>): ServiceQuery<T> = ServiceQuery(type)

    @JvmStatic
    fun <T> create(type: Class<T>): ServiceQuery<T> = ServiceQuery(type)

    @JvmStatic
    fun createFragment(uri: String): Fragment? {
        var fragment: Fragment? = null
        // The callback only writes fragment. It is read right after start returns, so the result
        // is non-null only if the callback ran before start returned.
        buildRequest(uri).start(getContext(), NavCallback { fragment = it.fragment })
        return fragment
    }
}
