/*
 * Extension helpers sit on top of two routers: ARouter, which builds a Postcard for a path and
 * navigates, and Router, which stores objects under a key. The fragment-handoff helpers get a
 * Fragment from a factory or by resolving a fragment path. They store it in Router under a decoded
 * key and only then navigate to the target path. The RouterContext variants, obtained through
 * using(), navigate with that wrapper's baseContext.
 */
package app.navigation.toast

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.crypto.Base64Decryptor
import com.alibaba.android.arouter.launcher.ARouter as ArouterRouter
import app.navigation.store.Router
import app.navigation.toast.RouterContext as ArouterContext
import com.alibaba.android.arouter.facade.Postcard
import com.strings.codec.runtime.StringDecoder

// 取出后再放回
@Suppress("UNCHECKED_CAST")
fun <T> Router.getServiceRecall(key: Any): T {
    val router = Router.getInstance()
    val service = router.getService(key)
    if (service != null) {
        // The fetched service goes back under the same key, so later lookups still find it. A null
        // result is not re-attached and is returned through the unchecked cast.
        router.attach(key, service)
    }
    return service as T
}

inline fun <reified T : Fragment> ArouterRouter.getFragment(path: String, block: Postcard.() -> Unit): T {
    val postcard: Postcard = ArouterRouter.getInstance().build(path)
    // The block runs before navigation so any extras or flags it sets are applied.
    postcard.block()
    return postcard.navigation() as T
}

fun Postcard.withExtras(block: Bundle.() -> Unit): Postcard {
    // Writes into the Postcard's extras bundle and returns the same Postcard for chaining.
    val bundle: Bundle = this.extras
    bundle.block()
    return this
}

fun withRouter(block: Router.() -> Unit) {
    block(Router.getInstance())
}

inline fun <reified T> Router.getServiceAs(key: Any): T {
    return Router.getInstance().getService(key) as T
}

inline fun <reified T : Fragment> ArouterRouter.getFragment(path: String): T {
    return ArouterRouter.getInstance().build(path).navigation() as T
}

fun arouter(): ArouterRouter = ArouterRouter.getInstance()

//自动传递context
fun ArouterContext.attachFragment(path: String, factory: () -> Fragment) {
    val fragment = factory()
    // The fragment is stored before navigating, so the destination can read it when it is created.
    Router.getInstance().attach(Base64Decryptor.decrypt(byteArrayOf(), 11), fragment)
    router.build(path).navigation(baseContext)
}

@Deprecated("使用[ArouterContext]来跳")
fun ArouterRouter.attachFragment(path: String, fragmentPath: String) {
    ArouterRouter.getInstance()
    // If the path does not resolve to a Fragment, nothing is attached and no navigation happens.
    val fragment = ArouterRouter.getInstance().build(fragmentPath).navigation() as? Fragment ?: return
    Router.getInstance().attach(Base64Decryptor.decrypt(byteArrayOf(), 195), fragment)
    ArouterRouter.getInstance().build(path).navigation()
}

fun Context.using(): ArouterContext {
    return ArouterContext(this)
}

fun Fragment.using(): ArouterContext {
    // requireActivity throws if this fragment is not attached to an activity.
    return ArouterContext(requireActivity())
}

@Deprecated("使用[ArouterContext]来跳")
fun ArouterRouter.attachFragment(path: String, factory: () -> Fragment) {
    val fragment = factory()
    Router.getInstance().attach(StringDecoder.decode(byteArrayOf(), 40), fragment)
    ArouterRouter.getInstance().build(path).navigation()
}

//自动传递context
fun ArouterContext.attachFragment(path: String, fragmentPath: String) {
    ArouterRouter.getInstance()
    val fragment = ArouterRouter.getInstance().build(fragmentPath).navigation() as? Fragment ?: return
    Router.getInstance().attach(StringDecoder.decode(byteArrayOf(), 204), fragment)
    router.build(path).navigation(baseContext)
}
