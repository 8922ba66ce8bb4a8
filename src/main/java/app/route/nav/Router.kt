/*
 * Turns RouteParams into ARouter navigations that either return the routed fragment or open a
 * page. navigate sends name, group and an optional extra as postcard strings, while getFragment
 * and openPage put the whole RouteParams into ParamHolder before navigating, so their targets must
 * read it from the holder. RouteParams then copies its fields onto web fragments or
 * WebPageActivity.
 */
package app.route.nav

import android.content.Context
import app.dialog.rx.CachedViewFragment
import app.logging2.Logger2
import app.core.common.base.ui.data.holder.ParamHolder
import app.startup.base.BaseViewFragment
import app.navigation.toast.RouterContext
import com.alibaba.android.arouter.launcher.ARouter as ArouterRouter
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder
import com.welvilio.web.WebPageActivity

object Router {

    @JvmField
    val SCHEME: String = StringDecoder.decryptString(byteArrayOf(), 121)
    @JvmField
    val ROUTE_ROOT: String = Base64Decryptor.decodeString(byteArrayOf(), 47)

    @JvmStatic
    fun navigate(context: Context?, params: RouteParams): CachedViewFragment? {
        val postcard = ArouterRouter.getInstance()
            .build(StringDecoder.decryptString(byteArrayOf(), 128))
            .withString(Base64Decryptor.decodeString(byteArrayOf(), 234), params.name)
            .withString(Base64Decryptor.decodeString(byteArrayOf(), 178), params.group)
        // The default extra of "" adds no key, so the target gets that argument only when extra is
        // set.
        if (params.extra.isNotEmpty()) {
            postcard.withString(StringDecoder.decryptString(byteArrayOf(), 184), params.extra)
        }
        // The safe cast returns null when the navigation result is null or is not a
        // CachedViewFragment.
        return postcard.navigation() as? CachedViewFragment
    }

    @JvmStatic
    fun getFragment(context: Context?, params: RouteParams): BaseViewFragment {
        // The params reach the target through the shared holder, not the postcard
        ParamHolder.getInstance().put(Base64Decryptor.decodeString(byteArrayOf(), 220), params)
        // This cast is not a safe cast, so a null or differently typed result throws here.
        return ArouterRouter.getInstance()
            .build(StringDecoder.decryptString(byteArrayOf(), 206))
            .navigation() as BaseViewFragment
    }

    @JvmStatic
    fun openPage(context: Context?, params: RouteParams) {
        // The holder entry is written before navigation starts.
        ParamHolder.getInstance().put(Base64Decryptor.decodeString(byteArrayOf(), 136), params)
        Logger2.logNoticeLegacy(Base64Decryptor.decodeString(byteArrayOf(), 119), StringDecoder.decryptString(byteArrayOf(), 105) + params.name)
        // With a context, the build goes through RouterContext's router and navigates with its
        // baseContext. Without one, the global ARouter instance navigates with no context.
        if (context != null) {
            val routerContext = RouterContext(context)
            val postcard =
                routerContext.router.build(StringDecoder.decryptString(byteArrayOf(), 46))
            postcard.navigation(routerContext.baseContext)
        } else {
            ArouterRouter.getInstance()
                .build(StringDecoder.decryptString(byteArrayOf(), 244))
                .navigation()
        }
    }

    data class RouteParams(
        var name: String,
        var group: String = "",
        var label: String = "",
        var extra: String = "",
        var enabled: Boolean = false
    ) {
        /**
         * Here name becomes url and extra becomes pageTitle, while fillRequest maps group to
         * pageTitle and extra to pageName.
         */
        fun fillBundle(fragment: SenseWebFragment) {
            fragment.url = name
            fragment.pageTitle = extra
            fragment.sceneKey = label
            fragment.needsRefresh = enabled
        }

        fun fillTarget(fragment: WebToolbarFragment) {
            fragment.title = group
        }

        fun fillRequest(activity: WebPageActivity) {
            activity.pageUrl = name
            activity.pageTitle = group
            activity.pageData = label
            activity.pageName = extra
            activity.showBackButton = enabled
        }
    }
}
