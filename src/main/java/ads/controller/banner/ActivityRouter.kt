/*
 * Routes requests to open ad links, sending a single URL to SplashActivity and several URLs to
 * AdSplashActivity. Every single-link entry point ends in launchRequest. It starts SplashActivity
 * when alwaysLaunch is true or the shared AdLoader instance reports items for the URL. Otherwise
 * it reports a NOT_READY result through the callback and returns false. The status-only variants
 * wrap their callback so that each TaggedValue result is reduced to its LinkStatus by
 * dispatchResult. canHandleLink and registerLink query the same AdLoader instance without starting
 * any activity.
 */
package ads.controller.banner

import android.content.Context
import ads.loader.session.AdLoader
import app.model.Callback2
import app.page.state.holder.LinkStatus
import app.page.state.holder.PageState
import app.ui.layout.card.TaggedValue
import com.ad.splash.SplashActivity
import com.soltefen.adsplash.AdSplashActivity
import app.crypto.Base64Decryptor

object ActivityRouter {

    /**
     * 跳转到指定链接，结果通过回调返回。
     */
    fun openLinkForced(
        context: Context,
        linkUrl: String,
        callback: Callback2<TaggedValue<PageState>>? = null
    ): Boolean =
        openUrl(context, linkUrl, alwaysLaunch = true, callback)

    /**
     * 打开指定链接，支持可选的回调处理。
     */
    fun openUrl(
        context: Context,
        url: String,
        alwaysLaunch: Boolean = true,
        callback: Callback2<TaggedValue<PageState>>? = null
    ): Boolean =
        launchRequest(context, SplashActivity.LaunchParams(url), alwaysLaunch, callback)

    /**
     * 根据提供的 LaunchParams 启动请求。
     * 未强制启动且加载器中没有该链接时，回调失败结果并返回 false。
     */
    fun launchRequest(
        context: Context,
        params: SplashActivity.LaunchParams,
        alwaysLaunch: Boolean = true,
        callback: Callback2<TaggedValue<PageState>>? = null
    ): Boolean =
        if (alwaysLaunch || AdLoader.FACTORY.getInstance().hasItems(params.url)) {
            // The callback is passed on to SplashActivity.startActivity, and this method reports
            // nothing through it on this path.
            SplashActivity.startActivity(context, params, callback)
            // A true result only means the activity start was requested, not that the link
            // finished loading.
            true
        } else {
            // With alwaysLaunch false and no items for the URL, as in openLinkChecked(context,
            // url, false, cb), cb receives LinkStatus.NOT_READY through dispatchResult and the
            // call returns false.
            callback?.accept(
                TaggedValue(
                    owner = LinkStatus.NOT_READY,
                    value = PageState(params.url),
                    error = Base64Decryptor.decodeString(byteArrayOf(), 28)
                )
            )
            false
        }

    /**
     * 打开指定链接，回调只返回状态。
     */
    fun openLinkAsync(
        context: Context,
        linkUrl: String,
        callback: Callback2<LinkStatus>? = null
    ): Boolean =
        openLinkChecked(context, linkUrl, alwaysLaunch = true, callback)

    /**
     * 检查指定链接是否可以立即处理。
     */
    fun canHandleLink(linkUrl: String): Boolean = AdLoader.FACTORY.getInstance().hasItems(linkUrl)

    /**
     * 打开指定链接，可选择是否强制启动，回调只返回状态。
     */
    fun openLinkChecked(
        context: Context,
        linkUrl: String,
        alwaysLaunch: Boolean = true,
        callback: Callback2<LinkStatus>? = null
    ): Boolean =
        launchRequestAsync(
            context,
            SplashActivity.LaunchParams(linkUrl),
            alwaysLaunch,
            callback
        )

    /**
     * 有回调时向加载器登记该链接的回调，否则直接查询该链接。
     */
    fun registerLink(
        linkUrl: String,
        callback: Callback2<TaggedValue<PageState>>? = null
    ) {
        if (callback != null) {
            // The results of isAdReady and hasCachedAd are not used, because registerLink returns
            // Unit either way.
            AdLoader.FACTORY.getInstance().isAdReady(linkUrl, callback)
        } else {
            AdLoader.FACTORY.getInstance().hasCachedAd(linkUrl)
        }
    }

    /**
     * 使用 LaunchParams 提供的参数启动请求，并返回状态回调。
     */
    fun launchRequestAsync(
        context: Context,
        params: SplashActivity.LaunchParams,
        alwaysLaunch: Boolean = true,
        callback: Callback2<LinkStatus>? = null
    ): Boolean =
        launchRequest(
            context,
            params,
            alwaysLaunch
        ) { result ->
            dispatchResult(callback, result)
        }

    /**
     * 使用多个链接启动 AdSplashActivity。
     */
    fun openLinks(context: Context, vararg linkUrls: String) {
        AdSplashActivity.startActivity(context, *linkUrls)
    }

    /**
     * 向提供的回调转发状态更新。
     */
    private fun dispatchResult(
        callback: Callback2<LinkStatus>?,
        result: TaggedValue<PageState>
    ) {
        // Only the owner status is forwarded, so the PageState and error text are dropped, and a
        // null callback makes this a no-op.
        callback?.accept(result.owner)
    }

}
