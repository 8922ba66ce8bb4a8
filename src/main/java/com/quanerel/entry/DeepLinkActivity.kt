/*
 * Routes an incoming deep link by the path and query of the launching intent, then closes itself.
 * An empty path is logged and the activity finishes. Otherwise the path is split on "/": with at
 * least three segments, the second must match a RouteType name and is sent with the page segment
 * and raw query as string extras through ARouter. Shorter paths go to Rewriter, whose callback
 * sets a shared session flag and navigates to the returned path when it is non-empty.
 */
package com.quanerel.entry

import app.logging2.Logger2
import app.startup.base.CoreActivity
import app.navigation.toast.RouterContext
import app.base.common.core.ui.storage.flags.SessionFlags
import app.deeplink.route.rewrite.table.RouteType
import app.rewrite.Rewriter
import com.alibaba.android.arouter.launcher.ARouter as ArouterRouter
import app.util.text.crypto.decode.TextDecoder
import FormatPackage.ParamBuilder.StringBuilderHelper
import com.strings.codec.runtime.StringDecoder

class DeepLinkActivity : CoreActivity() {

    companion object {
        /**
         * A getter with no backing field, so the logger is looked up again on every access.
         */
        private val routerService
            get() = Logger2.getLogger(StringDecoder.decode(byteArrayOf(), 33))
    }

    override fun initViews() {
        val rawPath = intent.data?.path
        val rawQuery = intent.data?.query

        if (rawPath.isNullOrEmpty()) {
            routerService.warnMessage(TextDecoder.decode(byteArrayOf(), 237))
            finish()
            return
        }
        val second = StringDecoder.decode(byteArrayOf(), 60)
        val first = TextDecoder.decode(byteArrayOf(), 134)
        StringBuilderHelper.decodeWith(byteArrayOf(), 37, first, second)
        routerService.errorMessage(StringDecoder.decode(byteArrayOf(), 247) + rawPath)
        // A leading slash yields an empty first element, so "/type/page" splits into three parts
        // while "/page" splits into two and falls through to the rewriter.
        val segments = rawPath.split("/")

        // A path with a route type and a page opens the target directly; anything else goes through the rewriter
        if (segments.size >= 3) {
            routerService.errorMessage(
                StringDecoder.decode(byteArrayOf(), 169) + segments[1] +
                    StringDecoder.decode(byteArrayOf(), 230) + segments[2]
            )
            // find returns the first type whose routeName equals the segment, or null when none
            // matches, which only logs and finishes.
            val routeType = RouteType.values().find { type -> type.routeName == segments[1] }
            if (routeType == null) {
                routerService.errorMessage(TextDecoder.decode(byteArrayOf(), 65) + rawPath)
                finish()
            } else {
                // Any segments after the page, as in "/type/page/extra", are ignored, and rawQuery
                // is passed as is even when the link has no query.
                ArouterRouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 234))
                    .withString(
                        TextDecoder.decode(byteArrayOf(), 23),
                        routeType.routeName
                    )
                    .withString(
                        TextDecoder.decode(byteArrayOf(), 138),
                        segments[2]
                    )
                    .withString(
                        StringDecoder.decode(byteArrayOf(), 223),
                        rawQuery
                    )
                    .navigation()
                finish()
            }
        } else {
            // The lambda receives the rewritten path, and only a non-empty result triggers
            // navigation.
            Rewriter.resolve().replace(rawPath, rawQuery) { targetPath ->
                if (targetPath.isNotEmpty()) {
                    SessionFlags.getSharedFlags()
                        .put(StringDecoder.decode(byteArrayOf(), 215), true)
                    val routerContext = RouterContext(this@DeepLinkActivity)
                    val postcard = routerContext.router.build(targetPath)
                    this@DeepLinkActivity.finish()
                    // The base context of RouterContext is used because this activity has already
                    // been asked to finish.
                    postcard.navigation(routerContext.baseContext)
                }
            }
        }
    }

}
