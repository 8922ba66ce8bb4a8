/*
 * Wraps a context to launch ARouter navigation from it: navigate builds a Postcard for a path,
 * lets the caller configure it, then navigates using the wrapped base context.
 */
package app.navigation.toast

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.launcher.ARouter as ArouterRouter
import com.alibaba.android.arouter.facade.Postcard

class RouterContext(context: Context) : ContextWrapper(context) {

    val router: ArouterRouter = ArouterRouter.getInstance()

    fun navigate(path: String, callback: Postcard.() -> Unit): Any? {
        val postcard = router.build(path)
        // The caller's configuration runs before navigation, so anything it sets on the postcard
        // applies to this launch.
        callback(postcard)
        return postcard.navigation(baseContext)
    }

}
